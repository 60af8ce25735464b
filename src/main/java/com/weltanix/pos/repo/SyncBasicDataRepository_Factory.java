/*
 * Builds SyncBasicDataRepository objects for Dagger from twenty-one providers: the application,
 * the core server, eighteen use cases and a coroutine scope. Most of the use cases sync or query
 * basic data, and the others cover file download, POS login and voice. The constructor and create
 * only keep the providers. Every get call resolves all of them in one fixed order and passes the
 * values to newInstance, which is the single place this file calls the SyncBasicDataRepository
 * constructor. Because each get call resolves every provider, building one repository
 * instantiates, or fetches, all eighteen use cases at once, even if the repository later uses only
 * a few.
 */
package com.weltanix.pos.repo;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.baseinfo.QueryOrgBusinessParamUseCase;
import com.weltanix.lib_core.usecase.baseinfo.QueryPresentationUseCase;
import com.weltanix.lib_core.usecase.baseinfo.QueryTableNoListUseCase;
import com.weltanix.lib_core.usecase.call.SyncVoiceUseCase;
import com.weltanix.lib_core.usecase.member.QueryMemberTemplateInfoUseCase;
import com.weltanix.lib_core.usecase.store.LoginPosUseCase;
import com.weltanix.lib_core.usecase.sync.SyncBasicUpdateInfoUseCase;
import com.weltanix.lib_core.usecase.sync.SyncCategoryUseCase;
import com.weltanix.lib_core.usecase.sync.SyncGoodsCombinationUseCase;
import com.weltanix.lib_core.usecase.sync.SyncGoodsUseCase;
import com.weltanix.lib_core.usecase.sync.SyncMealTimeSlotUseCase;
import com.weltanix.lib_core.usecase.sync.SyncPracticeUseCase;
import com.weltanix.lib_core.usecase.sync.SyncPrintTemplateUseCase;
import com.weltanix.lib_core.usecase.sync.SyncShopPracticeUseCase;
import com.weltanix.lib_core.usecase.sync.SyncSideDishUseCase;
import com.weltanix.lib_core.usecase.sync.SyncSubjectUseCase;
import com.weltanix.lib_core.usecase.template.DownloadFileUseCase;
import com.weltanix.lib_core.usecase.template.SyncControlTemplateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SyncBasicDataRepository_Factory implements Factory<SyncBasicDataRepository> {
  /**
   * Providers are stored unresolved, so creating the factory does no work and needs none of the
   * dependencies to exist yet.
   */
  private final Provider<Application> ctxProvider;

  private final Provider<CoreServer> coreServerProvider;

  /**
   * The use-case providers that follow are declared in the same order as the constructor
   * parameters and as the values resolved in get. Keeping these three lists in step is what lets
   * the positional calls line up.
   */
  private final Provider<SyncGoodsUseCase> syncGoodsUseCaseProvider;

  private final Provider<SyncCategoryUseCase> syncCategoryUseCaseProvider;

  private final Provider<SyncSubjectUseCase> syncSubjectUseCaseProvider;

  private final Provider<SyncPracticeUseCase> syncPracticeUseCaseProvider;

  private final Provider<SyncShopPracticeUseCase> syncShopPracticeUseCaseProvider;

  private final Provider<SyncSideDishUseCase> syncSideDishUseCaseProvider;

  /**
   * The field name reads syncGood rather than syncGoods, but its type is
   * SyncGoodsCombinationUseCase. Match it by type, not by name, when editing the argument lists.
   */
  private final Provider<SyncGoodsCombinationUseCase> syncGoodCombinationUseCaseProvider;

  /**
   * The control-template, print-template and download-file providers sit next to each other here,
   * and the same grouping appears in every argument list below.
   */
  private final Provider<SyncControlTemplateUseCase> syncControlTemplateUseCaseProvider;

  private final Provider<SyncPrintTemplateUseCase> syncPrintTemplateUseCaseProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  /**
   * LoginPosUseCase is the only store-package use case this repository receives.
   */
  private final Provider<LoginPosUseCase> loginPosUseCaseProvider;

  private final Provider<QueryPresentationUseCase> queryPresentationUseCaseProvider;

  private final Provider<QueryOrgBusinessParamUseCase> queryOrgBusinessParamUseCaseProvider;

  private final Provider<SyncVoiceUseCase> syncVoiceUseCaseProvider;

  private final Provider<SyncMealTimeSlotUseCase> syncMealTimeSlotUseCaseProvider;

  private final Provider<QueryTableNoListUseCase> queryTableNoListUseCaseProvider;

  /**
   * The basic-update-info and member-template providers are the last use cases resolved before the
   * scope.
   */
  private final Provider<SyncBasicUpdateInfoUseCase> syncBasicUpdateInfoUseCaseProvider;

  private final Provider<QueryMemberTemplateInfoUseCase> queryMemberTemplateInfoUseCaseProvider;

  /**
   * The coroutine scope comes last, matching the final parameter of the SyncBasicDataRepository
   * constructor.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public SyncBasicDataRepository_Factory(Provider<Application> ctxProvider,
      Provider<CoreServer> coreServerProvider,
      Provider<SyncGoodsUseCase> syncGoodsUseCaseProvider,
      Provider<SyncCategoryUseCase> syncCategoryUseCaseProvider,
      Provider<SyncSubjectUseCase> syncSubjectUseCaseProvider,
      Provider<SyncPracticeUseCase> syncPracticeUseCaseProvider,
      Provider<SyncShopPracticeUseCase> syncShopPracticeUseCaseProvider,
      Provider<SyncSideDishUseCase> syncSideDishUseCaseProvider,
      Provider<SyncGoodsCombinationUseCase> syncGoodCombinationUseCaseProvider,
      Provider<SyncControlTemplateUseCase> syncControlTemplateUseCaseProvider,
      Provider<SyncPrintTemplateUseCase> syncPrintTemplateUseCaseProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<LoginPosUseCase> loginPosUseCaseProvider,
      Provider<QueryPresentationUseCase> queryPresentationUseCaseProvider,
      Provider<QueryOrgBusinessParamUseCase> queryOrgBusinessParamUseCaseProvider,
      Provider<SyncVoiceUseCase> syncVoiceUseCaseProvider,
      Provider<SyncMealTimeSlotUseCase> syncMealTimeSlotUseCaseProvider,
      Provider<QueryTableNoListUseCase> queryTableNoListUseCaseProvider,
      Provider<SyncBasicUpdateInfoUseCase> syncBasicUpdateInfoUseCaseProvider,
      Provider<QueryMemberTemplateInfoUseCase> queryMemberTemplateInfoUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    // Only assigns fields and never checks for null: a missing provider shows up as a failure
    // inside get, not here.
    this.ctxProvider = ctxProvider;
    this.coreServerProvider = coreServerProvider;
    this.syncGoodsUseCaseProvider = syncGoodsUseCaseProvider;
    this.syncCategoryUseCaseProvider = syncCategoryUseCaseProvider;
    this.syncSubjectUseCaseProvider = syncSubjectUseCaseProvider;
    this.syncPracticeUseCaseProvider = syncPracticeUseCaseProvider;
    this.syncShopPracticeUseCaseProvider = syncShopPracticeUseCaseProvider;
    this.syncSideDishUseCaseProvider = syncSideDishUseCaseProvider;
    this.syncGoodCombinationUseCaseProvider = syncGoodCombinationUseCaseProvider;
    this.syncControlTemplateUseCaseProvider = syncControlTemplateUseCaseProvider;
    this.syncPrintTemplateUseCaseProvider = syncPrintTemplateUseCaseProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.loginPosUseCaseProvider = loginPosUseCaseProvider;
    this.queryPresentationUseCaseProvider = queryPresentationUseCaseProvider;
    this.queryOrgBusinessParamUseCaseProvider = queryOrgBusinessParamUseCaseProvider;
    this.syncVoiceUseCaseProvider = syncVoiceUseCaseProvider;
    this.syncMealTimeSlotUseCaseProvider = syncMealTimeSlotUseCaseProvider;
    this.queryTableNoListUseCaseProvider = queryTableNoListUseCaseProvider;
    this.syncBasicUpdateInfoUseCaseProvider = syncBasicUpdateInfoUseCaseProvider;
    this.queryMemberTemplateInfoUseCaseProvider = queryMemberTemplateInfoUseCaseProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SyncBasicDataRepository get() {
    // Resolves all twenty-one providers left to right on every call: ctx, coreServer, then the
    // eighteen use cases, then scope. The method keeps no instance, so two calls give two separate
    // repositories unless something outside wraps this factory. If, say, the twelfth provider
    // (downloadFileUseCaseProvider) throws, the eleven before it have already been resolved and no
    // repository is built.
    return newInstance(ctxProvider.get(), coreServerProvider.get(), syncGoodsUseCaseProvider.get(), syncCategoryUseCaseProvider.get(), syncSubjectUseCaseProvider.get(), syncPracticeUseCaseProvider.get(), syncShopPracticeUseCaseProvider.get(), syncSideDishUseCaseProvider.get(), syncGoodCombinationUseCaseProvider.get(), syncControlTemplateUseCaseProvider.get(), syncPrintTemplateUseCaseProvider.get(), downloadFileUseCaseProvider.get(), loginPosUseCaseProvider.get(), queryPresentationUseCaseProvider.get(), queryOrgBusinessParamUseCaseProvider.get(), syncVoiceUseCaseProvider.get(), syncMealTimeSlotUseCaseProvider.get(), queryTableNoListUseCaseProvider.get(), syncBasicUpdateInfoUseCaseProvider.get(), queryMemberTemplateInfoUseCaseProvider.get(), scopeProvider.get());
  }

  public static SyncBasicDataRepository_Factory create(Provider<Application> ctxProvider,
      Provider<CoreServer> coreServerProvider,
      Provider<SyncGoodsUseCase> syncGoodsUseCaseProvider,
      Provider<SyncCategoryUseCase> syncCategoryUseCaseProvider,
      Provider<SyncSubjectUseCase> syncSubjectUseCaseProvider,
      Provider<SyncPracticeUseCase> syncPracticeUseCaseProvider,
      Provider<SyncShopPracticeUseCase> syncShopPracticeUseCaseProvider,
      Provider<SyncSideDishUseCase> syncSideDishUseCaseProvider,
      Provider<SyncGoodsCombinationUseCase> syncGoodCombinationUseCaseProvider,
      Provider<SyncControlTemplateUseCase> syncControlTemplateUseCaseProvider,
      Provider<SyncPrintTemplateUseCase> syncPrintTemplateUseCaseProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<LoginPosUseCase> loginPosUseCaseProvider,
      Provider<QueryPresentationUseCase> queryPresentationUseCaseProvider,
      Provider<QueryOrgBusinessParamUseCase> queryOrgBusinessParamUseCaseProvider,
      Provider<SyncVoiceUseCase> syncVoiceUseCaseProvider,
      Provider<SyncMealTimeSlotUseCase> syncMealTimeSlotUseCaseProvider,
      Provider<QueryTableNoListUseCase> queryTableNoListUseCaseProvider,
      Provider<SyncBasicUpdateInfoUseCase> syncBasicUpdateInfoUseCaseProvider,
      Provider<QueryMemberTemplateInfoUseCase> queryMemberTemplateInfoUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    // Static construction path with exactly the constructor's parameter list. Adding a dependency
    // means changing this signature, the constructor, the fields, get and newInstance together.
    return new SyncBasicDataRepository_Factory(ctxProvider, coreServerProvider, syncGoodsUseCaseProvider, syncCategoryUseCaseProvider, syncSubjectUseCaseProvider, syncPracticeUseCaseProvider, syncShopPracticeUseCaseProvider, syncSideDishUseCaseProvider, syncGoodCombinationUseCaseProvider, syncControlTemplateUseCaseProvider, syncPrintTemplateUseCaseProvider, downloadFileUseCaseProvider, loginPosUseCaseProvider, queryPresentationUseCaseProvider, queryOrgBusinessParamUseCaseProvider, syncVoiceUseCaseProvider, syncMealTimeSlotUseCaseProvider, queryTableNoListUseCaseProvider, syncBasicUpdateInfoUseCaseProvider, queryMemberTemplateInfoUseCaseProvider, scopeProvider);
  }

  /**
   * Builds a repository from values instead of providers, so a caller that already holds the
   * dependencies can skip the factory's providers entirely.
   */
  public static SyncBasicDataRepository newInstance(Application ctx, CoreServer coreServer,
      SyncGoodsUseCase syncGoodsUseCase, SyncCategoryUseCase syncCategoryUseCase,
      SyncSubjectUseCase syncSubjectUseCase, SyncPracticeUseCase syncPracticeUseCase,
      SyncShopPracticeUseCase syncShopPracticeUseCase, SyncSideDishUseCase syncSideDishUseCase,
      SyncGoodsCombinationUseCase syncGoodCombinationUseCase,
      SyncControlTemplateUseCase syncControlTemplateUseCase,
      SyncPrintTemplateUseCase syncPrintTemplateUseCase, DownloadFileUseCase downloadFileUseCase,
      LoginPosUseCase loginPosUseCase, QueryPresentationUseCase queryPresentationUseCase,
      QueryOrgBusinessParamUseCase queryOrgBusinessParamUseCase, SyncVoiceUseCase syncVoiceUseCase,
      SyncMealTimeSlotUseCase syncMealTimeSlotUseCase,
      QueryTableNoListUseCase queryTableNoListUseCase,
      SyncBasicUpdateInfoUseCase syncBasicUpdateInfoUseCase,
      QueryMemberTemplateInfoUseCase queryMemberTemplateInfoUseCase, CoroutineScope scope) {
    // All arguments are positional. Because every parameter type here is distinct, any reordering
    // that breaks the match with the constructor is rejected by the compiler rather than silently
    // swapping two use cases.
    return new SyncBasicDataRepository(ctx, coreServer, syncGoodsUseCase, syncCategoryUseCase, syncSubjectUseCase, syncPracticeUseCase, syncShopPracticeUseCase, syncSideDishUseCase, syncGoodCombinationUseCase, syncControlTemplateUseCase, syncPrintTemplateUseCase, downloadFileUseCase, loginPosUseCase, queryPresentationUseCase, queryOrgBusinessParamUseCase, syncVoiceUseCase, syncMealTimeSlotUseCase, queryTableNoListUseCase, syncBasicUpdateInfoUseCase, queryMemberTemplateInfoUseCase, scope);
  }
}
