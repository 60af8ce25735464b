/*
 * Builds PayRepository instances for dependency injection by holding one javax.inject Provider for
 * each of the 39 constructor arguments and resolving all of them whenever an instance is
 * requested. The static create method wraps the providers into a factory. Each call to get pulls
 * one value from every provider in a fixed order and hands them to newInstance, which calls the
 * PayRepository constructor by position. The providers are stored once and only read afterwards,
 * so the factory has no state that changes. Nothing is resolved until get runs. The argument order
 * in the constructor, create, get and newInstance must stay aligned with the PayRepository
 * constructor.
 */
package com.weltanix.pos.repo;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.goods.GoodsCombinationDiscountUseCase;
import com.weltanix.lib_core.usecase.goods.SoldOutOccupyUseCase;
import com.weltanix.lib_core.usecase.member.GiftCardConsumeUseCase;
import com.weltanix.lib_core.usecase.member.GiftCardRollbackUseCase;
import com.weltanix.lib_core.usecase.member.MemberCardConsumeQueryUseCase;
import com.weltanix.lib_core.usecase.member.MemberCardConsumeUseCase;
import com.weltanix.lib_core.usecase.member.MemberCardPointDeductUseCase;
import com.weltanix.lib_core.usecase.member.QueryGiftCardUseCase;
import com.weltanix.lib_core.usecase.member.QueryMemberCardInfoUseCase;
import com.weltanix.lib_core.usecase.member.VerifyMemberCouponUseCase;
import com.weltanix.lib_core.usecase.order.CreatePickCodeUseCase;
import com.weltanix.lib_core.usecase.order.SaveOrderUseCase;
import com.weltanix.lib_core.usecase.order.UploadOrderUseCase;
import com.weltanix.lib_core.usecase.store.QueryBusinessDailyReportUseCase;
import com.weltanix.lib_core.usecase.subject.BackOutThirdCouponVerifyUseCase;
import com.weltanix.lib_core.usecase.subject.CancelGiveGoodsUseCase;
import com.weltanix.lib_core.usecase.subject.CancelMemberConsumePaymentUseCase;
import com.weltanix.lib_core.usecase.subject.CouponCertificateCheckUseCase;
import com.weltanix.lib_core.usecase.subject.CustomerScanPaymentUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateCashSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateGiftCardSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateGiveSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateGoodsDiscountSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateMemberSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateOrderDiscountSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateSupplementPaymentSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateThirdCouponSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GenerateVoucherSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.QueryThirdCouponVerifyUseCase;
import com.weltanix.lib_core.usecase.subject.ScanPaymentQueryUseCase;
import com.weltanix.lib_core.usecase.subject.ScanPaymentSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.ScanPaymentUseCase;
import com.weltanix.lib_core.usecase.subject.ThirdCouponPreVerifyUseCase;
import com.weltanix.lib_core.usecase.subject.ThirdCouponVerifyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * As a dagger Factory this class is itself a Provider of PayRepository, so it can be used wherever
 * a Provider<PayRepository> is expected. Whether callers share one repository or get a new one
 * each time is decided by whatever wraps this factory, because get here always constructs a new
 * object.
 */
public final class PayRepository_Factory implements Factory<PayRepository> {
  /**
   * Supplies the Application that becomes the first PayRepository constructor argument.
   */
  private final Provider<Application> ctxProvider;

  /**
   * Supplies the CoreServer, the second constructor argument.
   */
  private final Provider<CoreServer> coreServerProvider;

  /**
   * Supplies the CoroutineScope handed to the repository as the third argument. How long that
   * scope lives, and whether other objects share it, depends on its binding and not on this
   * factory.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * From here on the use-case providers are stored in the same order as the constructor parameters
   * and the newInstance arguments. Keeping that order makes it easy to match positions across the
   * long lists.
   */
  private final Provider<GenerateCashSubjectUseCase> generateCashSubjectUseCaseProvider;

  /**
   * The save-order provider and the next upload-order provider fill arguments five and six. Both
   * are resolved on every get, whichever of them the repository later uses.
   */
  private final Provider<SaveOrderUseCase> saveOrderUseCaseProvider;

  private final Provider<UploadOrderUseCase> uploadOrderUseCaseProvider;

