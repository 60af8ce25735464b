/*
 * Builds and holds the point-of-sale app's object graph as a tree of components. An
 * application-wide root sits at the top, an activity-retained component below it, activity,
 * fragment and view components under that, and separate view-model and service components. The
 * root creates each shared object once, on first request, through a cached provider that switches
 * on a numeric id. These shared objects are the CoreServer, a coroutine scope, the repositories,
 * the MQTT message processor and the TTS helper. Use cases are made fresh for each consumer and
 * always receive that one cached CoreServer. Each child keeps references to its ancestors, so a
 * view model three levels down still reaches the root's repositories.
 */
package com.weltanix.pos;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.weltanix.lib_alipay.usecase.AlipayCashPaymentUseCase;
import com.weltanix.lib_alipay.usecase.AlipayMemberPaymentUseCase;
import com.weltanix.lib_base.helper.TtsHelper;
import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.baseinfo.QueryBusinessDictUseCase;
import com.weltanix.lib_core.usecase.baseinfo.QueryOemInfoUseCase;
import com.weltanix.lib_core.usecase.baseinfo.QueryOrgBusinessParamUseCase;
import com.weltanix.lib_core.usecase.baseinfo.QueryPresentationUseCase;
import com.weltanix.lib_core.usecase.baseinfo.QueryTableNoListUseCase;
import com.weltanix.lib_core.usecase.baseinfo.SyncPrinterUseCase;
import com.weltanix.lib_core.usecase.call.CallNumberUseCase;
import com.weltanix.lib_core.usecase.call.MakeCompleteOrderUseCase;
import com.weltanix.lib_core.usecase.call.PickUpFoodUseCase;
import com.weltanix.lib_core.usecase.call.QueryCallDetailUseCase;
import com.weltanix.lib_core.usecase.call.QueryCallListUseCase;
import com.weltanix.lib_core.usecase.call.SyncVoiceUseCase;
import com.weltanix.lib_core.usecase.goods.AddGoodsUseCase;
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase;
import com.weltanix.lib_core.usecase.goods.GetCategoryAndGoodsUseCase;
import com.weltanix.lib_core.usecase.goods.GetGroupMealGoodsListUseCase;
import com.weltanix.lib_core.usecase.goods.GoodsCombinationDiscountUseCase;
import com.weltanix.lib_core.usecase.goods.QuerySoldOutListUseCase;
import com.weltanix.lib_core.usecase.goods.SoldOutOccupyUseCase;
import com.weltanix.lib_core.usecase.goods.VerifyCombinationUseCase;
import com.weltanix.lib_core.usecase.member.GetMemberConsumeSecurityUseCase;
import com.weltanix.lib_core.usecase.member.GiftCardConsumeUseCase;
import com.weltanix.lib_core.usecase.member.GiftCardRollbackUseCase;
import com.weltanix.lib_core.usecase.member.MemberCardConsumeQueryUseCase;
import com.weltanix.lib_core.usecase.member.MemberCardConsumeUseCase;
import com.weltanix.lib_core.usecase.member.MemberCardPointDeductUseCase;
import com.weltanix.lib_core.usecase.member.QueryGiftCardUseCase;
import com.weltanix.lib_core.usecase.member.QueryMemberCardInfoUseCase;
import com.weltanix.lib_core.usecase.member.QueryMemberTemplateInfoUseCase;
import com.weltanix.lib_core.usecase.member.VerifyMemberCouponUseCase;
import com.weltanix.lib_core.usecase.order.CreatePickCodeUseCase;
import com.weltanix.lib_core.usecase.order.DeleteOrderByDayUseCase;
import com.weltanix.lib_core.usecase.order.DeleteOrderUseCase;
import com.weltanix.lib_core.usecase.order.DeleteUnmarketableGoodsUseCase;
import com.weltanix.lib_core.usecase.order.HotfixOrderUseCase;
import com.weltanix.lib_core.usecase.order.QueryLastOrderUseCase;
import com.weltanix.lib_core.usecase.order.QueryOnAccountOrderUseCase;
import com.weltanix.lib_core.usecase.order.RepairOrderUseCase;
import com.weltanix.lib_core.usecase.order.SaveOrderUseCase;
import com.weltanix.lib_core.usecase.order.TimerUploadOrderUseCase;
import com.weltanix.lib_core.usecase.order.UploadOrderUseCase;
import com.weltanix.lib_core.usecase.print.PrintCupStickerUseCase;
import com.weltanix.lib_core.usecase.print.PrintDailyReportUseCase;
import com.weltanix.lib_core.usecase.print.PrintInvoiceUseCase;
import com.weltanix.lib_core.usecase.print.PrintKitchenUseCase;
import com.weltanix.lib_core.usecase.print.PrintMemberRechargeUseCase;
import com.weltanix.lib_core.usecase.print.PrintOrderUseCase;
import com.weltanix.lib_core.usecase.print.PrintShiftReportUseCase;
import com.weltanix.lib_core.usecase.promotion.ExecutePromotionUseCase;
import com.weltanix.lib_core.usecase.store.ChangePasswordUseCase;
import com.weltanix.lib_core.usecase.store.CheckVersionUseCase;
import com.weltanix.lib_core.usecase.store.DailySettleUseCase;
import com.weltanix.lib_core.usecase.store.GetAccountAuthUseCase;
import com.weltanix.lib_core.usecase.store.GetShopPracticeUseCase;
import com.weltanix.lib_core.usecase.store.HeartDetectUseCase;
import com.weltanix.lib_core.usecase.store.LoginPosUseCase;
import com.weltanix.lib_core.usecase.store.OfflineLoginPosUseCase;
import com.weltanix.lib_core.usecase.store.QueryBusinessDailyReportUseCase;
import com.weltanix.lib_core.usecase.store.QueryDailySettleUseCase;
import com.weltanix.lib_core.usecase.store.QueryDeviceAndRegisterDeviceUseCase;
import com.weltanix.lib_core.usecase.store.QueryPettyCashUseCase;
import com.weltanix.lib_core.usecase.store.QueryShiftRecordUseCase;
import com.weltanix.lib_core.usecase.store.QueryShiftSummaryUseCase;
import com.weltanix.lib_core.usecase.store.QueryShopClerkUseCase;
import com.weltanix.lib_core.usecase.store.QueryTempAccountAuthUseCase;
import com.weltanix.lib_core.usecase.store.SavePettyCashUseCase;
import com.weltanix.lib_core.usecase.store.ShiftClassesUseCase;
import com.weltanix.lib_core.usecase.subject.AddGoodsByThirdCouponUseCase;
import com.weltanix.lib_core.usecase.subject.BackOutThirdCouponVerifyUseCase;
import com.weltanix.lib_core.usecase.subject.CancelGiveGoodsUseCase;
import com.weltanix.lib_core.usecase.subject.CancelMemberConsumePaymentUseCase;
import com.weltanix.lib_core.usecase.subject.CancelScanPaymentUseCase;
import com.weltanix.lib_core.usecase.subject.CouponCertificateCheckUseCase;
import com.weltanix.lib_core.usecase.subject.CustomerScanPaymentUseCase;
import com.weltanix.lib_core.usecase.subject.DeleteGoodsCouponUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateCashSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateGiftCardSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateGiveSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateGoodsDiscountSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateMemberSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateOrderDiscountSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GeneratePromotionSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateSupplementPaymentSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateThirdCouponSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateVoucherSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GetSelfConsumeSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GetSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.MoneyWipeZeroUseCase;
import com.weltanix.lib_core.usecase.subject.QueryThirdCouponVerifyUseCase;
import com.weltanix.lib_core.usecase.subject.ScanPaymentQueryUseCase;
import com.weltanix.lib_core.usecase.subject.ScanPaymentSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.ScanPaymentUseCase;
import com.weltanix.lib_core.usecase.subject.ThirdCouponPreVerifyUseCase;
import com.weltanix.lib_core.usecase.subject.ThirdCouponVerifyUseCase;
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
import com.weltanix.lib_core.usecase.takeout.UpdateTakeoutStatusUseCase;
import com.weltanix.lib_core.usecase.template.DownloadFileUseCase;
import com.weltanix.lib_core.usecase.template.SyncControlTemplateUseCase;
import com.weltanix.lib_data.remote.RemoteClientConfig;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.debug.DebugEntryActivity;
import com.weltanix.pos.debug.DevSettingActivity;
import com.weltanix.pos.debug.HotfixOrderActivity;
import com.weltanix.pos.di.ApplicationModule;
import com.weltanix.pos.di.ApplicationModule_ProvideMainScopeFactory;
import com.weltanix.pos.di.ApplicationModule_ProviderCoreServerFactory;
import com.weltanix.pos.di.ApplicationModule_ProviderRemoteServiceConfigFactory;
import com.weltanix.pos.di.ApplicationModule_ProviderTtsHelperFactory;
import com.weltanix.pos.di.ViewModelModule;
import com.weltanix.pos.di.ViewModelModule_ProvideMainScopeFactory;
import com.weltanix.pos.push.MqttMessageProcess;
import com.weltanix.pos.push.MqttService;
import com.weltanix.pos.push.MqttService_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;
import com.weltanix.pos.repo.PayRepository;
import com.weltanix.pos.repo.PrintRepository;
import com.weltanix.pos.repo.SyncBasicDataRepository;
import com.weltanix.pos.repo.TimerRepository;
import com.weltanix.pos.repo.WebRepository;
import com.weltanix.pos.repo.WebRepository_Factory;
import com.weltanix.pos.repo.WebRepository_MembersInjector;
import com.weltanix.pos.ui.GroupMealConsumeActivity;
import com.weltanix.pos.ui.LoginActivity;
import com.weltanix.pos.ui.NormalMainActivity;
import com.weltanix.pos.ui.SplashActivity;
import com.weltanix.pos.ui.WebViewActivity;
import com.weltanix.pos.ui.activity.ScanActivity;
import com.weltanix.pos.ui.activity.UsbAttachReceiverActivity;
import com.weltanix.pos.viewmodel.LoginViewModel;
import com.weltanix.pos.viewmodel.LoginViewModel_Factory;
import com.weltanix.pos.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weltanix.pos.viewmodel.NormalMainViewModel;
import com.weltanix.pos.viewmodel.NormalMainViewModel_Factory;
import com.weltanix.pos.viewmodel.NormalMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weltanix.pos.viewmodel.OrderViewModel;
import com.weltanix.pos.viewmodel.OrderViewModel_Factory;
import com.weltanix.pos.viewmodel.OrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weltanix.pos.viewmodel.PresentationViewModel;
import com.weltanix.pos.viewmodel.PresentationViewModel_Factory;
import com.weltanix.pos.viewmodel.PresentationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weltanix.pos.viewmodel.PrinterViewModel;
import com.weltanix.pos.viewmodel.PrinterViewModel_Factory;
import com.weltanix.pos.viewmodel.PrinterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weltanix.pos.viewmodel.QuickPayViewModel;
import com.weltanix.pos.viewmodel.QuickPayViewModel_Factory;
import com.weltanix.pos.viewmodel.QuickPayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weltanix.pos.viewmodel.ScaleViewModel;
import com.weltanix.pos.viewmodel.ScaleViewModel_Factory;
import com.weltanix.pos.viewmodel.ScaleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weltanix.pos.viewmodel.SettingViewModel;
import com.weltanix.pos.viewmodel.SettingViewModel_Factory;
import com.weltanix.pos.viewmodel.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weltanix.pos.viewmodel.ShiftClassesViewModel;
import com.weltanix.pos.viewmodel.ShiftClassesViewModel_Factory;
import com.weltanix.pos.viewmodel.ShiftClassesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weltanix.pos.viewmodel.SplashViewModel;
import com.weltanix.pos.viewmodel.SplashViewModel_Factory;
import com.weltanix.pos.viewmodel.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weltanix.pos.viewmodel.WebViewModel;
import com.weltanix.pos.viewmodel.WebViewModel_Factory;
import com.weltanix.pos.viewmodel.WebViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holder type with no instances of its own; the only entry point is builder(), whose build()
 * returns the root component once its required module is set.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Private, so the class can be reached only through its static builder() method.
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder, so two calls can yield two independent roots, each
   * with its own cache of every shared object.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules the root needs before build(); calling a setter again simply replaces the
   * value stored earlier.
   */
  public static final class Builder {
    /**
     * Required: supplies the Application used by the CoreServer, the TTS helper and every
     * repository; build() rejects the builder while this is still null.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional: if left unset, build() puts a default-constructed ApplicationModule here, which
     * then backs the CoreServer, remote config, root scope and TTS helper bindings.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so a bad argument fails at this call rather than
     * later inside build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Lets a caller pass its own ApplicationModule instance instead of the default one that
     * build() would otherwise create; null is refused the same way.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is discarded, but a null one still fails the check, so null cannot be passed
      // here as a placeholder.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Checks the required module, fills in the default for the optional one, and hands both to a
     * new SingletonCImpl; a second build() on the same builder gives a separate root sharing the
     * same module objects.
     */
    public App_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule was never set, because every binding that needs the
      // Application reads it from that module and could not be created later.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Stores the default back into the builder field, so a second build() reuses this
      // ApplicationModule instead of making another.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      // The component keeps its own references to the modules, so calling a setter on this builder
      // afterwards does not change a component already returned.
      return new SingletonCImpl(applicationContextModule, applicationModule);
    }
  }

  /**
   * Root component: owns one cached provider per shared binding and the factory methods for the
   * use cases those bindings consume; child components reach both through the singletonCImpl
   * reference they are given.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Read by the SwitchingProvider cases whenever a binding needs the Application; it is assigned
     * once in the constructor and never changed.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Source of the CoreServer, remote client config, root coroutine scope and TTS helper
     * bindings.
     */
    private final ApplicationModule applicationModule;

    /**
     * Alias of this, passed to every SwitchingProvider and child builder so they can read this
     * component's private fields and call its use-case methods, which nested classes in the same
     * top-level class may do.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field stays null until initialize() assigns it. From then on it is a
     * DoubleCheck wrapper: the first get() builds the object, and every later get() returns that
     * same instance for as long as this component lives.
     */
    private Provider<RemoteClientConfig> providerRemoteServiceConfigProvider;

    /**
     * The one CoreServer that every use case in this file is constructed with; building it first
     * resolves the remote client config provider.
     */
    private Provider<CoreServer> providerCoreServerProvider;

    /**
     * Application-wide coroutine scope from ApplicationModule. The repositories and
     * NormalMainViewModel share it, and it is separate from the per-component scope in
     * ViewModelCImpl.
     */
    private Provider<CoroutineScope> provideMainScopeProvider;

    /**
     * Sync repository; its first creation also makes eighteen new sync and query use cases.
     */
    private Provider<SyncBasicDataRepository> syncBasicDataRepositoryProvider;

    private Provider<PrintRepository> printRepositoryProvider;

    /**
     * One MQTT message processor shared by BaseRepository and by every MqttService this root
     * injects.
     */
    private Provider<MqttMessageProcess> mqttMessageProcessProvider;

    /**
     * Among the bindings here, only BaseRepository asks for this provider, so the timer repository
     * is first built as part of BaseRepository.
     */
    private Provider<TimerRepository> timerRepositoryProvider;

    private Provider<TtsHelper> providerTtsHelperProvider;

    /**
     * BaseRepository needs the MQTT processor, timer, sync, TTS, CoreServer and scope bindings, so
     * its first get() can create most of the other shared objects.
     */
    private Provider<BaseRepository> baseRepositoryProvider;

    /**
     * PayRepository needs both PrintRepository and BaseRepository, so requesting it first pulls in
     * nearly the whole root graph; OrderViewModel and QuickPayViewModel receive it.
     */
    private Provider<PayRepository> payRepositoryProvider;

    /**
     * WebRepository, requested by PrinterViewModel and WebViewModel.
     */
    private Provider<WebRepository> webRepositoryProvider;

    /**
     * Stores both modules before any provider can run, because the switch cases read these fields
     * when they build objects.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        ApplicationModule applicationModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.applicationModule = applicationModuleParam;
      // Only creates provider objects and builds no binding, so constructing the root is cheap;
      // any failure inside a binding surfaces on its first get() instead.
      initialize(applicationContextModuleParam, applicationModuleParam);

    }

    /**
     * Use-case methods like this return a new object on every call, not a cached one. Only the
     * CoreServer argument is shared, taken from the cached provider, so the first such call also
     * builds the CoreServer if nothing has yet.
     */
    private SyncGoodsUseCase syncGoodsUseCase() {
      return new SyncGoodsUseCase(providerCoreServerProvider.get());
    }

    private SyncCategoryUseCase syncCategoryUseCase() {
      return new SyncCategoryUseCase(providerCoreServerProvider.get());
    }

    private SyncSubjectUseCase syncSubjectUseCase() {
      return new SyncSubjectUseCase(providerCoreServerProvider.get());
    }

    private SyncPracticeUseCase syncPracticeUseCase() {
      return new SyncPracticeUseCase(providerCoreServerProvider.get());
    }

    private SyncShopPracticeUseCase syncShopPracticeUseCase() {
      return new SyncShopPracticeUseCase(providerCoreServerProvider.get());
    }

    private SyncSideDishUseCase syncSideDishUseCase() {
      return new SyncSideDishUseCase(providerCoreServerProvider.get());
    }

    private SyncGoodsCombinationUseCase syncGoodsCombinationUseCase() {
      return new SyncGoodsCombinationUseCase(providerCoreServerProvider.get());
    }

    private SyncControlTemplateUseCase syncControlTemplateUseCase() {
      return new SyncControlTemplateUseCase(providerCoreServerProvider.get());
    }

    private SyncPrintTemplateUseCase syncPrintTemplateUseCase() {
      return new SyncPrintTemplateUseCase(providerCoreServerProvider.get());
    }

    /**
     * Besides SyncBasicDataRepository, SplashViewModel in ViewModelCImpl calls this root method
     * through singletonCImpl; each call gives a separate DownloadFileUseCase.
     */
    private DownloadFileUseCase downloadFileUseCase() {
      return new DownloadFileUseCase(providerCoreServerProvider.get());
    }

    /**
     * Called only when building SyncBasicDataRepository.
     */
    private LoginPosUseCase loginPosUseCase() {
      return new LoginPosUseCase(providerCoreServerProvider.get());
    }

    private QueryPresentationUseCase queryPresentationUseCase() {
      return new QueryPresentationUseCase(providerCoreServerProvider.get());
    }

    private QueryOrgBusinessParamUseCase queryOrgBusinessParamUseCase() {
      return new QueryOrgBusinessParamUseCase(providerCoreServerProvider.get());
    }

    private SyncVoiceUseCase syncVoiceUseCase() {
      return new SyncVoiceUseCase(providerCoreServerProvider.get());
    }

    private SyncMealTimeSlotUseCase syncMealTimeSlotUseCase() {
      return new SyncMealTimeSlotUseCase(providerCoreServerProvider.get());
    }

    private QueryTableNoListUseCase queryTableNoListUseCase() {
      return new QueryTableNoListUseCase(providerCoreServerProvider.get());
    }

    private SyncBasicUpdateInfoUseCase syncBasicUpdateInfoUseCase() {
      return new SyncBasicUpdateInfoUseCase(providerCoreServerProvider.get());
    }

    private QueryMemberTemplateInfoUseCase queryMemberTemplateInfoUseCase() {
      return new QueryMemberTemplateInfoUseCase(providerCoreServerProvider.get());
    }

    /**
     * The eight methods from here through printInvoiceUseCase feed PrintRepository, listed in the
     * order of its constructor parameters.
     */
    private SyncPrinterUseCase syncPrinterUseCase() {
      return new SyncPrinterUseCase(providerCoreServerProvider.get());
    }

    private PrintOrderUseCase printOrderUseCase() {
      return new PrintOrderUseCase(providerCoreServerProvider.get());
    }

    private PrintKitchenUseCase printKitchenUseCase() {
      return new PrintKitchenUseCase(providerCoreServerProvider.get());
    }

    private PrintCupStickerUseCase printCupStickerUseCase() {
      return new PrintCupStickerUseCase(providerCoreServerProvider.get());
    }

    private PrintMemberRechargeUseCase printMemberRechargeUseCase() {
      return new PrintMemberRechargeUseCase(providerCoreServerProvider.get());
    }

    private PrintDailyReportUseCase printDailyReportUseCase() {
      return new PrintDailyReportUseCase(providerCoreServerProvider.get());
    }

    private PrintShiftReportUseCase printShiftReportUseCase() {
      return new PrintShiftReportUseCase(providerCoreServerProvider.get());
    }

    private PrintInvoiceUseCase printInvoiceUseCase() {
      return new PrintInvoiceUseCase(providerCoreServerProvider.get());
    }

    /**
     * This method and the next three feed TimerRepository. heartDetectUseCase and
     * deleteOrderByDayUseCase also have same-named methods in ViewModelCImpl, used by
     * LoginViewModel, and each makes its own instance.
     */
    private TimerUploadOrderUseCase timerUploadOrderUseCase() {
      return new TimerUploadOrderUseCase(providerCoreServerProvider.get());
    }

    private HeartDetectUseCase heartDetectUseCase() {
      return new HeartDetectUseCase(providerCoreServerProvider.get());
    }

    private DeleteOrderByDayUseCase deleteOrderByDayUseCase() {
      return new DeleteOrderByDayUseCase(providerCoreServerProvider.get());
    }

    private RepairOrderUseCase repairOrderUseCase() {
      return new RepairOrderUseCase(providerCoreServerProvider.get());
    }

    /**
     * From here through giftCardRollbackUseCase, most methods serve PayRepository, which receives
     * thirty-four fresh use cases in a single constructor call.
     */
    private GenerateCashSubjectUseCase generateCashSubjectUseCase() {
      return new GenerateCashSubjectUseCase(providerCoreServerProvider.get());
    }

    private SaveOrderUseCase saveOrderUseCase() {
      return new SaveOrderUseCase(providerCoreServerProvider.get());
    }

    private UploadOrderUseCase uploadOrderUseCase() {
      return new UploadOrderUseCase(providerCoreServerProvider.get());
    }

    /**
     * The three scan-payment use cases come from separate calls, so PayRepository holds three
     * unrelated objects that share only the CoreServer.
     */
    private ScanPaymentUseCase scanPaymentUseCase() {
      return new ScanPaymentUseCase(providerCoreServerProvider.get());
    }

    private ScanPaymentSubjectUseCase scanPaymentSubjectUseCase() {
      return new ScanPaymentSubjectUseCase(providerCoreServerProvider.get());
    }

    private ScanPaymentQueryUseCase scanPaymentQueryUseCase() {
      return new ScanPaymentQueryUseCase(providerCoreServerProvider.get());
    }

    private GenerateSupplementPaymentSubjectUseCase generateSupplementPaymentSubjectUseCase() {
      return new GenerateSupplementPaymentSubjectUseCase(providerCoreServerProvider.get());
    }

    private MemberCardConsumeUseCase memberCardConsumeUseCase() {
      return new MemberCardConsumeUseCase(providerCoreServerProvider.get());
    }

    private MemberCardConsumeQueryUseCase memberCardConsumeQueryUseCase() {
      return new MemberCardConsumeQueryUseCase(providerCoreServerProvider.get());
    }

    private GenerateMemberSubjectUseCase generateMemberSubjectUseCase() {
      return new GenerateMemberSubjectUseCase(providerCoreServerProvider.get());
    }

    private MemberCardPointDeductUseCase memberCardPointDeductUseCase() {
      return new MemberCardPointDeductUseCase(providerCoreServerProvider.get());
    }

    private QueryMemberCardInfoUseCase queryMemberCardInfoUseCase() {
      return new QueryMemberCardInfoUseCase(providerCoreServerProvider.get());
    }

    private CancelMemberConsumePaymentUseCase cancelMemberConsumePaymentUseCase() {
      return new CancelMemberConsumePaymentUseCase(providerCoreServerProvider.get());
    }

    private VerifyMemberCouponUseCase verifyMemberCouponUseCase() {
      return new VerifyMemberCouponUseCase(providerCoreServerProvider.get());
    }

    private ThirdCouponPreVerifyUseCase thirdCouponPreVerifyUseCase() {
      return new ThirdCouponPreVerifyUseCase(providerCoreServerProvider.get());
    }

    private ThirdCouponVerifyUseCase thirdCouponVerifyUseCase() {
      return new ThirdCouponVerifyUseCase(providerCoreServerProvider.get());
    }

    private QueryThirdCouponVerifyUseCase queryThirdCouponVerifyUseCase() {
      return new QueryThirdCouponVerifyUseCase(providerCoreServerProvider.get());
    }

    private GenerateThirdCouponSubjectUseCase generateThirdCouponSubjectUseCase() {
      return new GenerateThirdCouponSubjectUseCase(providerCoreServerProvider.get());
    }

    private GenerateGoodsDiscountSubjectUseCase generateGoodsDiscountSubjectUseCase() {
      return new GenerateGoodsDiscountSubjectUseCase(providerCoreServerProvider.get());
    }

    private GenerateOrderDiscountSubjectUseCase generateOrderDiscountSubjectUseCase() {
      return new GenerateOrderDiscountSubjectUseCase(providerCoreServerProvider.get());
    }

    private BackOutThirdCouponVerifyUseCase backOutThirdCouponVerifyUseCase() {
      return new BackOutThirdCouponVerifyUseCase(providerCoreServerProvider.get());
    }

    private GoodsCombinationDiscountUseCase goodsCombinationDiscountUseCase() {
      return new GoodsCombinationDiscountUseCase(providerCoreServerProvider.get());
    }

    private GenerateGiveSubjectUseCase generateGiveSubjectUseCase() {
      return new GenerateGiveSubjectUseCase(providerCoreServerProvider.get());
    }

    private CancelGiveGoodsUseCase cancelGiveGoodsUseCase() {
      return new CancelGiveGoodsUseCase(providerCoreServerProvider.get());
    }

    private SoldOutOccupyUseCase soldOutOccupyUseCase() {
      return new SoldOutOccupyUseCase(providerCoreServerProvider.get());
    }

    private QueryBusinessDailyReportUseCase queryBusinessDailyReportUseCase() {
      return new QueryBusinessDailyReportUseCase(providerCoreServerProvider.get());
    }

    private GenerateVoucherSubjectUseCase generateVoucherSubjectUseCase() {
      return new GenerateVoucherSubjectUseCase(providerCoreServerProvider.get());
    }

    private CustomerScanPaymentUseCase customerScanPaymentUseCase() {
      return new CustomerScanPaymentUseCase(providerCoreServerProvider.get());
    }

    private CreatePickCodeUseCase createPickCodeUseCase() {
      return new CreatePickCodeUseCase(providerCoreServerProvider.get());
    }

    private CouponCertificateCheckUseCase couponCertificateCheckUseCase() {
      return new CouponCertificateCheckUseCase(providerCoreServerProvider.get());
    }

    private QueryGiftCardUseCase queryGiftCardUseCase() {
      return new QueryGiftCardUseCase(providerCoreServerProvider.get());
    }

    private GiftCardConsumeUseCase giftCardConsumeUseCase() {
      return new GiftCardConsumeUseCase(providerCoreServerProvider.get());
    }

    private GenerateGiftCardSubjectUseCase generateGiftCardSubjectUseCase() {
      return new GenerateGiftCardSubjectUseCase(providerCoreServerProvider.get());
    }

    private GiftCardRollbackUseCase giftCardRollbackUseCase() {
      return new GiftCardRollbackUseCase(providerCoreServerProvider.get());
    }

    /**
     * The last three methods here feed WebRepository; ViewModelCImpl has its own
     * getCategoryAndGoodsUseCase and querySoldOutListUseCase for NormalMainViewModel.
     */
    private GetCategoryAndGoodsUseCase getCategoryAndGoodsUseCase() {
      return new GetCategoryAndGoodsUseCase(providerCoreServerProvider.get());
    }

    private QuerySoldOutListUseCase querySoldOutListUseCase() {
      return new QuerySoldOutListUseCase(providerCoreServerProvider.get());
    }

    private GetAccountAuthUseCase getAccountAuthUseCase() {
      return new GetAccountAuthUseCase(providerCoreServerProvider.get());
    }

    /**
     * Assigns every cached provider, pairing each field with the id whose switch case builds its
     * type. The unchecked cast in get() trusts this pairing, so a new binding needs an unused id
     * and a matching case.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final ApplicationModule applicationModuleParam) {
      // Assignment order does not matter here: a SwitchingProvider looks up other providers only
      // when get() runs, and by then every field has been assigned.
      this.providerRemoteServiceConfigProvider = DoubleCheck.provider(new SwitchingProvider<RemoteClientConfig>(singletonCImpl, 1));
      // CoreServer takes id 0 even though it is assigned second; the ids are only switch labels
      // and say nothing about creation order.
      this.providerCoreServerProvider = DoubleCheck.provider(new SwitchingProvider<CoreServer>(singletonCImpl, 0));
      this.provideMainScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 4));
      this.syncBasicDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SyncBasicDataRepository>(singletonCImpl, 5));
      this.printRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PrintRepository>(singletonCImpl, 6));
      this.mqttMessageProcessProvider = DoubleCheck.provider(new SwitchingProvider<MqttMessageProcess>(singletonCImpl, 3));
      this.timerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TimerRepository>(singletonCImpl, 7));
      this.providerTtsHelperProvider = DoubleCheck.provider(new SwitchingProvider<TtsHelper>(singletonCImpl, 8));
      // Id 2 builds BaseRepository; its many dependencies resolve through fields that are all set
      // before this method returns.
      this.baseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BaseRepository>(singletonCImpl, 2));
      // Ids 9 and 10 are the last root cases, so a new root binding would take id 11 and add case
      // 11 to the switch.
      this.payRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PayRepository>(singletonCImpl, 9));
      this.webRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WebRepository>(singletonCImpl, 10));
    }

    /**
     * App has no injected members, so there is nothing to set and the body is empty.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Returns an empty set, so no binding contributes a value for the fragment get-context flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Creates a new builder per call; each retained component built from it shares this root but
     * keeps its own lifecycle cache.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each service gets a fresh ServiceCImpl, while the objects injected into it still come from
     * this root's caches.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets WebRepository's injected field after construction: the TTS helper goes in through
     * WebRepository_MembersInjector, so it is present only after the constructor has returned.
     */
    private WebRepository injectWebRepository(WebRepository instance) {
      WebRepository_MembersInjector.injectTtsHelper(instance, providerTtsHelperProvider.get());
      return instance;
    }

    /**
     * One provider class serves all root bindings: the id selects the switch case, and the
     * unchecked cast relies on the id matching the type parameter chosen in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Values 0 through 10 have cases; any other value reaches the default branch.
       */
      private final int id;

      /**
       * Keeps a back-reference to the root, so get() reads the root's fields when it runs rather
       * than capturing values at construction.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads its dependencies back through singletonCImpl, so cached objects come
        // from their DoubleCheck wrappers and use cases are made fresh for this one build.
        switch (id) {
          case 0: // com.weltanix.lib_core.CoreServer 
          // Example chain: the first CoreServer request runs this case, which asks the config
          // provider (id 1) for its value before constructing, so the config is built and cached
          // on the way.
          return (T) ApplicationModule_ProviderCoreServerFactory.providerCoreServer(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providerRemoteServiceConfigProvider.get());

          case 1: // com.weltanix.lib_data.remote.RemoteClientConfig 
          // Built from ApplicationModule alone; it depends on no other binding.
          return (T) ApplicationModule_ProviderRemoteServiceConfigFactory.providerRemoteServiceConfig(singletonCImpl.applicationModule);

          case 2: // com.weltanix.pos.repo.BaseRepository 
          // Trace of a first call: the MQTT processor (id 3) pulls in the scope (4), CoreServer
          // (0), sync repository (5) and print repository (6). The timer (7) and TTS helper (8)
          // are created next, while the sync repository, CoreServer and scope are reused from
          // cache.
          return (T) new BaseRepository(singletonCImpl.mqttMessageProcessProvider.get(), singletonCImpl.timerRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.syncBasicDataRepositoryProvider.get(), singletonCImpl.providerTtsHelperProvider.get(), singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.provideMainScopeProvider.get());

          case 3: // com.weltanix.pos.push.MqttMessageProcess 
          // ServiceCImpl injects this same cached processor into MqttService, so push handling and
          // BaseRepository work with one instance.
          return (T) new MqttMessageProcess(singletonCImpl.provideMainScopeProvider.get(), singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.syncBasicDataRepositoryProvider.get(), singletonCImpl.printRepositoryProvider.get());

          case 4: // kotlinx.coroutines.CoroutineScope 
          // The root scope comes from ApplicationModule; view-model components build their own
          // scope from ViewModelModule instead.
          return (T) ApplicationModule_ProvideMainScopeFactory.provideMainScope(singletonCImpl.applicationModule);

          case 5: // com.weltanix.pos.repo.SyncBasicDataRepository 
          // Takes eighteen fresh use cases between the CoreServer and the scope, following the
          // constructor's parameter order.
          return (T) new SyncBasicDataRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.syncGoodsUseCase(), singletonCImpl.syncCategoryUseCase(), singletonCImpl.syncSubjectUseCase(), singletonCImpl.syncPracticeUseCase(), singletonCImpl.syncShopPracticeUseCase(), singletonCImpl.syncSideDishUseCase(), singletonCImpl.syncGoodsCombinationUseCase(), singletonCImpl.syncControlTemplateUseCase(), singletonCImpl.syncPrintTemplateUseCase(), singletonCImpl.downloadFileUseCase(), singletonCImpl.loginPosUseCase(), singletonCImpl.queryPresentationUseCase(), singletonCImpl.queryOrgBusinessParamUseCase(), singletonCImpl.syncVoiceUseCase(), singletonCImpl.syncMealTimeSlotUseCase(), singletonCImpl.queryTableNoListUseCase(), singletonCImpl.syncBasicUpdateInfoUseCase(), singletonCImpl.queryMemberTemplateInfoUseCase(), singletonCImpl.provideMainScopeProvider.get());

          case 6: // com.weltanix.pos.repo.PrintRepository 
          // Eight fresh print use cases. MqttMessageProcess, PayRepository, WebRepository,
          // PrinterViewModel and ShiftClassesViewModel all receive this one cached
          // PrintRepository.
          return (T) new PrintRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.syncPrinterUseCase(), singletonCImpl.printOrderUseCase(), singletonCImpl.printKitchenUseCase(), singletonCImpl.printCupStickerUseCase(), singletonCImpl.printMemberRechargeUseCase(), singletonCImpl.printDailyReportUseCase(), singletonCImpl.printShiftReportUseCase(), singletonCImpl.printInvoiceUseCase(), singletonCImpl.provideMainScopeProvider.get());

          case 7: // com.weltanix.pos.repo.TimerRepository 
          // The four timer-related use cases come last, after the Application, CoreServer and
          // scope.
          return (T) new TimerRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.provideMainScopeProvider.get(), singletonCImpl.timerUploadOrderUseCase(), singletonCImpl.heartDetectUseCase(), singletonCImpl.deleteOrderByDayUseCase(), singletonCImpl.repairOrderUseCase());

          case 8: // com.weltanix.lib_base.helper.TtsHelper 
          // Made by ApplicationModule from the Application; because it is cached, BaseRepository
          // and WebRepository hold the same helper.
          return (T) ApplicationModule_ProviderTtsHelperFactory.providerTtsHelper(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 9: // com.weltanix.pos.repo.PayRepository 
          // Largest constructor: Application, CoreServer, scope and thirty-four fresh use cases.
          // The cached PrintRepository is placed after the give-goods use cases and the cached
          // BaseRepository goes last, so a first call here can also build the whole BaseRepository
          // chain.
          return (T) new PayRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.provideMainScopeProvider.get(), singletonCImpl.generateCashSubjectUseCase(), singletonCImpl.saveOrderUseCase(), singletonCImpl.uploadOrderUseCase(), singletonCImpl.scanPaymentUseCase(), singletonCImpl.scanPaymentSubjectUseCase(), singletonCImpl.scanPaymentQueryUseCase(), singletonCImpl.generateSupplementPaymentSubjectUseCase(), singletonCImpl.memberCardConsumeUseCase(), singletonCImpl.memberCardConsumeQueryUseCase(), singletonCImpl.generateMemberSubjectUseCase(), singletonCImpl.memberCardPointDeductUseCase(), singletonCImpl.queryMemberCardInfoUseCase(), singletonCImpl.cancelMemberConsumePaymentUseCase(), singletonCImpl.verifyMemberCouponUseCase(), singletonCImpl.thirdCouponPreVerifyUseCase(), singletonCImpl.thirdCouponVerifyUseCase(), singletonCImpl.queryThirdCouponVerifyUseCase(), singletonCImpl.generateThirdCouponSubjectUseCase(), singletonCImpl.generateGoodsDiscountSubjectUseCase(), singletonCImpl.generateOrderDiscountSubjectUseCase(), singletonCImpl.backOutThirdCouponVerifyUseCase(), singletonCImpl.goodsCombinationDiscountUseCase(), singletonCImpl.generateGiveSubjectUseCase(), singletonCImpl.cancelGiveGoodsUseCase(), singletonCImpl.printRepositoryProvider.get(), singletonCImpl.soldOutOccupyUseCase(), singletonCImpl.queryBusinessDailyReportUseCase(), singletonCImpl.generateVoucherSubjectUseCase(), singletonCImpl.customerScanPaymentUseCase(), singletonCImpl.createPickCodeUseCase(), singletonCImpl.couponCertificateCheckUseCase(), singletonCImpl.queryGiftCardUseCase(), singletonCImpl.giftCardConsumeUseCase(), singletonCImpl.generateGiftCardSubjectUseCase(), singletonCImpl.giftCardRollbackUseCase(), singletonCImpl.baseRepositoryProvider.get());

          case 10: // com.weltanix.pos.repo.WebRepository 
          // Two steps. WebRepository_Factory.newInstance runs the constructor with the
          // Application, three use cases, the print repository, the CoreServer and the scope.
          // injectWebRepository then sets the TTS helper before the result reaches the cache.
          return (T) singletonCImpl.injectWebRepository(WebRepository_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getCategoryAndGoodsUseCase(), singletonCImpl.querySoldOutListUseCase(), singletonCImpl.getAccountAuthUseCase(), singletonCImpl.printRepositoryProvider.get(), singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.provideMainScopeProvider.get()));

          // Reached only by an id that initialize() does not assign; the AssertionError carries
          // that id, so a mismatch shows up on the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds activity-retained components; it needs no runtime argument, so its build() has no
   * requirement to check.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Only the root is needed, since the retained component is the first level below it.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Each call makes a separate retained component with its own cached lifecycle.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds an activity component under a given retained component; the Activity must be supplied
   * before build().
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by activity(); build() fails while it is still null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws if activity() was never called; ActivityCImpl's constructor receives the Activity
      // but keeps only the ancestor references.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries the full ancestor chain so the fragment component can hand the same references on to
   * its view builders.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Requires fragment() first; like the other child builders, it throws rather than build a
      // component without its seed object.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the component for a view inside a fragment, keeping all four ancestors.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Checks that the view was set, then passes it to the new component together with the four
      // ancestors.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component directly under an activity, with no fragment in between.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one view-model component; both the SavedStateHandle and the ViewModelLifecycle must be
   * set.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both seed values come through the setters below, which may be called in either order.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // The two checks run in this order, so when neither value is set, the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelModule is created for each build, so each view-model component has its own
      // module and therefore its own cached coroutine scope.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new ViewModelModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds service components; the Service must be set first.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws if service() was never called; the Service is passed to the component's
      // constructor.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views hosted in a fragment; it keeps its four ancestors and declares no bindings
   * of its own.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Alias of this, matching the self-reference pattern of the other components.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component: reuses its activity's view-model factory and creates builders for views
   * inside the fragment.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's view models use the same key set and
     * the same kind of ViewModelCBuilder as its activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component to the new builder as the fourth ancestor.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * View component under an activity; it holds only ancestor references.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component: exposes the view-model keys and builders and creates fragment and view
   * children. It also has an inject method for each activity, and none of them sets any field.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the key set with a fresh ViewModelCBuilder; both are rebuilt on every call, so no
      // factory state carries over between calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Eleven keys, one for each entry in ViewModelCImpl's map; adding a view model means adding
      // both its key here and its entry in getHiltViewModelMap.
      return ImmutableSet.<String>of(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NormalMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PresentationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PrinterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuickPayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScaleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShiftClassesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WebViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // New builder on every call, tied to this activity's retained component rather than to the
      // activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The new fragment builder gets this activity as its parent, which is how fragments reach
      // the activity's view-model factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Like the other activity inject methods below, this has no members to set, so the body is
     * empty.
     */
    @Override
    public void injectDebugEntryActivity(DebugEntryActivity debugEntryActivity) {
    }

    @Override
    public void injectDevSettingActivity(DevSettingActivity devSettingActivity) {
    }

    @Override
    public void injectGroupMealConsumeActivity(
        GroupMealConsumeActivity groupMealConsumeActivity) {
    }

    @Override
    public void injectHotfixOrderActivity(HotfixOrderActivity hotfixOrderActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectNormalMainActivity(NormalMainActivity normalMainActivity) {
    }

    @Override
    public void injectScanActivity(ScanActivity scanActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectUsbAttachReceiverActivity(UsbAttachReceiverActivity usbAttachReceiverActivity) {
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
    }
  }

  /**
   * View-model component, made once per ViewModelCBuilder.build(). It holds one provider per view
   * model plus a cached coroutine scope that every view model from this component receives through
   * field injection.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final ViewModelModule viewModelModule;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The view-model provider fields are plain SwitchingProviders without DoubleCheck, so each
     * get() constructs a new view model.
     */
    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<NormalMainViewModel> normalMainViewModelProvider;

    private Provider<OrderViewModel> orderViewModelProvider;

    private Provider<PresentationViewModel> presentationViewModelProvider;

    private Provider<PrinterViewModel> printerViewModelProvider;

    private Provider<QuickPayViewModel> quickPayViewModelProvider;

    private Provider<ScaleViewModel> scaleViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<ShiftClassesViewModel> shiftClassesViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<WebViewModel> webViewModelProvider;

    /**
     * The only cached provider in this component; every view model built here gets this same
     * scope, which is distinct from the root's application scope.
     */
    private Provider<CoroutineScope> provideMainScopeProvider;

    /**
     * The SavedStateHandle and lifecycle are passed on to initialize() but not stored in any
     * field.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ViewModelModule viewModelModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Kept because case 1 of the switch reads it to build the scope.
      this.viewModelModule = viewModelModuleParam;


      initialize(viewModelModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Like the root's methods, each use-case method here makes a new object on every call, backed
     * by the root's single cached CoreServer.
     */
    private QueryDeviceAndRegisterDeviceUseCase queryDeviceAndRegisterDeviceUseCase() {
      return new QueryDeviceAndRegisterDeviceUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * Same name and type as a root method; LoginViewModel gets its instance from this one, and
     * TimerRepository gets its instance from the root's.
     */
    private DeleteOrderByDayUseCase deleteOrderByDayUseCase() {
      return new DeleteOrderByDayUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private QueryPettyCashUseCase queryPettyCashUseCase() {
      return new QueryPettyCashUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * Also mirrors a root method: TimerRepository uses the root copy, and LoginViewModel uses this
     * one.
     */
    private HeartDetectUseCase heartDetectUseCase() {
      return new HeartDetectUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * Offline login goes to LoginViewModel; the root's online login use case goes only to the sync
     * repository.
     */
    private OfflineLoginPosUseCase offlineLoginPosUseCase() {
      return new OfflineLoginPosUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * Both LoginViewModel and SplashViewModel call this, and each gets its own instance from a
     * separate call.
     */
    private QueryOemInfoUseCase queryOemInfoUseCase() {
      return new QueryOemInfoUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * NormalMainViewModel uses this copy; WebRepository uses the root's method of the same name.
     */
    private GetCategoryAndGoodsUseCase getCategoryAndGoodsUseCase() {
      return new GetCategoryAndGoodsUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private GetShopPracticeUseCase getShopPracticeUseCase() {
      return new GetShopPracticeUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private GetSubjectUseCase getSubjectUseCase() {
      return new GetSubjectUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * The four call-queue use cases from here through pickUpFoodUseCase all go to
     * NormalMainViewModel.
     */
    private QueryCallListUseCase queryCallListUseCase() {
      return new QueryCallListUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private QueryCallDetailUseCase queryCallDetailUseCase() {
      return new QueryCallDetailUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private CallNumberUseCase callNumberUseCase() {
      return new CallNumberUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private MakeCompleteOrderUseCase makeCompleteOrderUseCase() {
      return new MakeCompleteOrderUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private PickUpFoodUseCase pickUpFoodUseCase() {
      return new PickUpFoodUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private QuerySoldOutListUseCase querySoldOutListUseCase() {
      return new QuerySoldOutListUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * The member-consume security, petty-cash, daily-settle, password and temporary-auth use cases
     * go to NormalMainViewModel as well.
     */
    private GetMemberConsumeSecurityUseCase getMemberConsumeSecurityUseCase() {
      return new GetMemberConsumeSecurityUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private SavePettyCashUseCase savePettyCashUseCase() {
      return new SavePettyCashUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private QueryDailySettleUseCase queryDailySettleUseCase() {
      return new QueryDailySettleUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private DailySettleUseCase dailySettleUseCase() {
      return new DailySettleUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private ChangePasswordUseCase changePasswordUseCase() {
      return new ChangePasswordUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private QueryTempAccountAuthUseCase queryTempAccountAuthUseCase() {
      return new QueryTempAccountAuthUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * The methods from here through alipayCashPaymentUseCase feed OrderViewModel.
     * QuickPayViewModel calls several of them too and gets separate instances.
     */
    private DeleteGoodsCouponUseCase deleteGoodsCouponUseCase() {
      return new DeleteGoodsCouponUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private AddGoodsUseCase addGoodsUseCase() {
      return new AddGoodsUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private DeleteOrderUseCase deleteOrderUseCase() {
      return new DeleteOrderUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private QueryLastOrderUseCase queryLastOrderUseCase() {
      return new QueryLastOrderUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private QueryOnAccountOrderUseCase queryOnAccountOrderUseCase() {
      return new QueryOnAccountOrderUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private ExecutePromotionUseCase executePromotionUseCase() {
      return new ExecutePromotionUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private GeneratePromotionSubjectUseCase generatePromotionSubjectUseCase() {
      return new GeneratePromotionSubjectUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private QueryBusinessDictUseCase queryBusinessDictUseCase() {
      return new QueryBusinessDictUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private HotfixOrderUseCase hotfixOrderUseCase() {
      return new HotfixOrderUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * Mirrors the root's uploadOrderUseCase; OrderViewModel uses this copy, and PayRepository uses
     * the root's.
     */
    private UploadOrderUseCase uploadOrderUseCase() {
      return new UploadOrderUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private AddGoodsByThirdCouponUseCase addGoodsByThirdCouponUseCase() {
      return new AddGoodsByThirdCouponUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private CancelScanPaymentUseCase cancelScanPaymentUseCase() {
      return new CancelScanPaymentUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private CheckSoldOutUseCase checkSoldOutUseCase() {
      return new CheckSoldOutUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private DeleteUnmarketableGoodsUseCase deleteUnmarketableGoodsUseCase() {
      return new DeleteUnmarketableGoodsUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private MoneyWipeZeroUseCase moneyWipeZeroUseCase() {
      return new MoneyWipeZeroUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private AlipayMemberPaymentUseCase alipayMemberPaymentUseCase() {
      return new AlipayMemberPaymentUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private VerifyCombinationUseCase verifyCombinationUseCase() {
      return new VerifyCombinationUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private AlipayCashPaymentUseCase alipayCashPaymentUseCase() {
      return new AlipayCashPaymentUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * This method and getGroupMealGoodsListUseCase are called only when building
     * QuickPayViewModel.
     */
    private GetSelfConsumeSubjectUseCase getSelfConsumeSubjectUseCase() {
      return new GetSelfConsumeSubjectUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private GetGroupMealGoodsListUseCase getGroupMealGoodsListUseCase() {
      return new GetGroupMealGoodsListUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * Called only when building SettingViewModel.
     */
    private UpdateTakeoutStatusUseCase updateTakeoutStatusUseCase() {
      return new UpdateTakeoutStatusUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * The four methods from here through queryShopClerkUseCase feed ShiftClassesViewModel.
     */
    private QueryShiftRecordUseCase queryShiftRecordUseCase() {
      return new QueryShiftRecordUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private QueryShiftSummaryUseCase queryShiftSummaryUseCase() {
      return new QueryShiftSummaryUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private ShiftClassesUseCase shiftClassesUseCase() {
      return new ShiftClassesUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    private QueryShopClerkUseCase queryShopClerkUseCase() {
      return new QueryShopClerkUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * Called only when building SplashViewModel.
     */
    private CheckVersionUseCase checkVersionUseCase() {
      return new CheckVersionUseCase(singletonCImpl.providerCoreServerProvider.get());
    }

    /**
     * Wires the providers; only the scope provider (id 1) is wrapped in DoubleCheck, so every
     * other provider here builds a new view model on each get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ViewModelModule viewModelModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Assigned first, though any order would work, because SwitchingProviders resolve their
      // dependencies only when get() runs.
      this.provideMainScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1));
      // The view models take ids 0 and 2 through 11 because the scope holds id 1; the only rule is
      // that each id matches its switch case.
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.normalMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.presentationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.printerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.quickPayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.scaleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.shiftClassesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.webViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    /**
     * Maps each key to its provider, and the raw Provider casts let a Provider<LoginViewModel> and
     * the others sit in a map typed Provider<ViewModel>. The keys spell each class's fully
     * qualified name, so a renamed or moved view model needs its key changed here. The map is
     * rebuilt on every call but holds the same provider objects, and Guava's build() throws if two
     * entries share a key.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(11).put("com.weltanix.pos.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.weltanix.pos.viewmodel.NormalMainViewModel", ((Provider) normalMainViewModelProvider)).put("com.weltanix.pos.viewmodel.OrderViewModel", ((Provider) orderViewModelProvider)).put("com.weltanix.pos.viewmodel.PresentationViewModel", ((Provider) presentationViewModelProvider)).put("com.weltanix.pos.viewmodel.PrinterViewModel", ((Provider) printerViewModelProvider)).put("com.weltanix.pos.viewmodel.QuickPayViewModel", ((Provider) quickPayViewModelProvider)).put("com.weltanix.pos.viewmodel.ScaleViewModel", ((Provider) scaleViewModelProvider)).put("com.weltanix.pos.viewmodel.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.weltanix.pos.viewmodel.ShiftClassesViewModel", ((Provider) shiftClassesViewModelProvider)).put("com.weltanix.pos.viewmodel.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.weltanix.pos.viewmodel.WebViewModel", ((Provider) webViewModelProvider)).build();
    }

    /**
     * Each inject method sets BaseViewModel's scope field after the constructor returns, so a view
     * model's constructor cannot yet see this scope. Every view model from one component receives
     * the same cached scope.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    private NormalMainViewModel injectNormalMainViewModel(NormalMainViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    private OrderViewModel injectOrderViewModel(OrderViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    private PresentationViewModel injectPresentationViewModel(PresentationViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    private PrinterViewModel injectPrinterViewModel(PrinterViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    private QuickPayViewModel injectQuickPayViewModel(QuickPayViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    private ScaleViewModel injectScaleViewModel(ScaleViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    private SettingViewModel injectSettingViewModel(SettingViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    private ShiftClassesViewModel injectShiftClassesViewModel(ShiftClassesViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    private WebViewModel injectWebViewModel(WebViewModel instance) {
      BaseViewModel_MembersInjector.injectScope(instance, provideMainScopeProvider.get());
      return instance;
    }

    /**
     * Switch-based provider for this component: id 1 is the scope, and the other ids up to 11 are
     * the eleven view models. Each view model is built through its factory and then passed to its
     * matching inject method.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; it selects the switch case on every get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases draw from two places: singletonCImpl for cached root objects and the root's
        // use-case methods, and viewModelCImpl for this component's use-case methods, scope and
        // inject methods.
        switch (id) {
          case 0: // com.weltanix.pos.viewmodel.LoginViewModel 
          // Six fresh use cases sit between the CoreServer and the cached BaseRepository; the
          // result is returned only after injectLoginViewModel has set its scope.
          return (T) viewModelCImpl.injectLoginViewModel(LoginViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providerCoreServerProvider.get(), viewModelCImpl.queryDeviceAndRegisterDeviceUseCase(), viewModelCImpl.deleteOrderByDayUseCase(), viewModelCImpl.queryPettyCashUseCase(), viewModelCImpl.heartDetectUseCase(), viewModelCImpl.offlineLoginPosUseCase(), viewModelCImpl.queryOemInfoUseCase(), singletonCImpl.baseRepositoryProvider.get()));

          case 1: // kotlinx.coroutines.CoroutineScope 
          // Built from this component's ViewModelModule, so separate view-model components get
          // separate scopes.
          return (T) ViewModelModule_ProvideMainScopeFactory.provideMainScope(viewModelCImpl.viewModelModule);

          case 2: // com.weltanix.pos.viewmodel.NormalMainViewModel 
          // Fifteen fresh use cases, with the CoreServer and Application placed after the
          // thirteenth. This is the only view model that also receives the root's application
          // scope as a constructor argument, in addition to the component scope set by injection.
          return (T) viewModelCImpl.injectNormalMainViewModel(NormalMainViewModel_Factory.newInstance(viewModelCImpl.getCategoryAndGoodsUseCase(), viewModelCImpl.getShopPracticeUseCase(), viewModelCImpl.getSubjectUseCase(), viewModelCImpl.queryCallListUseCase(), viewModelCImpl.queryCallDetailUseCase(), viewModelCImpl.callNumberUseCase(), viewModelCImpl.makeCompleteOrderUseCase(), viewModelCImpl.pickUpFoodUseCase(), viewModelCImpl.querySoldOutListUseCase(), viewModelCImpl.getMemberConsumeSecurityUseCase(), viewModelCImpl.savePettyCashUseCase(), viewModelCImpl.queryDailySettleUseCase(), viewModelCImpl.dailySettleUseCase(), singletonCImpl.providerCoreServerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.changePasswordUseCase(), viewModelCImpl.queryTempAccountAuthUseCase(), singletonCImpl.provideMainScopeProvider.get(), singletonCImpl.baseRepositoryProvider.get()));

          case 3: // com.weltanix.pos.viewmodel.OrderViewModel 
          // Eighteen fresh use cases, with the cached CoreServer, BaseRepository and PayRepository
          // placed after the fourteenth. Building it can therefore trigger the whole PayRepository
          // chain on first use.
          return (T) viewModelCImpl.injectOrderViewModel(OrderViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.deleteGoodsCouponUseCase(), viewModelCImpl.addGoodsUseCase(), viewModelCImpl.deleteOrderUseCase(), viewModelCImpl.queryLastOrderUseCase(), viewModelCImpl.queryOnAccountOrderUseCase(), viewModelCImpl.executePromotionUseCase(), viewModelCImpl.generatePromotionSubjectUseCase(), viewModelCImpl.queryBusinessDictUseCase(), viewModelCImpl.hotfixOrderUseCase(), viewModelCImpl.uploadOrderUseCase(), viewModelCImpl.addGoodsByThirdCouponUseCase(), viewModelCImpl.cancelScanPaymentUseCase(), viewModelCImpl.checkSoldOutUseCase(), viewModelCImpl.deleteUnmarketableGoodsUseCase(), singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.baseRepositoryProvider.get(), singletonCImpl.payRepositoryProvider.get(), viewModelCImpl.moneyWipeZeroUseCase(), viewModelCImpl.alipayMemberPaymentUseCase(), viewModelCImpl.verifyCombinationUseCase(), viewModelCImpl.alipayCashPaymentUseCase()));

          case 4: // com.weltanix.pos.viewmodel.PresentationViewModel 
          // Needs only the two cached root objects, so nothing else is created besides the view
          // model itself.
          return (T) viewModelCImpl.injectPresentationViewModel(PresentationViewModel_Factory.newInstance(singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.baseRepositoryProvider.get()));

          case 5: // com.weltanix.pos.viewmodel.PrinterViewModel 
          // Asks the root for WebRepository, so the first PrinterViewModel may be what creates and
          // caches it, including its TTS field injection.
          return (T) viewModelCImpl.injectPrinterViewModel(PrinterViewModel_Factory.newInstance(singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.printRepositoryProvider.get(), singletonCImpl.webRepositoryProvider.get(), singletonCImpl.baseRepositoryProvider.get()));

          case 6: // com.weltanix.pos.viewmodel.QuickPayViewModel 
          // Seven fresh use cases; the delete, last-order, promotion and sold-out ones are
          // separate instances from any OrderViewModel's, since each call makes a new object.
          return (T) viewModelCImpl.injectQuickPayViewModel(QuickPayViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.deleteOrderUseCase(), viewModelCImpl.queryLastOrderUseCase(), viewModelCImpl.executePromotionUseCase(), viewModelCImpl.generatePromotionSubjectUseCase(), viewModelCImpl.checkSoldOutUseCase(), singletonCImpl.providerCoreServerProvider.get(), viewModelCImpl.getSelfConsumeSubjectUseCase(), viewModelCImpl.getGroupMealGoodsListUseCase(), singletonCImpl.baseRepositoryProvider.get(), singletonCImpl.payRepositoryProvider.get()));

          case 7: // com.weltanix.pos.viewmodel.ScaleViewModel 
          return (T) viewModelCImpl.injectScaleViewModel(ScaleViewModel_Factory.newInstance(singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.baseRepositoryProvider.get()));

          case 8: // com.weltanix.pos.viewmodel.SettingViewModel 
          // One fresh use case plus the cached CoreServer and BaseRepository.
          return (T) viewModelCImpl.injectSettingViewModel(SettingViewModel_Factory.newInstance(viewModelCImpl.updateTakeoutStatusUseCase(), singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.baseRepositoryProvider.get()));

          case 9: // com.weltanix.pos.viewmodel.ShiftClassesViewModel 
          // Four fresh shift use cases, followed by the CoreServer, the Application, the cached
          // PrintRepository and the cached BaseRepository.
          return (T) viewModelCImpl.injectShiftClassesViewModel(ShiftClassesViewModel_Factory.newInstance(viewModelCImpl.queryShiftRecordUseCase(), viewModelCImpl.queryShiftSummaryUseCase(), viewModelCImpl.shiftClassesUseCase(), viewModelCImpl.queryShopClerkUseCase(), singletonCImpl.providerCoreServerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.printRepositoryProvider.get(), singletonCImpl.baseRepositoryProvider.get()));

          case 10: // com.weltanix.pos.viewmodel.SplashViewModel 
          // The download use case comes from the root's method; the version and OEM use cases come
          // from this component's methods.
          return (T) viewModelCImpl.injectSplashViewModel(SplashViewModel_Factory.newInstance(viewModelCImpl.checkVersionUseCase(), singletonCImpl.downloadFileUseCase(), viewModelCImpl.queryOemInfoUseCase(), singletonCImpl.providerCoreServerProvider.get(), singletonCImpl.baseRepositoryProvider.get()));

          case 11: // com.weltanix.pos.viewmodel.WebViewModel 
          // Shares the root's cached WebRepository with every PrinterViewModel.
          return (T) viewModelCImpl.injectWebViewModel(WebViewModel_Factory.newInstance(singletonCImpl.webRepositoryProvider.get(), singletonCImpl.baseRepositoryProvider.get()));

          // Any id outside 0 to 11 throws an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component whose only inject target is MqttService; it stores no per-service state.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMqttService(MqttService mqttService) {
      // Delegates to the private helper, which fills the fields and returns the same instance.
      injectMqttService2(mqttService);
    }

    /**
     * Sets three fields in turn: the cached CoreServer, the Application, then the cached
     * MqttMessageProcess. The last one also builds the sync and print repositories if nothing has
     * requested them yet.
     */
    private MqttService injectMqttService2(MqttService instance) {
      MqttService_MembersInjector.injectCoreServer(instance, singletonCImpl.providerCoreServerProvider.get());
      MqttService_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      MqttService_MembersInjector.injectMqttMessageProcess(instance, singletonCImpl.mqttMessageProcessProvider.get());
      return instance;
    }
  }

  /**
   * Activity-retained component: holds one cached ActivityRetainedLifecycle and builds activity
   * components that share it.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck-cached, so every call to getActivityRetainedLifecycle on one component returns
     * the same instance.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Runs from the constructor, so the provider exists before any activity builder can be
      // created from this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity components built through this builder share this retained component, and through
      // it the same lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle and later calls return the cached instance.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider, since this component has only one binding, at id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Takes no arguments; each retained component's DoubleCheck wrapper calls this once and
          // keeps its own result.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
