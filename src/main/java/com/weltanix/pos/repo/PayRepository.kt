/*
 * Runs checkout and payment reversal for a point-of-sale order. Each payment method calls a use
 * case that records a payment subject on the order, then passes the result to a handler together
 * with the list of applied promotions. finishOrder settles the order, works on a JSON copy, opens
 * the cash box when needed, verifies member coupons and hands over to the combination discount
 * step. Reversals go through removePromotion, which picks a rollback for each kind of promotion
 * and counts completions on a CountDownLatch. Only when the count reaches zero does
 * cancelPaymentSuccess unlock the order and post success on the main dispatcher.
 */
package com.weltanix.pos.repo

import android.app.Application
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.IpUtil
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.enums.UploadStatus
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.order.OrderSubjectModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.print.asPrint
import com.weltanix.lib_core.usecase.goods.GoodsCombinationDiscountUseCase
import com.weltanix.lib_core.usecase.goods.SoldOutOccupyUseCase
import com.weltanix.lib_core.usecase.member.GiftCardConsumeUseCase
import com.weltanix.lib_core.usecase.member.GiftCardRollbackUseCase
import com.weltanix.lib_core.usecase.member.MemberCardConsumeQueryUseCase
import com.weltanix.lib_core.usecase.member.MemberCardConsumeUseCase
import com.weltanix.lib_core.usecase.member.MemberCardPointDeductParams
import com.weltanix.lib_core.usecase.member.MemberCardPointDeductUseCase
import com.weltanix.lib_core.usecase.member.QueryGiftCardUseCase
import com.weltanix.lib_core.usecase.member.QueryMemberCardInfoUseCase
import com.weltanix.lib_core.usecase.member.VerifyMemberCouponParams
import com.weltanix.lib_core.usecase.member.VerifyMemberCouponUseCase
import com.weltanix.lib_core.usecase.order.CreatePickCodeUseCase
import com.weltanix.lib_core.usecase.order.SaveOrderParams
import com.weltanix.lib_core.usecase.order.SaveOrderUseCase
import com.weltanix.lib_core.usecase.order.UploadOrderUseCase
import com.weltanix.lib_core.usecase.promotion.ExecutePromotionParams
import com.weltanix.lib_core.usecase.store.QueryBusinessDailyReportUseCase
import com.weltanix.lib_core.usecase.subject.BackOutThirdCouponVerifyUseCase
import com.weltanix.lib_core.usecase.subject.CancelGiveGoodsUseCase
import com.weltanix.lib_core.usecase.subject.CancelGiveParams
import com.weltanix.lib_core.usecase.subject.CancelMemberConsumePaymentUseCase
import com.weltanix.lib_core.usecase.subject.CouponCertificateCheckUseCase
import com.weltanix.lib_core.usecase.subject.CouponPreVerifyParams
import com.weltanix.lib_core.usecase.subject.CouponVerifyParams
import com.weltanix.lib_core.usecase.subject.CouponVerifySubjectParams
import com.weltanix.lib_core.usecase.subject.CustomerScanPaymentUseCase
import com.weltanix.lib_core.usecase.subject.GenerateCashSubjectParams
import com.weltanix.lib_core.usecase.subject.GenerateCashSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateGiftCardSubjectParams
import com.weltanix.lib_core.usecase.subject.GenerateGiftCardSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateGiveSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateGoodsDiscountSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateMemberSubjectParams
import com.weltanix.lib_core.usecase.subject.GenerateMemberSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateOrderDiscountSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateSupplementPaymentSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateThirdCouponSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateVoucherSubjectParams
import com.weltanix.lib_core.usecase.subject.GenerateVoucherSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GiveParams
import com.weltanix.lib_core.usecase.subject.GoodsDiscountParams
import com.weltanix.lib_core.usecase.subject.ManualRecordSubjectParams
import com.weltanix.lib_core.usecase.subject.OrderDiscountParams
import com.weltanix.lib_core.usecase.subject.QueryThirdCouponVerifyUseCase
import com.weltanix.lib_core.usecase.subject.ScanPaymentParams
import com.weltanix.lib_core.usecase.subject.ScanPaymentQueryUseCase
import com.weltanix.lib_core.usecase.subject.ScanPaymentSubjectParam
import com.weltanix.lib_core.usecase.subject.ScanPaymentSubjectUseCase
import com.weltanix.lib_core.usecase.subject.ScanPaymentUseCase
import com.weltanix.lib_core.usecase.subject.ThirdCouponPreVerifyUseCase
import com.weltanix.lib_core.usecase.subject.ThirdCouponVerifyUseCase
import com.weltanix.lib_data.remote.entity.BackOutCouponVerifyReq
import com.weltanix.lib_data.remote.entity.CertificateItem
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.remote.entity.CouponVerifyResp
import com.weltanix.lib_data.remote.entity.CustomerScanPaymentResp
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.GiftCardItem
import com.weltanix.lib_data.remote.entity.GiftCardPayReq
import com.weltanix.lib_data.remote.entity.GiftCardPayResp
import com.weltanix.lib_data.remote.entity.MemberCardConsumeReq
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.MemberCardPointDeductResp
import com.weltanix.lib_data.remote.entity.QueryCouponVerifyResultReq
import com.weltanix.lib_data.remote.entity.QueryMemberCardReq
import com.weltanix.lib_data.remote.entity.QueryMemberCardResp
import com.weltanix.lib_data.remote.entity.ScanPaymentQueryReq
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.R
import com.weltanix.pos.util.MMKVUtil
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A singleton, so the use case instances, the coroutine scope and the memberCardInfo field are
 * shared by every caller that injects it. Every operation takes its callbacks as parameters.
 * Results arrive in the lambda given to each use case call, and the methods fold that result into
 * the caller's failure or success callback.
 */