  /**
   * This provider, the scan payment subject provider and the scan payment query provider are
   * passed one after another as arguments 7 to 9.
   */
  private final Provider<ScanPaymentUseCase> scanPaymentUseCaseProvider;

  private final Provider<ScanPaymentSubjectUseCase> scanPaymentSubjectUseCaseProvider;

  private final Provider<ScanPaymentQueryUseCase> scanPaymentQueryUseCaseProvider;

  /**
   * The field name drops the Generate prefix of its type, GenerateSupplementPaymentSubjectUseCase.
   * The declared type, not the name, decides which binding fills it.
   */
  private final Provider<GenerateSupplementPaymentSubjectUseCase> supplementPaymentSubjectUseCaseProvider;

  private final Provider<MemberCardConsumeUseCase> memberCardConsumeUseCaseProvider;

  private final Provider<MemberCardConsumeQueryUseCase> memberCardConsumeQueryUseCaseProvider;

  private final Provider<GenerateMemberSubjectUseCase> generateMemberSubjectUseCaseProvider;

  private final Provider<MemberCardPointDeductUseCase> memberCardPointDeductUseCaseProvider;

  /**
   * Named memberCardInfo but typed QueryMemberCardInfoUseCase. It feeds the fifteenth
   * PayRepository constructor argument.
   */
  private final Provider<QueryMemberCardInfoUseCase> memberCardInfoUseCaseProvider;

  private final Provider<CancelMemberConsumePaymentUseCase> cancelMemberConsumePaymentUseCaseProvider;

  private final Provider<VerifyMemberCouponUseCase> verifyMemberCouponUseCaseProvider;

  /**
   * The third-party coupon providers for pre-verify, verify and query-verify are passed as
   * arguments 18 to 20. Their subject generator follows at 21, and the back-out use case is
   * separated from them at 24.
   */
  private final Provider<ThirdCouponPreVerifyUseCase> thirdCouponPreVerifyUseCaseProvider;

  private final Provider<ThirdCouponVerifyUseCase> thirdCouponVerifyUseCaseProvider;

  private final Provider<QueryThirdCouponVerifyUseCase> queryThirdCouponVerifyUseCaseProvider;

  private final Provider<GenerateThirdCouponSubjectUseCase> generateThirdCouponSubjectUseCaseProvider;

  /**
   * Holds GenerateGoodsDiscountSubjectUseCase despite the shorter name. It and the next field,
   * typed GenerateOrderDiscountSubjectUseCase, are passed in goods-then-order sequence as
   * arguments 22 and 23.
   */
  private final Provider<GenerateGoodsDiscountSubjectUseCase> goodsDiscountUseCaseProvider;

  private final Provider<GenerateOrderDiscountSubjectUseCase> orderDiscountUseCaseProvider;

  private final Provider<BackOutThirdCouponVerifyUseCase> backOutThirdCouponVerifyUseCaseProvider;

  /**
   * Typed GoodsCombinationDiscountUseCase although the name omits Discount, and passed as argument
   * 25.
   */
  private final Provider<GoodsCombinationDiscountUseCase> goodsCombinationUseCaseProvider;

  private final Provider<GenerateGiveSubjectUseCase> generateGiveSubjectUseCaseProvider;

  private final Provider<CancelGiveGoodsUseCase> cancelGiveGoodsUseCaseProvider;

  /**
   * Unlike its neighbours, this supplies another repository, PrintRepository, rather than a use
   * case. It is resolved in the same get call as everything else, so every PayRepository built
   * here also triggers a PrintRepository lookup through this provider.
   */
  private final Provider<PrintRepository> printRepositoryProvider;

  private final Provider<SoldOutOccupyUseCase> soldOutOccupyUseCaseProvider;

  private final Provider<QueryBusinessDailyReportUseCase> queryBusinessDailyReportUseCaseProvider;

  /**
   * Typed GenerateVoucherSubjectUseCase and passed as argument 31.
   */
  private final Provider<GenerateVoucherSubjectUseCase> voucherSubjectUseCaseProvider;

  /**
   * Customer scan payment is passed as argument 32, apart from the three scan payment providers at
   * positions 7 to 9.
   */
  private final Provider<CustomerScanPaymentUseCase> customerScanPaymentUseCaseProvider;

