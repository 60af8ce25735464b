/*
 * Builds NormalMainViewModel instances for Dagger. First, get() takes one value from each of
 * nineteen constructor providers and passes them to newInstance, which calls the
 * NormalMainViewModel constructor. It then sets a CoroutineScope on the new object through
 * BaseViewModel_MembersInjector.injectScope. Two providers share the CoroutineScope type:
 * uniqueScopeProvider feeds the constructor, and scopeProvider feeds the later field injection.
 * All twenty providers are fixed at construction and reused by every get() call, and the factory
 * keeps no other state. create is the static entry point, while newInstance builds a view model
 * without any provider or scope injection.
 */
package com.weltanix.pos.viewmodel;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.call.CallNumberUseCase;
import com.weltanix.lib_core.usecase.call.MakeCompleteOrderUseCase;
import com.weltanix.lib_core.usecase.call.PickUpFoodUseCase;
import com.weltanix.lib_core.usecase.call.QueryCallDetailUseCase;
import com.weltanix.lib_core.usecase.call.QueryCallListUseCase;
import com.weltanix.lib_core.usecase.goods.GetCategoryAndGoodsUseCase;
import com.weltanix.lib_core.usecase.goods.QuerySoldOutListUseCase;
import com.weltanix.lib_core.usecase.member.GetMemberConsumeSecurityUseCase;
import com.weltanix.lib_core.usecase.store.ChangePasswordUseCase;
import com.weltanix.lib_core.usecase.store.DailySettleUseCase;
import com.weltanix.lib_core.usecase.store.GetShopPracticeUseCase;
import com.weltanix.lib_core.usecase.store.QueryDailySettleUseCase;
import com.weltanix.lib_core.usecase.store.QueryTempAccountAuthUseCase;
import com.weltanix.lib_core.usecase.store.SavePettyCashUseCase;
import com.weltanix.lib_core.usecase.subject.GetSubjectUseCase;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each get() call returns a new NormalMainViewModel. Whether the use cases and other dependencies
 * inside it are shared between calls is decided by the providers passed in.
 */
public final class NormalMainViewModel_Factory implements Factory<NormalMainViewModel> {
  /**
   * The fields follow the constructor argument order, with one exception: scopeProvider comes last
   * and is kept out of newInstance.
   */
  private final Provider<GetCategoryAndGoodsUseCase> getCategoryAndGoodUseCaseProvider;

  private final Provider<GetShopPracticeUseCase> getShopPracticeUseCaseProvider;

  private final Provider<GetSubjectUseCase> getSubjectUseCaseProvider;

  private final Provider<QueryCallListUseCase> queryCallListUseCaseProvider;

  private final Provider<QueryCallDetailUseCase> queryCallDetailUseCaseProvider;

  private final Provider<CallNumberUseCase> callNumberUseCaseProvider;

  private final Provider<MakeCompleteOrderUseCase> makeCompleteOrderUseCaseProvider;

  private final Provider<PickUpFoodUseCase> pickUpFoodUseCaseProvider;

  private final Provider<QuerySoldOutListUseCase> querySoldOutListUseCaseProvider;

  private final Provider<GetMemberConsumeSecurityUseCase> getMemberConsumeSecurityUseCaseProvider;

  private final Provider<SavePettyCashUseCase> savePettyCashUseCaseProvider;

  private final Provider<QueryDailySettleUseCase> queryDailySettleUseCaseProvider;

  private final Provider<DailySettleUseCase> dailySettleUseCaseProvider;

  /**
   * Here coreServer comes before ctx, the reverse of LoginViewModel_Factory, so code that builds
   * both factories must not copy one argument list onto the other.
   */
  private final Provider<CoreServer> coreServerProvider;

  private final Provider<Application> ctxProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<QueryTempAccountAuthUseCase> queryTempAccountAuthUseCaseProvider;

  /**
   * This scope is a constructor argument. It has the same type as scopeProvider, so swapping the
   * two would still compile while giving the view model a different scope in each place.
   */
  private final Provider<CoroutineScope> uniqueScopeProvider;

  private final Provider<BaseRepository> repositoryProvider;