@Singleton
class PayRepository @Inject constructor(
    val ctx: Application,
    val coreServer: CoreServer,
    val scope: CoroutineScope,
    val generateCashSubjectUseCase: GenerateCashSubjectUseCase,
    val saveOrderUseCase: SaveOrderUseCase,
    val uploadOrderUseCase: UploadOrderUseCase,
    val scanPaymentUseCase: ScanPaymentUseCase,
    val scanPaymentSubjectUseCase: ScanPaymentSubjectUseCase,
    val scanPaymentQueryUseCase: ScanPaymentQueryUseCase,
    val supplementPaymentSubjectUseCase: GenerateSupplementPaymentSubjectUseCase,
    val memberCardConsumeUseCase: MemberCardConsumeUseCase,
    val memberCardConsumeQueryUseCase: MemberCardConsumeQueryUseCase,
    val generateMemberSubjectUseCase: GenerateMemberSubjectUseCase,
    val memberCardPointDeductUseCase: MemberCardPointDeductUseCase,
    val memberCardInfoUseCase: QueryMemberCardInfoUseCase,
    val cancelMemberConsumePaymentUseCase: CancelMemberConsumePaymentUseCase,
    val verifyMemberCouponUseCase: VerifyMemberCouponUseCase,
    val thirdCouponPreVerifyUseCase: ThirdCouponPreVerifyUseCase,
    val thirdCouponVerifyUseCase: ThirdCouponVerifyUseCase,
    val queryThirdCouponVerifyUseCase: QueryThirdCouponVerifyUseCase,
    val generateThirdCouponSubjectUseCase: GenerateThirdCouponSubjectUseCase,
    val goodsDiscountUseCase: GenerateGoodsDiscountSubjectUseCase,
    val orderDiscountUseCase: GenerateOrderDiscountSubjectUseCase,
    val backOutThirdCouponVerifyUseCase: BackOutThirdCouponVerifyUseCase,
    val goodsCombinationUseCase: GoodsCombinationDiscountUseCase,
    val generateGiveSubjectUseCase: GenerateGiveSubjectUseCase,
    val cancelGiveGoodsUseCase: CancelGiveGoodsUseCase,
    internal val printRepository: PrintRepository,
    val soldOutOccupyUseCase: SoldOutOccupyUseCase,
    val queryBusinessDailyReportUseCase: QueryBusinessDailyReportUseCase,
    val voucherSubjectUseCase: GenerateVoucherSubjectUseCase,
    val customerScanPaymentUseCase: CustomerScanPaymentUseCase,
    val createPickCodeUseCase: CreatePickCodeUseCase,
    val couponCertificateCheckUseCase: CouponCertificateCheckUseCase,
    val queryGiftCardUseCase: QueryGiftCardUseCase,
    val giftCardConsumeUseCase: GiftCardConsumeUseCase,
    val generateGiftCardSubjectUseCase: GenerateGiftCardSubjectUseCase,
    val giftCardRollbackUseCase: GiftCardRollbackUseCase,
    val repository: BaseRepository
) {
    var memberCardList: List<MemberCardInfo>? = null
    // Card of the member attached to the current checkout. When it is non-null, finishOrder copies
    // its name, phone, card and customer ids, card number and level onto the settled order.
    // Nothing in this class resets it.
    var memberCardInfo: MemberCardInfo? = null

    //现金支付
    fun cashPayment(
        payAmount: BigDecimal,
        changeAmount: BigDecimal,
        orderModel: OrderModel,
        executePromotionList: MutableList<ExecutePromotion>,
        onSuccess: (ExecutePromotion, Boolean) -> Unit
    ) {
        // This is logged before the subject exists, so the line appears even if subject generation
        // then fails.
        PosLogger.log("orderPay", "现金支付成功，orderNo:${orderModel.orderNo},支付金额：${payAmount},找零金额:$changeAmount")
        //生成现金支付科目
        generateCashSubjectUseCase(
            GenerateCashSubjectParams(
                orderModel, payAmount.subtract(changeAmount)
            ), scope
        ) {
            // The subject records payAmount minus changeAmount, the amount actually kept: paying
            // 100 with 12.5 change gives a subject of 87.5. Applied promotions are frozen by
            // setting isEditor to false only when that subject was created, and before the handler
            // runs. On failure they stay editable.
            if (it.isRight) executePromotionList.forEach { promotion -> promotion.isEditor = false }
            CashPaymentResultHandler(orderModel, this, changeAmount, executePromotionList, onSuccess, payAmount).invoke(it)
        }
    }

    //券支付
    fun voucherPayment(
        subjects: List<SubjectModel>,
        orderModel: OrderModel,
        executePromotionList: MutableList<ExecutePromotion>,
        onSuccess: (executePromotionList: List<ExecutePromotion>, isEnough: Boolean) -> Unit
    ) {
        // This is logged as paid before the voucher subject is generated, with the chosen subjects
        // serialized into the line.
        PosLogger.log("orderPay", "抵用券支付成功，orderNo:${orderModel.orderNo},支付信息：${subjects.toJson()}")
        //生成抵用券支付科目
        voucherSubjectUseCase(GenerateVoucherSubjectParams(orderModel, subjects), scope) {
            // Unlike the cash, member and gift card paths, this method leaves isEditor untouched
            // and passes the result straight to VoucherPaymentEitherHandler along with the
            // promotion list.
            VoucherPaymentEitherHandler(orderModel, this, executePromotionList, onSuccess).invoke(it)
        }
    }

    //扫码支付
    fun scanPayment(
        payCode: String,
        clientSn: String,
        currentOrder: OrderModel,
        onSuccess: (ScanPaymentResp) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // The scanned customer code is written to the log as well as sent.
        PosLogger.log("orderPay", "开始扫码支付 payCode:$payCode orderNo:${currentOrder.orderNo}")
        // The request carries the order, this device's local IP address, the code scanned from the
        // customer and the client serial number. The result goes directly to onFailure or
        // onSuccess and the order is not changed here.
        scanPaymentUseCase(
            ScanPaymentParams(
                currentOrder, IpUtil.getLocalIpAddress(ctx), payCode, clientSn
            ), scope
        ) {
            it.fold(onFailure, onSuccess)
        }

    }

    //扫码支付查询
    fun scanPaymentQuery(
        transSn: String?,
        clientSn: String?,
        currentOrder: OrderModel,
        onSuccess: (ScanPaymentResp) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        PosLogger.log("orderPay", "扫码支付查询  transSn:$transSn,clientSn:$clientSn  orderNo:${currentOrder.orderNo}")
        // The same singleton use case instance serves every query, so cancel() is invoked on it
        // before each new query is started.
        scanPaymentQueryUseCase.cancel()
        // The store group id and order number go with both serial numbers, either of which may be
        // null.
        scanPaymentQueryUseCase(
            ScanPaymentQueryReq(
                repository.coreServer.basicData.store().groupId,
                currentOrder.orderNo,
                transSn,
                clientSn
            ), scope
        ) {
            it.fold({
                onFailure(it)
            }, { payResult ->
                onSuccess(payResult)
            })
        }

    }

    //扫码支付完成
    fun scanPaymentSuccess(
        clientSn: String,
        payResult: ScanPaymentResp,
        orderModel: OrderModel,
        executePromotionList: MutableList<ExecutePromotion>,
        onSuccess: () -> Unit
    ) {
        // This is called with a completed scan result, after scanPayment or scanPaymentQuery
        // reported success.
        PosLogger.log("orderPay", "扫码支付完成 开始生成支付方式${orderModel.orderNo}")
        // The subject type is chosen from the payWay in the payment result, not from anything the
        // cashier selected.
        val subjectType = SubjectType.scanCodeSwitch(payResult.payWay)
        scanPaymentSubjectUseCase(
            ScanPaymentSubjectParam(
                orderModel, subjectType, payResult, clientSn
            ), scope
        ) {
            // Promotions are frozen only when the subject was created and the order now counts as
            // fully settled. A scan that covers only part of the total leaves them editable.
            if (it.isRight && orderModel.isSettledFinish) {//支付完成
                executePromotionList.forEach { promotion -> promotion.isEditor = false }
            }
            ScanPaymentResultHandler(orderModel, this, executePromotionList, payResult, onSuccess).invoke(it)
        }

    }

    //手动补录支付
    fun supplementPayment(
        subject: SubjectModel,
        amount: BigDecimal,
        currentOrder: OrderModel,
        transSn: String? = null,
        clientSn: String? = null,
        executePromotionList: MutableList<ExecutePromotion>,
        onSuccess: (ExecutePromotion, Boolean) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Records a payment taken outside the terminal, for the given subject and amount.
        PosLogger.log("orderPay", "手动补录，subjectCode： ${subject.paySubjectCode},补录金额$amount orderNo:${currentOrder.orderNo}")
        // transSn and clientSn default to null for entries with no transaction reference. Both
        // onFailure, which takes text rather than a Failure, and onSuccess go to
        // SupplementPaymentResultHandler with the result.
        supplementPaymentSubjectUseCase(
            ManualRecordSubjectParams(
                currentOrder,
                subject,
                amount,
                transSn,
                clientSn
            ),
            scope
        ) {
            SupplementPaymentResultHandler(subject, amount, currentOrder, onFailure, this, executePromotionList, onSuccess).invoke(it)
        }
    }

    //查询会员信息
    fun queryMemberCardInfo(
        searchKey: String,
        isManual: Boolean = true,
        payCode: String? = null,
        thirdUniqueId: String? = null,
        appId: String? = null,
        cardSchemeIds: List<String>? = null,
        onSuccess: (QueryMemberCardResp) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // Group id, org path and org id come from the core server's store basic data. searchKey
        // and the optional payCode, thirdUniqueId, appId and cardSchemeIds are forwarded as given.
        memberCardInfoUseCase(
            QueryMemberCardReq(
                coreServer.basicData.store().groupId, 0, searchKey,
                coreServer.basicData.store().orgPath, coreServer.basicData.store().orgId,
                payCode,
                thirdUniqueId,
                appId,
                cardSchemeIds
            ),
            scope
        ) {
            // The member found is not stored in memberCardInfo here. That field is set from
            // outside this class.
            it.fold({
                onFailure(it)
            }, {
                onSuccess(it)
            })
        }

    }

    //会员积分抵扣
    fun memberCardPointDeduct(
        memberCardPointDeductParams: MemberCardPointDeductParams,
        onSuccess: (MemberCardPointDeductResp) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // The params object is passed through unchanged, and nothing on any order is touched here.
        memberCardPointDeductUseCase(memberCardPointDeductParams, scope) {
            it.fold(onFailure) { onSuccess(it) }
        }

    }

    //会员卡消费支付
    fun memberCardConsume(
        memberCardConsumeReq: MemberCardConsumeReq,
        onSuccess: (MemberCardConsumeResp) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // Only the remote consume is requested here. The payment subject is created later by
        // memberConsumeSuccess.
        memberCardConsumeUseCase(
            memberCardConsumeReq,
            scope
        ) { it.fold(onFailure, onSuccess) }

    }

    //会员卡消费支付查询
    fun memberCardConsumeQuery(
        memberCardConsumeReq: MemberCardConsumeReq,
        onSuccess: (MemberCardConsumeResp) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // As with the scan query, cancel() is invoked on the shared use case instance before each
        // new query is started.
        memberCardConsumeQueryUseCase.cancel()
        memberCardConsumeQueryUseCase(
            memberCardConsumeReq,
            scope
        ) { it.fold(onFailure, onSuccess) }

    }

    //会员支付完成
    fun memberConsumeSuccess(
        memberCardConsumeResp: MemberCardConsumeResp,
        orderModel: OrderModel,
        memberCardInfo: MemberCardInfo,
        executePromotionList: MutableList<ExecutePromotion>,
        onSuccess: (promotion: ExecutePromotion, isEnough: Boolean) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // The subject is built from the consume response and the card it was charged to.
        generateMemberSubjectUseCase(
            GenerateMemberSubjectParams(
                orderModel,
                memberCardConsumeResp,
                memberCardInfo
            ), scope
        ) {
            // As with cash, promotions lock only when the member subject was generated.
            if (it.isRight) executePromotionList.forEach { promotion -> promotion.isEditor = false }
            MemberConsumeSuccessHandler(onFailure, orderModel, this, executePromotionList, onSuccess).invoke(it)
        }
    }

    //部分支付
    internal fun partPayment(orderModel: OrderModel) {
        // Marks the order as paid in part, for example after a payment that did not cover the full
        // total.
        PosLogger.log("orderPay", "发生部分支付, orderNo:${orderModel.orderNo}")
        // The lock stays set until a reversal run finishes in cancelPaymentSuccess, which resets
        // it to false.
        orderModel.orderLock = true
    }

    //订单结账
    fun finishOrder(
        orderModel: OrderModel,
        executePromotionList: MutableList<ExecutePromotion>,
        onSuccess: (String) -> Unit
    ) {
        // This guards against settling twice. A second call on an order that is already settled
        // only logs and returns, so the cash box, coupon verification and the combination step do
        // not run again.
        if (orderModel.orderStatus == OrderStatus.SETTLED) {
            PosLogger.log("orderPay", "finishOrder  ${orderModel.orderNo}")
            return
        }
        // The status is set on the caller's order before copying, so the copy is settled too and
        // the caller's object shows the settlement at once.
        orderModel.orderStatus = OrderStatus.SETTLED
        // A JSON round trip through Gson yields a new OrderModel. The member fields and every
        // later step work on this instance rather than on orderModel.
        val mainOrderModel = JsonUtil.gson.fromJson(orderModel.toJson(), OrderModel::class.java)

        // Sold-out occupation is started with no callback, so its outcome does not affect the rest
        // of settlement.
        soldOutOccupyUseCase(mainOrderModel, scope) //沽清占用

        // The cash drawer opens only when at least one subject has isPhysicalEvidence equal to 1
        // and the general setting enables the cash box. An order paid only by card or scan leaves
        // it shut.
        if (mainOrderModel.subjectList.any { s -> s.isPhysicalEvidence == 1 }) {
            if (MMKVUtil.generalSetting.isOpenCashBox) {
                coreServer.openCash()
            }
        }
        // A null customer name or phone becomes an empty string. Card and customer ids, card
        // number and level name are copied as they are.
        memberCardInfo?.let {
            mainOrderModel.memberName = it.customerName ?: ""
            mainOrderModel.orderMobile = it.customerPhone ?: ""
            mainOrderModel.cardId = it.cardId
            mainOrderModel.customerId = it.customerId
            mainOrderModel.cardNo = it.cardNo
            mainOrderModel.cardLevelName = it.cardLevelName
        }
        // This is started before the combination step and is not awaited. Its outcome is only
        // logged and never stops settlement.
        verifyMemberCoupon(mainOrderModel, executePromotionList)//核销会员优惠
        // The combination-discount step hands on to FinishOrderResultHandler: pick code, save and
        // upload, then the receipt.
        goodsCombinationUseCase(mainOrderModel, scope, FinishOrderResultHandler(mainOrderModel, this, onSuccess))

    }

    //核销会员优惠
    private fun verifyMemberCoupon(orderModel: OrderModel, executePromotionList: List<ExecutePromotion>) {
        // Only promotions for which isMemberCoupon() holds are sent. An empty selection logs and
        // returns without a request.
        val memberCouponList = executePromotionList.filter { it.isMemberCoupon() }
        if (memberCouponList.isEmpty()) {
            PosLogger.log("orderPay", "结账完成，当前没有可核销的劵 orderNo${orderModel.orderNo}")
            return
        }
        // All selected coupons go in a single request. On success the log gives their count, for
        // example 3 for three coupons.
        verifyMemberCouponUseCase(VerifyMemberCouponParams(orderModel, memberCouponList), scope) {
            it.fold({
                PosLogger.log("orderPay", "当前结账完成,核销失败 orderNo${orderModel.orderNo}")
            }, {
                PosLogger.log("orderPay", "当前结账完成,核销成功, 共核销${memberCouponList.size}条优惠券 orderNo${orderModel.orderNo}")
            })
        }
    }

    //保存订单
    fun saveOrder(
        orderModel: OrderModel,
        status: OrderStatus,
        upload: Boolean = true,
        onSuccess: ((String) -> Unit)? = null,
        onFailure: ((Failure) -> Unit)? = null,
    ) {
        // The status is written first, so both the upload and the save below carry it.
        orderModel.orderStatus = status
        // The call number switch is read from the business params, with "0" as the default value
        // passed in.
        orderModel.callNumberSwitch =
            coreServer.getBusinessParams(OrgBusinessParamsType.CALL_NUMBER_SWITCH, "0")
        // With upload true, the order is marked UPLOADING and stamped with server time in
        // yyyy-MM-dd HH:mm:ss form. The upload is then started before the local save below is
        // requested.
        if (upload) {
            orderModel.uploadState = UploadStatus.UPLOADING
            orderModel.uploadTime = ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss")
            PosLogger.log("orderPay", "订单开始上传 orderNo:${orderModel.orderNo} orderStatus:$status", PosLogger.LogLevel.ERROR)
            uploadOrder(orderModel)
        }
        // A settled order reports success straight away without waiting for the save, so a save
        // that then fails reaches only onFailure.
        if (status == OrderStatus.SETTLED) {
            onSuccess?.invoke("结账完成")
        }
        // The pick code use case is started with no callback, ahead of the save.
        createPickCodeUseCase(orderModel, scope)
        // The serial number rule is checked with "1" as the default value passed in, and the
        // outcome goes into the save params.
        saveOrderUseCase(
            SaveOrderParams(
                orderModel, coreServer.checkBusinessParams(OrgBusinessParamsType.SERIAL_NUMBER_CREATE_RULE, "1")
            ), scope
        ) {
            it.fold({
                // A failure goes to onFailure when one was given. With none, the failure is
                // dropped.
                onFailure?.invoke(it) ?: Unit
            }, {
                PosLogger.log("orderPay", "保存订单成功：payState:${orderModel.orderStatus} upload:$upload orderNo:${orderModel.orderNo}")
                // For any status other than SETTLED, the message naming the order number is sent
                // only after the save succeeds, so a partial payment callback means the order was
                // stored.
                if (status != OrderStatus.SETTLED) {//部分支付
                    onSuccess?.invoke("本次部分支付，订单号：${orderModel.orderNo}")
                }
            })
        }
    }

    //上传订单
    private fun uploadOrder(order: OrderModel) {
        // No callback is given, so upload results are not seen in this class.
        uploadOrderUseCase(order, scope)
    }

    //撤销全部支付的科目
    fun cancelAllPayment(
        currentOrder: OrderModel,
        executePromotionList: MutableList<ExecutePromotion>,
        executeHistoryList: MutableList<ExecutePromotion>,
        success: () -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // Reverses every promotion in executePromotionList, with executeHistoryList losing each
        // entry whose subject gets removed.
        PosLogger.log("order", "取消全部支付开始 orderNo:${currentOrder.orderNo} \n 支付明细:${executePromotionList.toJson()}")

        // With both lists empty there is nothing to undo. success runs directly on the caller's
        // thread, not through the main dispatcher, and the order lock is left as it was.
        if (executeHistoryList.isEmpty() && executePromotionList.isEmpty()) {
            success()
            return
        }
        // The latch gets one count per promotion, and each completed reversal counts down once.
        // With 3 promotions, the third success brings the count from 1 to 0 and triggers the final
        // cleanup.
        val loopCount = CountDownLatch(executePromotionList.size)
        // With no current promotions but some history, the count is already 0, so this call
        // unlocks the order, restores goods if applicable and posts success. The loop below then
        // has nothing to do.
        if (executePromotionList.isEmpty()) cancelPaymentSuccess(currentOrder, success, loopCount)
        // Reversals start on Dispatchers.Default. Null is passed for both the list and the
        // iterator, so the promotions stay in executePromotionList through this run.
        scope.launch(Dispatchers.Default) {
            // Each removePromotion call returns as soon as its request is started. Remote
            // reversals then finish in their own callbacks, in any order.
            executePromotionList.forEachIndexed { _, it ->
                removePromotion(it, currentOrder, executeHistoryList, loopCount, null, null, success, onFailure)
            }
        }
    }

    //撤销某个支付
    fun cancelPayment(
        currentOrder: OrderModel,
        cancelExecutePromotion: ExecutePromotion,
        executePromotionList: MutableList<ExecutePromotion>,
        executeHistoryList: MutableList<ExecutePromotion>,
        success: () -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        PosLogger.log(
            "order",
            "取消单个支付开始：要取消的支付:${cancelExecutePromotion.toJson()} order:${currentOrder.orderNo}}"
        )
        // The latch has a single count, so the first successful reversal reaches zero and
        // completes the run.
        val loopCount = CountDownLatch(1)
        scope.launch(Dispatchers.Default) {
            removePromotion(
                cancelExecutePromotion,
                currentOrder,
                executeHistoryList,
                loopCount,
                null,
                null,
                {
                    // This wrapper is what cancelPaymentSuccess posts to the main dispatcher. It
                    // unlocks every remaining promotion for editing, then drops the cancelled one
                    // from the list before calling the caller's success.
                    executePromotionList.forEach {
                        it.isEditor = false
                    }
                    executePromotionList.remove(cancelExecutePromotion)
                    success()
                },
                onFailure
            )
        }
    }

    //撤销单个支付
    internal fun removePromotion(
        promotion: ExecutePromotion,
        currentOrder: OrderModel,
        executeHistoryList: MutableList<ExecutePromotion>,
        countDownLatch: CountDownLatch,
        executePromotionList: MutableList<ExecutePromotion>? = null,
        executeIterator: MutableIterator<ExecutePromotion>? = null,
        success: () -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // The order of the checks matters. The gift card code is tested before the member card
        // group, and the third-party coupon test excludes the plain COUPON code, which falls
        // through to the last payment branch.
        if (promotion.promotionType == PromotionType.TYPE_PROMOTION_PAY.value) {//支付类型的劵
            if (promotion.promotionCode == SubjectType.MEMBER_GIFT_CARD.subjectCode) {//礼品卡
                // Remote branches count down only inside their success callback, after the remote
                // rollback and the local subject removal. They remove the promotion from
                // executePromotionList when a list is passed.
                backOutGiftCardConsume(promotion, currentOrder, executeHistoryList, onFailure) {
                    PosLogger.log(
                        "order",
                        "礼品卡退款成功：" + promotion.promotionId + " transId:" +
                                promotion.promotionId + "," + promotion.toJson() + " orderNo:${currentOrder.orderNo}"
                    )
                    countDownLatch.countDown()
                    executePromotionList?.remove(promotion)
                    cancelPaymentSuccess(currentOrder, success, countDownLatch)
                }
            } else if (promotion.ruleEngineId == SubjectGroupType.membershipCard.groupCode) {//会员卡
                // A failed member cancel goes to onFailure without counting down, so the latch
                // cannot reach zero and report success.
                removeMemberSubject(promotion, currentOrder, executeHistoryList, onFailure) {
                    PosLogger.log("order", "取消会员卡支付成功 transId:${promotion.promotionId} " + promotion.toJson() + " orderNo:${currentOrder.orderNo}")
                    countDownLatch.countDown()
                    executePromotionList?.remove(promotion)
                    cancelPaymentSuccess(currentOrder, success, countDownLatch)
                }
            } else if (promotion.ruleEngineId == SubjectGroupType.coupon.groupCode
                && promotion.promotionCode != SubjectType.COUPON.subjectCode
            ) { //第三方券
                // The platform must confirm the reversal before the latch moves. A failure reaches
                // onFailure and leaves the count unchanged.
                backOutPlatformCouponConsume(promotion, currentOrder, executeHistoryList, onFailure) {
                    countDownLatch.countDown()
                    executePromotionList?.remove(promotion)
                    cancelPaymentSuccess(currentOrder, success, countDownLatch)

                }
            } else if (promotion.promotionCode == SubjectType.GIVEGOODS.subjectCode) {//赠品
                // The give goods reversal passes the whole realGoodsList and does not call
                // removeSubject itself.
                cancelGive(currentOrder, currentOrder.realGoodsList, onFailure) {
                    countDownLatch.countDown()
                    executePromotionList?.remove(promotion)
                    cancelPaymentSuccess(currentOrder, success, countDownLatch)
                }

            } else {//其他支付
                // Purely local branches run synchronously and remove through executeIterator
                // instead of the list, so a caller looping with that iterator drops the current
                // element through it.
                removeSubject(promotion, currentOrder, executeHistoryList)
                countDownLatch.countDown()
                executeIterator?.remove()
                cancelPaymentSuccess(currentOrder, success, countDownLatch)
            }
        } else {//非支付类型的劵
            // Promotions of any type other than TYPE_PROMOTION_PAY are undone locally, with the
            // same steps as the last payment branch.
            removeSubject(promotion, currentOrder, executeHistoryList)
            countDownLatch.countDown()
            executeIterator?.remove()
            cancelPaymentSuccess(currentOrder, success, countDownLatch)
        }
    }

    //撤销第三方券核销
    private fun backOutPlatformCouponConsume(
        promotion: ExecutePromotion,
        order: OrderModel,
        executeHistoryList: MutableList<ExecutePromotion>,
        onFailure: (Failure) -> Unit,
        onSuccess: () -> Unit
    ) {
        // Group and org ids, together with the current user's account id and name, identify who
        // reverses. The certificate number comes from the promotion's extra, with an empty string
        // used when extra or the number is null.
        backOutThirdCouponVerifyUseCase(
            BackOutCouponVerifyReq(
                coreServer.basicData.store().groupId,
                coreServer.basicData.store().orgId, certificateNo = promotion.extra?.certificateNo ?: "",
                empCode = coreServer.basicData.user().accountId, empName = coreServer.basicData.user().userName
            ),
            scope
        ) {
            it.fold({
                // On failure the subject is kept and onSuccess is not called, so the caller's
                // latch does not count down.
                onFailure(it)
                return@fold Unit
            }, {
                PosLogger.log("order", "第三方退款成功：" + promotion.promotionId + " transId:${promotion.promotionId} " + promotion.toJson()
                        + " orderNo:${order.orderNo}")
                // The local subject goes only after the platform confirmed the reversal.
                removeSubject(promotion, order, executeHistoryList)
                onSuccess()
            })
        }
    }

    //撤销第三方券核销
    fun backPlatThirdCoupon(certificateNo: String, onSuccess: () -> Unit) {
        // This is a standalone reversal by certificate number that touches no order or list. Only
        // success is reported, and a failure calls nothing.
        backOutThirdCouponVerifyUseCase(
            BackOutCouponVerifyReq(
                coreServer.basicData.store().groupId,
                coreServer.basicData.store().orgId, certificateNo = certificateNo,
                empCode = coreServer.basicData.user().accountId, empName = coreServer.basicData.user().userName
            ),
            scope
        ) {
            it.fold({

            }, { onSuccess() })
        }
    }

    //撤销会员支付科目
    private fun removeMemberSubject(
        memberPromotion: ExecutePromotion,
        currentOrder: OrderModel,
        executeHistoryList: MutableList<ExecutePromotion>,
        cancelMemberFailure: (Failure) -> Unit,
        cancelMemberSuccess: () -> Unit
    ) {
        PosLogger.log("order", "会员支付撤销 transId:${memberPromotion.promotionId} promotion:${memberPromotion.toJson()}")
        // Cancellation is keyed by the promotion's promotionId.
        cancelMemberConsumePaymentUseCase(memberPromotion.promotionId, scope) {
            it.fold({
                cancelMemberFailure(it)

                return@fold Unit
            }, {
                // The subject and its coupon entries are removed only after the remote cancel
                // succeeded, so a failed cancel leaves the order as it was.
                removeSubject(memberPromotion, currentOrder, executeHistoryList)
                cancelMemberSuccess()
            })
        }
    }

    //清除当前支付科目的所有优惠信息
    internal fun clearCouponBySubject(order: OrderModel, subject: OrderSubjectModel) {
        // Every coupon entry on goods lines whose payId matches the subject's is removed through
        // an iterator, so the list can shrink during the walk.
        order.realGoodsList.forEach {
            val iterator = it.goodsCouponList.iterator()
            while (iterator.hasNext()) {
                val couponModel = iterator.next()
                if (subject.payId == couponModel.payId) {
                    iterator.remove()
                    PosLogger.log("orderPay", "撤销当前会员优惠明细${couponModel.toJson()}")
                }
            }
        }
        // Package lines get the same removal, but without log lines.
        order.goodsPackageList.forEach {
            val iterator = it.goodsCouponList.iterator()
            while (iterator.hasNext()) {
                val couponModel = iterator.next()
                if (subject.payId == couponModel.payId) {
                    iterator.remove()
                }
            }
        }

    }

    //删除支付科目
    internal fun removeSubject(
        executePromotion: ExecutePromotion,
        currentOrder: OrderModel,
        executeHistoryList: MutableList<ExecutePromotion>
    ) {
        // Every subject whose payId equals the promotion's payID is removed, not only the first.
        // For each one, the matching coupon entries go first and then the promotion leaves the
        // history list.
        val iterator = currentOrder.subjectList.iterator()
        while (iterator.hasNext()) {
            val subject = iterator.next()
            if (subject.payId == executePromotion.payID) {
                clearCouponBySubject(currentOrder, subject)
                PosLogger.log("order", "撤销当前支付科目:" + subject.toJson())
                if (executeHistoryList.contains(executePromotion)) {
                    executeHistoryList.remove(executePromotion)
                }
                // Removing through the iterator keeps the ongoing walk over subjectList valid.
                iterator.remove()
            }
        }
    }

    //撤销支付成功
    internal fun cancelPaymentSuccess(currentOrder: OrderModel, success: () -> Unit, countDownLatch: CountDownLatch) {
        //全部撤销完成
        if (countDownLatch.count == 0L) {
            // Each completed reversal calls this, but the block runs only once the count has
            // reached zero. Earlier calls do nothing.
            PosLogger.log("order", "本次撤销结束....")
            // This undoes the lock set by partPayment.
            currentOrder.orderLock = false
            // When every subject is gone and a saved goods list exists, the goods list is restored
            // from oldGoodsList and the saved copy emptied, so a later run with no subjects skips
            // the restore.
            if (currentOrder.subjectList.isEmpty() && currentOrder.oldGoodsList.isNotEmpty()) {
                currentOrder.goodsList.clear()
                currentOrder.goodsList.addAll(currentOrder.oldGoodsList)
                currentOrder.oldGoodsList.clear()

            }
            // success is posted to the main dispatcher, since this may be reached from
            // Dispatchers.Default or from a use case callback.
            scope.launch(Dispatchers.Main) {
                success()
            }
        }
    }

    //校验第三方红包
    fun thirdCouponPreVerify(
        checkParams: ExecutePromotionParams,
        params: CouponPreVerifyParams,
        onSuccess: (CouponPreVerifyResp) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        thirdCouponPreVerifyUseCase(params, scope) {
            // The left side of the result goes to onFailure, and the right side, with the
            // pre-verify response, to onSuccess.
            it.fold(onFailure, onSuccess)
        }
    }

    //提交第三方红包核销
    fun thirdCouponVerify(
        params: CouponVerifyParams,
        onSuccess: (CouponVerifyResp) -> Unit,
        onFailure: () -> Unit
    ) {
        thirdCouponVerifyUseCase(params,scope){
            // The failure detail is dropped, since onFailure takes no argument.
            it.fold({
                onFailure()
                return@fold Unit
            },{
                onSuccess(it)
            })
        }

    }

    //查询第三方券凭证列表核销状态
    fun queryThirdCouponVerifyResult(
        list: List<CertificateItem>,
        onSuccess: (CouponVerifyResp) -> Unit,
        onFailure: () -> Unit
    ) {
        // Group and org ids from store basic data accompany the certificate list.
        queryThirdCouponVerifyUseCase(
            QueryCouponVerifyResultReq(
                coreServer.basicData.store().groupId,
                coreServer.basicData.store().orgId,
                list
            ), scope
        ) {
            // As with verification, the failure detail is not passed to onFailure.
            it.fold({
                onFailure()
            }, {
                onSuccess(it)
            })
        }
    }

    //生成第三方券支付科目
    fun generateThirdCouponSubject(
        params: CouponVerifySubjectParams,
        executePromotionList: MutableList<ExecutePromotion>,
        onSuccess: (List<ExecutePromotion>, isEnough: Boolean) -> Unit
    ) {
        generateThirdCouponSubjectUseCase(params, scope) {
            // The params and the promotion list go to ThirdCouponResultHandler. This method
            // changes no isEditor flag itself.
            ThirdCouponResultHandler(params, this, executePromotionList, onSuccess).invoke(it)
        }
    }

    //商品优惠
    fun setGoodsDiscount(order: OrderModel, goods: OrderGoodsModel, discountAmt: BigDecimal, discountReason: String, onSuccess: (ExecutePromotion) -> Unit) {
        // The goods line, amount and reason are passed as they are.
        goodsDiscountUseCase(GoodsDiscountParams(order, goods, discountAmt, discountReason), scope) {
            // A failure calls nothing. Only a created ExecutePromotion reaches onSuccess.
            it.fold({

            }, {
                onSuccess(it)
            })
        }
    }

    //整单优惠
    fun setOrderDiscount(order: OrderModel, discountAmt: BigDecimal, discountReason: String, onSuccess: (ExecutePromotion) -> Unit) {
        // Same pattern as the goods discount, for the order as a whole.
        orderDiscountUseCase(OrderDiscountParams(order, discountAmt, discountReason), scope) {
            // As with the goods discount, only success reaches the caller.
            it.fold({

            }, {
                onSuccess(it)
            })
        }
    }

    //赠送商品
    fun giveGoods(
        order: OrderModel,
        goods: OrderGoodsModel,
        qty: Int,
        reason: String,
        onFailure: () -> Unit,
        onSuccess: (ExecutePromotion) -> Unit
    ) {
        // The give subject is built from the goods line, quantity and reason. The failure detail
        // is dropped, since onFailure takes no argument.
        generateGiveSubjectUseCase(GiveParams(order, goods, qty, reason), scope) {
            it.fold({
                onFailure()
            }, {
                onSuccess(it)
            })
        }
    }

    //取消赠送
    private fun cancelGive(
        order: OrderModel,
        goods: List<OrderGoodsModel>,
        onFailure: (Failure) -> Unit,
        onSuccess: (giftAmount: BigDecimal) -> Unit
    ) {
        // This private overload is used by removePromotion, so a failure reaches onFailure and
        // leaves the latch unchanged.
        cancelGiveGoodsUseCase(CancelGiveParams(order, goods), scope) {
            it.fold(onFailure, onSuccess)
        }
    }

    //取消赠送
    fun cancelGive(order: OrderModel, goods: List<OrderGoodsModel>, onSuccess: (giftAmount: BigDecimal) -> Unit) {
        // Failures are dropped. The reversal paths call the overload with onFailure.
        cancelGive(order, goods, {}, onSuccess)
    }

    //门店日结报表打印
    fun printDailySettleReport(oldWorkDate: String) {
        queryBusinessDailyReportUseCase(oldWorkDate, scope) {
            // Query failures are only logged and nothing prints. The printed report carries the
            // work date that was asked for, not one taken from the response.
            it.fold(PrintDailySettleReportFailureHandler, PrintDailySettleReportSuccessHandler(this, oldWorkDate))
        }
    }

    fun printOrderDetail(orderModel: OrderModel) {
        // Printing works on a JSON copy converted by asPrint, so the title and print type set
        // below never reach the live order.
        val order = JsonUtil.gson.fromJson(orderModel.toJson(), OrderModel::class.java).asPrint()
        // The title is the business name followed by the detail suffix.
        order.printTitle = order.businessName + "-明细单"
        order.localPrintType = 5
        printRepository.print(order)
    }

    internal fun successSpeech(amount: String, paymentType: String) {
        // The CHECKOUT_OVER_SOUND_NOTICE value picks the announcement. "1" formats the payment
        // type and amount, "2" only the amount, and "3" speaks a fixed success phrase. Any other
        // value, "0" included, says nothing.
        when (coreServer.getBusinessParams(OrgBusinessParamsType.CHECKOUT_OVER_SOUND_NOTICE)) {
            "1" -> repository.speech(
                String.format(
                    ctx.getString(R.string.consume_result_speech_success),
                    paymentType,
                    amount
                )
            )
            "2" -> repository.speech(
                String.format(
                    ctx.getString(R.string.payment_money),
                    amount
                )
            )
            "3" -> repository.speech(ctx.getString(R.string.pay_success))
        }
    }

    fun paymentFailedSpeech(paymentType: String) {
        // Any value other than "0" announces the failure, so "1", "2" and "3" all give this same
        // message, unlike the three separate messages in successSpeech.
        if (coreServer.getBusinessParams(OrgBusinessParamsType.CHECKOUT_OVER_SOUND_NOTICE) != "0") {
            repository.speech(String.format(ctx.getString(R.string.pay_failed), paymentType))
        }
    }

    fun paymentCancelSpeech() {
        // The same rule applies: any value other than "0" announces the cancellation.
        if (coreServer.getBusinessParams(OrgBusinessParamsType.CHECKOUT_OVER_SOUND_NOTICE) != "0") {
            repository.speech(ctx.getString(R.string.pay_canceled))
        }
    }

    fun customerScanPayment(
        clientSn: String, currentOrder: OrderModel,
        onSuccess: (CustomerScanPaymentResp) -> Unit, onFailure: (Failure) -> Unit
    ) {
        // This is logged before the request is sent.
        PosLogger.log("orderPay", "二维码收款 orderNo:${currentOrder.orderNo}")
        // The request has the same shape as scanPayment's, but payCode is null. The response goes
        // straight to the callbacks and the order is not changed here.
        customerScanPaymentUseCase(
            ScanPaymentParams(
                currentOrder, IpUtil.getLocalIpAddress(ctx), null, clientSn
            ), scope
        ) {
            it.fold(onFailure, onSuccess)
        }
    }

    //查询礼品卡详情
    fun queryGiftCard(couponNo: String, onSuccess: (GiftCardItem) -> Unit, onFailure: (Failure) -> Unit) {
        queryGiftCardUseCase(couponNo, scope) {
            // Both outcomes go through handler objects built from the caller's callbacks.
            it.fold(QueryGiftCardFailureHandler(onFailure), QueryGiftCardSuccessHandler(onSuccess))
        }
    }

    fun giftCardConsume(
        req: GiftCardPayReq,
        onSuccess: (GiftCardPayResp) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // The request is passed through unchanged. The payment subject is created later by
        // giftCardPaySuccess.
        giftCardConsumeUseCase.invoke(req, scope) {
            it.fold(onFailure, onSuccess)
        }
    }

    // This runs after a successful giftCardConsume, and the response and the queried card go into
    // the subject.
    fun giftCardPaySuccess(resp: GiftCardPayResp,
                           giftCard: GiftCardItem,
                           order: OrderModel,
                           executePromotionList: MutableList<ExecutePromotion>,
                           onSuccess: (promotion: ExecutePromotion, isEnough: Boolean) -> Unit,
                           onFailure: (Failure) -> Unit) {
        //礼品卡支付
        PosLogger.log("orderPay", "礼品卡支付成功，orderNo:${order.orderNo},支付信息：${resp.toJson()}")
        //生成礼品卡支付科目
        generateGiftCardSubjectUseCase(GenerateGiftCardSubjectParams(order, resp, giftCard), scope) {
            // Promotions lock only after a successful gift card subject, as with the cash and
            // member payments.
            if (it.isRight) executePromotionList.forEach { promotion -> promotion.isEditor = false }
            GiftCardPaySuccessCallback(order, onFailure, this, executePromotionList, onSuccess).invoke(it)
        }
    }

    private fun backOutGiftCardConsume(
        promotion: ExecutePromotion,
        order: OrderModel,
        executeHistoryList: MutableList<ExecutePromotion>,
        onFailure: (Failure) -> Unit,
        onSuccess: () -> Unit
    ) {
        // Rollback is keyed by promotionId. The subject is removed only after the rollback
        // succeeds, and a failure reaches onFailure with nothing removed.
        giftCardRollbackUseCase(promotion.promotionId, scope) {
            it.fold({
                onFailure(it)
            },{
                removeSubject(promotion, order, executeHistoryList)
                onSuccess()
            })
        }
    }


    fun speech(content: String) {
        // The content is spoken as given, with no check of the sound notice business param, unlike
        // the speech helpers above.
        repository.speech(content)
    }
}