  /**
   * Typed CreatePickCodeUseCase and passed as argument 33, between customer scan payment and the
   * coupon certificate check.
   */
  private final Provider<CreatePickCodeUseCase> createPickCodeUseCaseProvider;

  private final Provider<CouponCertificateCheckUseCase> couponCertificateCheckUseCaseProvider;

  /**
   * This gift card provider and the next three are passed together as arguments 35 to 38, just
   * before the base repository.
   */
  private final Provider<QueryGiftCardUseCase> queryGiftCardUseCaseProvider;

  private final Provider<GiftCardConsumeUseCase> giftCardConsumeUseCaseProvider;

  private final Provider<GenerateGiftCardSubjectUseCase> generateGiftCardSubjectUseCaseProvider;

  private final Provider<GiftCardRollbackUseCase> giftCardRollbackUseCaseProvider;

  /**
   * Supplies the BaseRepository given as the last, thirty-ninth, constructor argument. The name is
   * generic, but the declared type is BaseRepository.
   */
  private final Provider<BaseRepository> repositoryProvider;

  /**
   * Stores each provider without calling it, so constructing the factory creates no dependency and
   * cannot fail because of a dependency's own construction. A null provider is accepted here and
   * only shows up as a NullPointerException when get dereferences it.
   */
  public PayRepository_Factory(Provider<Application> ctxProvider,
      Provider<CoreServer> coreServerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<GenerateCashSubjectUseCase> generateCashSubjectUseCaseProvider,
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<UploadOrderUseCase> uploadOrderUseCaseProvider,
      Provider<ScanPaymentUseCase> scanPaymentUseCaseProvider,
      Provider<ScanPaymentSubjectUseCase> scanPaymentSubjectUseCaseProvider,
      Provider<ScanPaymentQueryUseCase> scanPaymentQueryUseCaseProvider,
      Provider<GenerateSupplementPaymentSubjectUseCase> supplementPaymentSubjectUseCaseProvider,
      Provider<MemberCardConsumeUseCase> memberCardConsumeUseCaseProvider,
      Provider<MemberCardConsumeQueryUseCase> memberCardConsumeQueryUseCaseProvider,
      Provider<GenerateMemberSubjectUseCase> generateMemberSubjectUseCaseProvider,
      Provider<MemberCardPointDeductUseCase> memberCardPointDeductUseCaseProvider,
      Provider<QueryMemberCardInfoUseCase> memberCardInfoUseCaseProvider,
      Provider<CancelMemberConsumePaymentUseCase> cancelMemberConsumePaymentUseCaseProvider,
      Provider<VerifyMemberCouponUseCase> verifyMemberCouponUseCaseProvider,
      Provider<ThirdCouponPreVerifyUseCase> thirdCouponPreVerifyUseCaseProvider,
      Provider<ThirdCouponVerifyUseCase> thirdCouponVerifyUseCaseProvider,
      Provider<QueryThirdCouponVerifyUseCase> queryThirdCouponVerifyUseCaseProvider,
      Provider<GenerateThirdCouponSubjectUseCase> generateThirdCouponSubjectUseCaseProvider,
      Provider<GenerateGoodsDiscountSubjectUseCase> goodsDiscountUseCaseProvider,
      Provider<GenerateOrderDiscountSubjectUseCase> orderDiscountUseCaseProvider,
      Provider<BackOutThirdCouponVerifyUseCase> backOutThirdCouponVerifyUseCaseProvider,
      Provider<GoodsCombinationDiscountUseCase> goodsCombinationUseCaseProvider,
      Provider<GenerateGiveSubjectUseCase> generateGiveSubjectUseCaseProvider,
      Provider<CancelGiveGoodsUseCase> cancelGiveGoodsUseCaseProvider,
      Provider<PrintRepository> printRepositoryProvider,
      Provider<SoldOutOccupyUseCase> soldOutOccupyUseCaseProvider,
      Provider<QueryBusinessDailyReportUseCase> queryBusinessDailyReportUseCaseProvider,
      Provider<GenerateVoucherSubjectUseCase> voucherSubjectUseCaseProvider,
      Provider<CustomerScanPaymentUseCase> customerScanPaymentUseCaseProvider,
      Provider<CreatePickCodeUseCase> createPickCodeUseCaseProvider,
      Provider<CouponCertificateCheckUseCase> couponCertificateCheckUseCaseProvider,
      Provider<QueryGiftCardUseCase> queryGiftCardUseCaseProvider,
      Provider<GiftCardConsumeUseCase> giftCardConsumeUseCaseProvider,
      Provider<GenerateGiftCardSubjectUseCase> generateGiftCardSubjectUseCaseProvider,
      Provider<GiftCardRollbackUseCase> giftCardRollbackUseCaseProvider,
      Provider<BaseRepository> repositoryProvider) {
    // The assignments follow the parameter list order, which keeps a visual one-to-one check
    // against the signature easy.
    this.ctxProvider = ctxProvider;
    this.coreServerProvider = coreServerProvider;
    this.scopeProvider = scopeProvider;
    this.generateCashSubjectUseCaseProvider = generateCashSubjectUseCaseProvider;
    this.saveOrderUseCaseProvider = saveOrderUseCaseProvider;
    this.uploadOrderUseCaseProvider = uploadOrderUseCaseProvider;
    this.scanPaymentUseCaseProvider = scanPaymentUseCaseProvider;
    this.scanPaymentSubjectUseCaseProvider = scanPaymentSubjectUseCaseProvider;
    this.scanPaymentQueryUseCaseProvider = scanPaymentQueryUseCaseProvider;
    this.supplementPaymentSubjectUseCaseProvider = supplementPaymentSubjectUseCaseProvider;
    this.memberCardConsumeUseCaseProvider = memberCardConsumeUseCaseProvider;
    this.memberCardConsumeQueryUseCaseProvider = memberCardConsumeQueryUseCaseProvider;
    this.generateMemberSubjectUseCaseProvider = generateMemberSubjectUseCaseProvider;
    this.memberCardPointDeductUseCaseProvider = memberCardPointDeductUseCaseProvider;
    this.memberCardInfoUseCaseProvider = memberCardInfoUseCaseProvider;
    this.cancelMemberConsumePaymentUseCaseProvider = cancelMemberConsumePaymentUseCaseProvider;
    this.verifyMemberCouponUseCaseProvider = verifyMemberCouponUseCaseProvider;
    this.thirdCouponPreVerifyUseCaseProvider = thirdCouponPreVerifyUseCaseProvider;
    this.thirdCouponVerifyUseCaseProvider = thirdCouponVerifyUseCaseProvider;
    this.queryThirdCouponVerifyUseCaseProvider = queryThirdCouponVerifyUseCaseProvider;
    this.generateThirdCouponSubjectUseCaseProvider = generateThirdCouponSubjectUseCaseProvider;
    this.goodsDiscountUseCaseProvider = goodsDiscountUseCaseProvider;
    this.orderDiscountUseCaseProvider = orderDiscountUseCaseProvider;
    this.backOutThirdCouponVerifyUseCaseProvider = backOutThirdCouponVerifyUseCaseProvider;
    this.goodsCombinationUseCaseProvider = goodsCombinationUseCaseProvider;
    this.generateGiveSubjectUseCaseProvider = generateGiveSubjectUseCaseProvider;
    this.cancelGiveGoodsUseCaseProvider = cancelGiveGoodsUseCaseProvider;
    this.printRepositoryProvider = printRepositoryProvider;
    this.soldOutOccupyUseCaseProvider = soldOutOccupyUseCaseProvider;
    this.queryBusinessDailyReportUseCaseProvider = queryBusinessDailyReportUseCaseProvider;
    this.voucherSubjectUseCaseProvider = voucherSubjectUseCaseProvider;
    this.customerScanPaymentUseCaseProvider = customerScanPaymentUseCaseProvider;
    this.createPickCodeUseCaseProvider = createPickCodeUseCaseProvider;
    this.couponCertificateCheckUseCaseProvider = couponCertificateCheckUseCaseProvider;
    this.queryGiftCardUseCaseProvider = queryGiftCardUseCaseProvider;
    this.giftCardConsumeUseCaseProvider = giftCardConsumeUseCaseProvider;
    this.generateGiftCardSubjectUseCaseProvider = generateGiftCardSubjectUseCaseProvider;
    this.giftCardRollbackUseCaseProvider = giftCardRollbackUseCaseProvider;
    // After this last assignment every field is set. None is written again, since all are final.
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Implements Provider.get, inherited through dagger's Factory interface.
   */
  @Override
  public PayRepository get() {
    // Java evaluates arguments left to right, so the providers are called in the listed order,
    // from the application first to the base repository last. If one of them throws, the exception
    // propagates and no PayRepository is built; values the earlier providers already returned are
    // simply dropped by this method. Each call yields a new PayRepository, and dependencies are
    // shared across calls only if their own providers return the same instance. Example: calling
    // get twice gives two distinct repositories that can still hold one shared CoreServer if its
    // provider returns a single instance.
    return newInstance(ctxProvider.get(), coreServerProvider.get(), scopeProvider.get(), generateCashSubjectUseCaseProvider.get(), saveOrderUseCaseProvider.get(), uploadOrderUseCaseProvider.get(), scanPaymentUseCaseProvider.get(), scanPaymentSubjectUseCaseProvider.get(), scanPaymentQueryUseCaseProvider.get(), supplementPaymentSubjectUseCaseProvider.get(), memberCardConsumeUseCaseProvider.get(), memberCardConsumeQueryUseCaseProvider.get(), generateMemberSubjectUseCaseProvider.get(), memberCardPointDeductUseCaseProvider.get(), memberCardInfoUseCaseProvider.get(), cancelMemberConsumePaymentUseCaseProvider.get(), verifyMemberCouponUseCaseProvider.get(), thirdCouponPreVerifyUseCaseProvider.get(), thirdCouponVerifyUseCaseProvider.get(), queryThirdCouponVerifyUseCaseProvider.get(), generateThirdCouponSubjectUseCaseProvider.get(), goodsDiscountUseCaseProvider.get(), orderDiscountUseCaseProvider.get(), backOutThirdCouponVerifyUseCaseProvider.get(), goodsCombinationUseCaseProvider.get(), generateGiveSubjectUseCaseProvider.get(), cancelGiveGoodsUseCaseProvider.get(), printRepositoryProvider.get(), soldOutOccupyUseCaseProvider.get(), queryBusinessDailyReportUseCaseProvider.get(), voucherSubjectUseCaseProvider.get(), customerScanPaymentUseCaseProvider.get(), createPickCodeUseCaseProvider.get(), couponCertificateCheckUseCaseProvider.get(), queryGiftCardUseCaseProvider.get(), giftCardConsumeUseCaseProvider.get(), generateGiftCardSubjectUseCaseProvider.get(), giftCardRollbackUseCaseProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that takes the same 39 providers in the same order and wraps them without
   * resolving any of them.
   */
  public static PayRepository_Factory create(Provider<Application> ctxProvider,
      Provider<CoreServer> coreServerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<GenerateCashSubjectUseCase> generateCashSubjectUseCaseProvider,
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<UploadOrderUseCase> uploadOrderUseCaseProvider,
      Provider<ScanPaymentUseCase> scanPaymentUseCaseProvider,
      Provider<ScanPaymentSubjectUseCase> scanPaymentSubjectUseCaseProvider,
      Provider<ScanPaymentQueryUseCase> scanPaymentQueryUseCaseProvider,
      Provider<GenerateSupplementPaymentSubjectUseCase> supplementPaymentSubjectUseCaseProvider,
      Provider<MemberCardConsumeUseCase> memberCardConsumeUseCaseProvider,
      Provider<MemberCardConsumeQueryUseCase> memberCardConsumeQueryUseCaseProvider,
      Provider<GenerateMemberSubjectUseCase> generateMemberSubjectUseCaseProvider,
      Provider<MemberCardPointDeductUseCase> memberCardPointDeductUseCaseProvider,
      Provider<QueryMemberCardInfoUseCase> memberCardInfoUseCaseProvider,
      Provider<CancelMemberConsumePaymentUseCase> cancelMemberConsumePaymentUseCaseProvider,
      Provider<VerifyMemberCouponUseCase> verifyMemberCouponUseCaseProvider,
      Provider<ThirdCouponPreVerifyUseCase> thirdCouponPreVerifyUseCaseProvider,
      Provider<ThirdCouponVerifyUseCase> thirdCouponVerifyUseCaseProvider,
      Provider<QueryThirdCouponVerifyUseCase> queryThirdCouponVerifyUseCaseProvider,
      Provider<GenerateThirdCouponSubjectUseCase> generateThirdCouponSubjectUseCaseProvider,
      Provider<GenerateGoodsDiscountSubjectUseCase> goodsDiscountUseCaseProvider,
      Provider<GenerateOrderDiscountSubjectUseCase> orderDiscountUseCaseProvider,
      Provider<BackOutThirdCouponVerifyUseCase> backOutThirdCouponVerifyUseCaseProvider,
      Provider<GoodsCombinationDiscountUseCase> goodsCombinationUseCaseProvider,
      Provider<GenerateGiveSubjectUseCase> generateGiveSubjectUseCaseProvider,
      Provider<CancelGiveGoodsUseCase> cancelGiveGoodsUseCaseProvider,
      Provider<PrintRepository> printRepositoryProvider,
      Provider<SoldOutOccupyUseCase> soldOutOccupyUseCaseProvider,
      Provider<QueryBusinessDailyReportUseCase> queryBusinessDailyReportUseCaseProvider,
      Provider<GenerateVoucherSubjectUseCase> voucherSubjectUseCaseProvider,
      Provider<CustomerScanPaymentUseCase> customerScanPaymentUseCaseProvider,
      Provider<CreatePickCodeUseCase> createPickCodeUseCaseProvider,
      Provider<CouponCertificateCheckUseCase> couponCertificateCheckUseCaseProvider,
      Provider<QueryGiftCardUseCase> queryGiftCardUseCaseProvider,
      Provider<GiftCardConsumeUseCase> giftCardConsumeUseCaseProvider,
      Provider<GenerateGiftCardSubjectUseCase> generateGiftCardSubjectUseCaseProvider,
      Provider<GiftCardRollbackUseCase> giftCardRollbackUseCaseProvider,
      Provider<BaseRepository> repositoryProvider) {
    // Passes each provider unchanged to the constructor, so create and the constructor accept
    // identical argument sequences.
    return new PayRepository_Factory(ctxProvider, coreServerProvider, scopeProvider, generateCashSubjectUseCaseProvider, saveOrderUseCaseProvider, uploadOrderUseCaseProvider, scanPaymentUseCaseProvider, scanPaymentSubjectUseCaseProvider, scanPaymentQueryUseCaseProvider, supplementPaymentSubjectUseCaseProvider, memberCardConsumeUseCaseProvider, memberCardConsumeQueryUseCaseProvider, generateMemberSubjectUseCaseProvider, memberCardPointDeductUseCaseProvider, memberCardInfoUseCaseProvider, cancelMemberConsumePaymentUseCaseProvider, verifyMemberCouponUseCaseProvider, thirdCouponPreVerifyUseCaseProvider, thirdCouponVerifyUseCaseProvider, queryThirdCouponVerifyUseCaseProvider, generateThirdCouponSubjectUseCaseProvider, goodsDiscountUseCaseProvider, orderDiscountUseCaseProvider, backOutThirdCouponVerifyUseCaseProvider, goodsCombinationUseCaseProvider, generateGiveSubjectUseCaseProvider, cancelGiveGoodsUseCaseProvider, printRepositoryProvider, soldOutOccupyUseCaseProvider, queryBusinessDailyReportUseCaseProvider, voucherSubjectUseCaseProvider, customerScanPaymentUseCaseProvider, createPickCodeUseCaseProvider, couponCertificateCheckUseCaseProvider, queryGiftCardUseCaseProvider, giftCardConsumeUseCaseProvider, generateGiftCardSubjectUseCaseProvider, giftCardRollbackUseCaseProvider, repositoryProvider);
  }

  /**
   * Builds a PayRepository directly from values that are already resolved, bypassing providers
   * entirely. get delegates here, and a caller that already holds the instances can call this
   * without creating a factory.
   */
  public static PayRepository newInstance(Application ctx, CoreServer coreServer,
      CoroutineScope scope, GenerateCashSubjectUseCase generateCashSubjectUseCase,
      SaveOrderUseCase saveOrderUseCase, UploadOrderUseCase uploadOrderUseCase,
      ScanPaymentUseCase scanPaymentUseCase, ScanPaymentSubjectUseCase scanPaymentSubjectUseCase,
      ScanPaymentQueryUseCase scanPaymentQueryUseCase,
      GenerateSupplementPaymentSubjectUseCase supplementPaymentSubjectUseCase,
      MemberCardConsumeUseCase memberCardConsumeUseCase,
      MemberCardConsumeQueryUseCase memberCardConsumeQueryUseCase,
      GenerateMemberSubjectUseCase generateMemberSubjectUseCase,
      MemberCardPointDeductUseCase memberCardPointDeductUseCase,
      QueryMemberCardInfoUseCase memberCardInfoUseCase,
      CancelMemberConsumePaymentUseCase cancelMemberConsumePaymentUseCase,
      VerifyMemberCouponUseCase verifyMemberCouponUseCase,
      ThirdCouponPreVerifyUseCase thirdCouponPreVerifyUseCase,
      ThirdCouponVerifyUseCase thirdCouponVerifyUseCase,
      QueryThirdCouponVerifyUseCase queryThirdCouponVerifyUseCase,
      GenerateThirdCouponSubjectUseCase generateThirdCouponSubjectUseCase,
      GenerateGoodsDiscountSubjectUseCase goodsDiscountUseCase,
      GenerateOrderDiscountSubjectUseCase orderDiscountUseCase,
      BackOutThirdCouponVerifyUseCase backOutThirdCouponVerifyUseCase,
      GoodsCombinationDiscountUseCase goodsCombinationUseCase,
      GenerateGiveSubjectUseCase generateGiveSubjectUseCase,
      CancelGiveGoodsUseCase cancelGiveGoodsUseCase, PrintRepository printRepository,
      SoldOutOccupyUseCase soldOutOccupyUseCase,
      QueryBusinessDailyReportUseCase queryBusinessDailyReportUseCase,
      GenerateVoucherSubjectUseCase voucherSubjectUseCase,
      CustomerScanPaymentUseCase customerScanPaymentUseCase,
      CreatePickCodeUseCase createPickCodeUseCase,
      CouponCertificateCheckUseCase couponCertificateCheckUseCase,
      QueryGiftCardUseCase queryGiftCardUseCase, GiftCardConsumeUseCase giftCardConsumeUseCase,
      GenerateGiftCardSubjectUseCase generateGiftCardSubjectUseCase,
      GiftCardRollbackUseCase giftCardRollbackUseCase, BaseRepository repository) {
    // Arguments go to the PayRepository constructor by position, in exactly the order of this
    // method's parameters. Adding, removing or reordering a dependency therefore means changing
    // this call, the parameter list, the get call, create, the constructor and the fields
    // together.
    return new PayRepository(ctx, coreServer, scope, generateCashSubjectUseCase, saveOrderUseCase, uploadOrderUseCase, scanPaymentUseCase, scanPaymentSubjectUseCase, scanPaymentQueryUseCase, supplementPaymentSubjectUseCase, memberCardConsumeUseCase, memberCardConsumeQueryUseCase, generateMemberSubjectUseCase, memberCardPointDeductUseCase, memberCardInfoUseCase, cancelMemberConsumePaymentUseCase, verifyMemberCouponUseCase, thirdCouponPreVerifyUseCase, thirdCouponVerifyUseCase, queryThirdCouponVerifyUseCase, generateThirdCouponSubjectUseCase, goodsDiscountUseCase, orderDiscountUseCase, backOutThirdCouponVerifyUseCase, goodsCombinationUseCase, generateGiveSubjectUseCase, cancelGiveGoodsUseCase, printRepository, soldOutOccupyUseCase, queryBusinessDailyReportUseCase, voucherSubjectUseCase, customerScanPaymentUseCase, createPickCodeUseCase, couponCertificateCheckUseCase, queryGiftCardUseCase, giftCardConsumeUseCase, generateGiftCardSubjectUseCase, giftCardRollbackUseCase, repository);
  }
}