  /**
   * Used only in get() for field injection after construction and never passed to newInstance.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Stores the providers without calling any, so building the factory creates no use case or view
   * model.
   */
  public NormalMainViewModel_Factory(
      Provider<GetCategoryAndGoodsUseCase> getCategoryAndGoodUseCaseProvider,
      Provider<GetShopPracticeUseCase> getShopPracticeUseCaseProvider,
      Provider<GetSubjectUseCase> getSubjectUseCaseProvider,
      Provider<QueryCallListUseCase> queryCallListUseCaseProvider,
      Provider<QueryCallDetailUseCase> queryCallDetailUseCaseProvider,
      Provider<CallNumberUseCase> callNumberUseCaseProvider,
      Provider<MakeCompleteOrderUseCase> makeCompleteOrderUseCaseProvider,
      Provider<PickUpFoodUseCase> pickUpFoodUseCaseProvider,
      Provider<QuerySoldOutListUseCase> querySoldOutListUseCaseProvider,
      Provider<GetMemberConsumeSecurityUseCase> getMemberConsumeSecurityUseCaseProvider,
      Provider<SavePettyCashUseCase> savePettyCashUseCaseProvider,
      Provider<QueryDailySettleUseCase> queryDailySettleUseCaseProvider,
      Provider<DailySettleUseCase> dailySettleUseCaseProvider,
      Provider<CoreServer> coreServerProvider, Provider<Application> ctxProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<QueryTempAccountAuthUseCase> queryTempAccountAuthUseCaseProvider,
      Provider<CoroutineScope> uniqueScopeProvider, Provider<BaseRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.getCategoryAndGoodUseCaseProvider = getCategoryAndGoodUseCaseProvider;
    this.getShopPracticeUseCaseProvider = getShopPracticeUseCaseProvider;
    this.getSubjectUseCaseProvider = getSubjectUseCaseProvider;
    this.queryCallListUseCaseProvider = queryCallListUseCaseProvider;
    this.queryCallDetailUseCaseProvider = queryCallDetailUseCaseProvider;
    this.callNumberUseCaseProvider = callNumberUseCaseProvider;
    this.makeCompleteOrderUseCaseProvider = makeCompleteOrderUseCaseProvider;
    this.pickUpFoodUseCaseProvider = pickUpFoodUseCaseProvider;
    this.querySoldOutListUseCaseProvider = querySoldOutListUseCaseProvider;
    this.getMemberConsumeSecurityUseCaseProvider = getMemberConsumeSecurityUseCaseProvider;
    this.savePettyCashUseCaseProvider = savePettyCashUseCaseProvider;
    this.queryDailySettleUseCaseProvider = queryDailySettleUseCaseProvider;
    this.dailySettleUseCaseProvider = dailySettleUseCaseProvider;
    this.coreServerProvider = coreServerProvider;
    this.ctxProvider = ctxProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.queryTempAccountAuthUseCaseProvider = queryTempAccountAuthUseCaseProvider;
    this.uniqueScopeProvider = uniqueScopeProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public NormalMainViewModel get() {
    // Arguments are evaluated left to right, so the nineteen providers are queried in declaration
    // order. A throw from any of them aborts the build before the constructor runs and skips the
    // providers after it; for example, if the ninth provider throws, the last ten are not called.
    NormalMainViewModel instance = newInstance(getCategoryAndGoodUseCaseProvider.get(), getShopPracticeUseCaseProvider.get(), getSubjectUseCaseProvider.get(), queryCallListUseCaseProvider.get(), queryCallDetailUseCaseProvider.get(), callNumberUseCaseProvider.get(), makeCompleteOrderUseCaseProvider.get(), pickUpFoodUseCaseProvider.get(), querySoldOutListUseCaseProvider.get(), getMemberConsumeSecurityUseCaseProvider.get(), savePettyCashUseCaseProvider.get(), queryDailySettleUseCaseProvider.get(), dailySettleUseCaseProvider.get(), coreServerProvider.get(), ctxProvider.get(), changePasswordUseCaseProvider.get(), queryTempAccountAuthUseCaseProvider.get(), uniqueScopeProvider.get(), repositoryProvider.get());
    // Field injection follows construction, so constructor code runs before injectScope sets the
    // scope. A second call to get() repeats both steps for a fresh instance.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    return instance;
  }

  /**
   * Mirrors the constructor's parameter order exactly and adds no logic beyond calling it.
   */
  public static NormalMainViewModel_Factory create(
      Provider<GetCategoryAndGoodsUseCase> getCategoryAndGoodUseCaseProvider,
      Provider<GetShopPracticeUseCase> getShopPracticeUseCaseProvider,
      Provider<GetSubjectUseCase> getSubjectUseCaseProvider,
      Provider<QueryCallListUseCase> queryCallListUseCaseProvider,
      Provider<QueryCallDetailUseCase> queryCallDetailUseCaseProvider,
      Provider<CallNumberUseCase> callNumberUseCaseProvider,
      Provider<MakeCompleteOrderUseCase> makeCompleteOrderUseCaseProvider,
      Provider<PickUpFoodUseCase> pickUpFoodUseCaseProvider,
      Provider<QuerySoldOutListUseCase> querySoldOutListUseCaseProvider,
      Provider<GetMemberConsumeSecurityUseCase> getMemberConsumeSecurityUseCaseProvider,
      Provider<SavePettyCashUseCase> savePettyCashUseCaseProvider,
      Provider<QueryDailySettleUseCase> queryDailySettleUseCaseProvider,
      Provider<DailySettleUseCase> dailySettleUseCaseProvider,
      Provider<CoreServer> coreServerProvider, Provider<Application> ctxProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<QueryTempAccountAuthUseCase> queryTempAccountAuthUseCaseProvider,
      Provider<CoroutineScope> uniqueScopeProvider, Provider<BaseRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new NormalMainViewModel_Factory(getCategoryAndGoodUseCaseProvider, getShopPracticeUseCaseProvider, getSubjectUseCaseProvider, queryCallListUseCaseProvider, queryCallDetailUseCaseProvider, callNumberUseCaseProvider, makeCompleteOrderUseCaseProvider, pickUpFoodUseCaseProvider, querySoldOutListUseCaseProvider, getMemberConsumeSecurityUseCaseProvider, savePettyCashUseCaseProvider, queryDailySettleUseCaseProvider, dailySettleUseCaseProvider, coreServerProvider, ctxProvider, changePasswordUseCaseProvider, queryTempAccountAuthUseCaseProvider, uniqueScopeProvider, repositoryProvider, scopeProvider);
  }

  /**
   * Takes ready values instead of providers. uniqueScope is the only CoroutineScope here, so the
   * scope set by injectScope must come from elsewhere, for example
   * NormalMainViewModel_MembersInjector.
   */
  public static NormalMainViewModel newInstance(
      GetCategoryAndGoodsUseCase getCategoryAndGoodUseCase,
      GetShopPracticeUseCase getShopPracticeUseCase, GetSubjectUseCase getSubjectUseCase,
      QueryCallListUseCase queryCallListUseCase, QueryCallDetailUseCase queryCallDetailUseCase,
      CallNumberUseCase callNumberUseCase, MakeCompleteOrderUseCase makeCompleteOrderUseCase,
      PickUpFoodUseCase pickUpFoodUseCase, QuerySoldOutListUseCase querySoldOutListUseCase,
      GetMemberConsumeSecurityUseCase getMemberConsumeSecurityUseCase,
      SavePettyCashUseCase savePettyCashUseCase, QueryDailySettleUseCase queryDailySettleUseCase,
      DailySettleUseCase dailySettleUseCase, CoreServer coreServer, Application ctx,
      ChangePasswordUseCase changePasswordUseCase,
      QueryTempAccountAuthUseCase queryTempAccountAuthUseCase, CoroutineScope uniqueScope,
      BaseRepository repository) {
    // Passes every argument to the constructor in the same order, with no null checks of its own.
    return new NormalMainViewModel(getCategoryAndGoodUseCase, getShopPracticeUseCase, getSubjectUseCase, queryCallListUseCase, queryCallDetailUseCase, callNumberUseCase, makeCompleteOrderUseCase, pickUpFoodUseCase, querySoldOutListUseCase, getMemberConsumeSecurityUseCase, savePettyCashUseCase, queryDailySettleUseCase, dailySettleUseCase, coreServer, ctx, changePasswordUseCase, queryTempAccountAuthUseCase, uniqueScope, repository);
  }
}
