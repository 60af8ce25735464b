/*
 * Builds OrderViewModel instances from twenty-three providers. Twenty-two of them supply
 * constructor arguments, and the last supplies a coroutine scope that is set afterwards through
 * BaseViewModel_MembersInjector. create wraps the providers in a factory. Each later get call
 * draws one value from every provider, passes them to newInstance in a fixed positional order, and
 * only then injects the scope. newInstance can also be called on its own with ready values, but it
 * leaves the scope unset, so the scope has to be injected separately.
 */
package com.weltanix.pos.viewmodel;

import android.app.Application;

import com.weltanix.lib_alipay.usecase.AlipayCashPaymentUseCase;
import com.weltanix.lib_alipay.usecase.AlipayMemberPaymentUseCase;
import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.baseinfo.QueryBusinessDictUseCase;
import com.weltanix.lib_core.usecase.goods.AddGoodsUseCase;
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase;
import com.weltanix.lib_core.usecase.goods.VerifyCombinationUseCase;
import com.weltanix.lib_core.usecase.order.DeleteOrderUseCase;
import com.weltanix.lib_core.usecase.order.DeleteUnmarketableGoodsUseCase;
import com.weltanix.lib_core.usecase.order.HotfixOrderUseCase;
import com.weltanix.lib_core.usecase.order.QueryLastOrderUseCase;
import com.weltanix.lib_core.usecase.order.QueryOnAccountOrderUseCase;
import com.weltanix.lib_core.usecase.order.UploadOrderUseCase;
import com.weltanix.lib_core.usecase.promotion.ExecutePromotionUseCase;
import com.weltanix.lib_core.usecase.subject.AddGoodsByThirdCouponUseCase;
import com.weltanix.lib_core.usecase.subject.CancelScanPaymentUseCase;
import com.weltanix.lib_core.usecase.subject.DeleteGoodsCouponUseCase;
import com.weltanix.lib_core.usecase.subject.GeneratePromotionSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.MoneyWipeZeroUseCase;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;
import com.weltanix.pos.repo.PayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The only state is the final provider fields, so one factory can serve any number of get calls,
 * and each call yields whatever the providers return at that moment.
 */
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  /**
   * Every provider field is assigned once by the constructor and never null-checked here, so a
   * null provider surfaces only when get dereferences it.
   */
  private final Provider<Application> ctxProvider;

  private final Provider<DeleteGoodsCouponUseCase> deleteGoodsCouponUseCaseProvider;

  private final Provider<AddGoodsUseCase> addGoodsUseCaseProvider;

  private final Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider;

  private final Provider<QueryLastOrderUseCase> queryLastOrderUseCaseProvider;

  private final Provider<QueryOnAccountOrderUseCase> queryOnAccountOrderUseCaseProvider;

  private final Provider<ExecutePromotionUseCase> executePromotionUseCaseProvider;

  private final Provider<GeneratePromotionSubjectUseCase> generatePromotionSubjectUseCaseProvider;

  private final Provider<QueryBusinessDictUseCase> queryBusinessDictUseCaseProvider;

  private final Provider<HotfixOrderUseCase> hotfixOrderUseCaseProvider;

  private final Provider<UploadOrderUseCase> uploadOrderUseCaseProvider;

  private final Provider<AddGoodsByThirdCouponUseCase> addGoodsByThirdCouponUseCaseProvider;

  private final Provider<CancelScanPaymentUseCase> cancelScanPaymentUseCaseProvider;

  private final Provider<CheckSoldOutUseCase> checkSoldOutUseCaseProvider;

  private final Provider<DeleteUnmarketableGoodsUseCase> deleteUnmarketableGoodsUseCaseProvider;

  /**
   * The CoreServer, BaseRepository and PayRepository providers sit between the use-case providers
   * and must keep that position in every parameter list, because get, create and newInstance all
   * pass values by position.
   */
  private final Provider<CoreServer> coreServerProvider;

  private final Provider<BaseRepository> repositoryProvider;

  private final Provider<PayRepository> payRepositoryProvider;

  private final Provider<MoneyWipeZeroUseCase> wipeZeroUseCaseProvider;

  private final Provider<AlipayMemberPaymentUseCase> alipayMemberPaymentUseCaseProvider;

  private final Provider<VerifyCombinationUseCase> verifyCombinationUseCaseProvider;

  private final Provider<AlipayCashPaymentUseCase> alipayCashPaymentUseCaseProvider;

  /**
   * Kept apart from the constructor arguments: its value is never given to newInstance but is
   * injected into the finished instance by get.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public OrderViewModel_Factory(Provider<Application> ctxProvider,
      Provider<DeleteGoodsCouponUseCase> deleteGoodsCouponUseCaseProvider,
      Provider<AddGoodsUseCase> addGoodsUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<QueryLastOrderUseCase> queryLastOrderUseCaseProvider,
      Provider<QueryOnAccountOrderUseCase> queryOnAccountOrderUseCaseProvider,
      Provider<ExecutePromotionUseCase> executePromotionUseCaseProvider,
      Provider<GeneratePromotionSubjectUseCase> generatePromotionSubjectUseCaseProvider,
      Provider<QueryBusinessDictUseCase> queryBusinessDictUseCaseProvider,
      Provider<HotfixOrderUseCase> hotfixOrderUseCaseProvider,
      Provider<UploadOrderUseCase> uploadOrderUseCaseProvider,
      Provider<AddGoodsByThirdCouponUseCase> addGoodsByThirdCouponUseCaseProvider,
      Provider<CancelScanPaymentUseCase> cancelScanPaymentUseCaseProvider,
      Provider<CheckSoldOutUseCase> checkSoldOutUseCaseProvider,
      Provider<DeleteUnmarketableGoodsUseCase> deleteUnmarketableGoodsUseCaseProvider,
      Provider<CoreServer> coreServerProvider, Provider<BaseRepository> repositoryProvider,
      Provider<PayRepository> payRepositoryProvider,
      Provider<MoneyWipeZeroUseCase> wipeZeroUseCaseProvider,
      Provider<AlipayMemberPaymentUseCase> alipayMemberPaymentUseCaseProvider,
      Provider<VerifyCombinationUseCase> verifyCombinationUseCaseProvider,
      Provider<AlipayCashPaymentUseCase> alipayCashPaymentUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    // Assignments mirror the parameter list one to one, and the constructor does no other work, so
    // no provider is queried until get runs.
    this.ctxProvider = ctxProvider;
    this.deleteGoodsCouponUseCaseProvider = deleteGoodsCouponUseCaseProvider;
    this.addGoodsUseCaseProvider = addGoodsUseCaseProvider;
    this.deleteOrderUseCaseProvider = deleteOrderUseCaseProvider;
    this.queryLastOrderUseCaseProvider = queryLastOrderUseCaseProvider;
    this.queryOnAccountOrderUseCaseProvider = queryOnAccountOrderUseCaseProvider;
    this.executePromotionUseCaseProvider = executePromotionUseCaseProvider;
    this.generatePromotionSubjectUseCaseProvider = generatePromotionSubjectUseCaseProvider;
    this.queryBusinessDictUseCaseProvider = queryBusinessDictUseCaseProvider;
    this.hotfixOrderUseCaseProvider = hotfixOrderUseCaseProvider;
    this.uploadOrderUseCaseProvider = uploadOrderUseCaseProvider;
    this.addGoodsByThirdCouponUseCaseProvider = addGoodsByThirdCouponUseCaseProvider;
    this.cancelScanPaymentUseCaseProvider = cancelScanPaymentUseCaseProvider;
    this.checkSoldOutUseCaseProvider = checkSoldOutUseCaseProvider;
    this.deleteUnmarketableGoodsUseCaseProvider = deleteUnmarketableGoodsUseCaseProvider;
    this.coreServerProvider = coreServerProvider;
    this.repositoryProvider = repositoryProvider;
    this.payRepositoryProvider = payRepositoryProvider;
    this.wipeZeroUseCaseProvider = wipeZeroUseCaseProvider;
    this.alipayMemberPaymentUseCaseProvider = alipayMemberPaymentUseCaseProvider;
    this.verifyCombinationUseCaseProvider = verifyCombinationUseCaseProvider;
    this.alipayCashPaymentUseCaseProvider = alipayCashPaymentUseCaseProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OrderViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // ctxProvider first and alipayCashPaymentUseCaseProvider last; if any get throws, the later
    // providers are not called and no view model is built.
    OrderViewModel instance = newInstance(ctxProvider.get(), deleteGoodsCouponUseCaseProvider.get(), addGoodsUseCaseProvider.get(), deleteOrderUseCaseProvider.get(), queryLastOrderUseCaseProvider.get(), queryOnAccountOrderUseCaseProvider.get(), executePromotionUseCaseProvider.get(), generatePromotionSubjectUseCaseProvider.get(), queryBusinessDictUseCaseProvider.get(), hotfixOrderUseCaseProvider.get(), uploadOrderUseCaseProvider.get(), addGoodsByThirdCouponUseCaseProvider.get(), cancelScanPaymentUseCaseProvider.get(), checkSoldOutUseCaseProvider.get(), deleteUnmarketableGoodsUseCaseProvider.get(), coreServerProvider.get(), repositoryProvider.get(), payRepositoryProvider.get(), wipeZeroUseCaseProvider.get(), alipayMemberPaymentUseCaseProvider.get(), verifyCombinationUseCaseProvider.get(), alipayCashPaymentUseCaseProvider.get());
    // Runs only after construction, so code in the OrderViewModel constructor cannot rely on the
    // scope being set; scopeProvider is therefore queried after the other twenty-two.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    // Whether the providers hand out fresh or shared objects depends on how their bindings are
    // scoped, not on this factory.
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor; arguments are matched by position,
   * so a swap between two providers of interchangeable types would compile unnoticed.
   */
  public static OrderViewModel_Factory create(Provider<Application> ctxProvider,
      Provider<DeleteGoodsCouponUseCase> deleteGoodsCouponUseCaseProvider,
      Provider<AddGoodsUseCase> addGoodsUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<QueryLastOrderUseCase> queryLastOrderUseCaseProvider,
      Provider<QueryOnAccountOrderUseCase> queryOnAccountOrderUseCaseProvider,
      Provider<ExecutePromotionUseCase> executePromotionUseCaseProvider,
      Provider<GeneratePromotionSubjectUseCase> generatePromotionSubjectUseCaseProvider,
      Provider<QueryBusinessDictUseCase> queryBusinessDictUseCaseProvider,
      Provider<HotfixOrderUseCase> hotfixOrderUseCaseProvider,
      Provider<UploadOrderUseCase> uploadOrderUseCaseProvider,
      Provider<AddGoodsByThirdCouponUseCase> addGoodsByThirdCouponUseCaseProvider,
      Provider<CancelScanPaymentUseCase> cancelScanPaymentUseCaseProvider,
      Provider<CheckSoldOutUseCase> checkSoldOutUseCaseProvider,
      Provider<DeleteUnmarketableGoodsUseCase> deleteUnmarketableGoodsUseCaseProvider,
      Provider<CoreServer> coreServerProvider, Provider<BaseRepository> repositoryProvider,
      Provider<PayRepository> payRepositoryProvider,
      Provider<MoneyWipeZeroUseCase> wipeZeroUseCaseProvider,
      Provider<AlipayMemberPaymentUseCase> alipayMemberPaymentUseCaseProvider,
      Provider<VerifyCombinationUseCase> verifyCombinationUseCaseProvider,
      Provider<AlipayCashPaymentUseCase> alipayCashPaymentUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    // Returns a new factory on every call, unlike the key-module factories that share one
    // instance.
    return new OrderViewModel_Factory(ctxProvider, deleteGoodsCouponUseCaseProvider, addGoodsUseCaseProvider, deleteOrderUseCaseProvider, queryLastOrderUseCaseProvider, queryOnAccountOrderUseCaseProvider, executePromotionUseCaseProvider, generatePromotionSubjectUseCaseProvider, queryBusinessDictUseCaseProvider, hotfixOrderUseCaseProvider, uploadOrderUseCaseProvider, addGoodsByThirdCouponUseCaseProvider, cancelScanPaymentUseCaseProvider, checkSoldOutUseCaseProvider, deleteUnmarketableGoodsUseCaseProvider, coreServerProvider, repositoryProvider, payRepositoryProvider, wipeZeroUseCaseProvider, alipayMemberPaymentUseCaseProvider, verifyCombinationUseCaseProvider, alipayCashPaymentUseCaseProvider, scopeProvider);
  }

  /**
   * Builds the view model straight from ready values without consulting any provider and without a
   * scope; a caller using it must then set the scope, for example through
   * OrderViewModel_MembersInjector.injectMembers, or the instance lacks what get would have
   * injected.
   */
  public static OrderViewModel newInstance(Application ctx,
      DeleteGoodsCouponUseCase deleteGoodsCouponUseCase, AddGoodsUseCase addGoodsUseCase,
      DeleteOrderUseCase deleteOrderUseCase, QueryLastOrderUseCase queryLastOrderUseCase,
      QueryOnAccountOrderUseCase queryOnAccountOrderUseCase,
      ExecutePromotionUseCase executePromotionUseCase,
      GeneratePromotionSubjectUseCase generatePromotionSubjectUseCase,
      QueryBusinessDictUseCase queryBusinessDictUseCase, HotfixOrderUseCase hotfixOrderUseCase,
      UploadOrderUseCase uploadOrderUseCase,
      AddGoodsByThirdCouponUseCase addGoodsByThirdCouponUseCase,
      CancelScanPaymentUseCase cancelScanPaymentUseCase, CheckSoldOutUseCase checkSoldOutUseCase,
      DeleteUnmarketableGoodsUseCase deleteUnmarketableGoodsUseCase, CoreServer coreServer,
      BaseRepository repository, PayRepository payRepository,
      MoneyWipeZeroUseCase wipeZeroUseCase, AlipayMemberPaymentUseCase alipayMemberPaymentUseCase,
      VerifyCombinationUseCase verifyCombinationUseCase,
      AlipayCashPaymentUseCase alipayCashPaymentUseCase) {
    // Argument order must follow the OrderViewModel constructor exactly, with the Application
    // first and AlipayCashPaymentUseCase last.
    return new OrderViewModel(ctx, deleteGoodsCouponUseCase, addGoodsUseCase, deleteOrderUseCase, queryLastOrderUseCase, queryOnAccountOrderUseCase, executePromotionUseCase, generatePromotionSubjectUseCase, queryBusinessDictUseCase, hotfixOrderUseCase, uploadOrderUseCase, addGoodsByThirdCouponUseCase, cancelScanPaymentUseCase, checkSoldOutUseCase, deleteUnmarketableGoodsUseCase, coreServer, repository, payRepository, wipeZeroUseCase, alipayMemberPaymentUseCase, verifyCombinationUseCase, alipayCashPaymentUseCase);
  }
}
