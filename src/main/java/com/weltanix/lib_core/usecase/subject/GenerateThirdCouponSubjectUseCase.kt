package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PlatformCouponType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.util.AverageUtil
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.PromotionExtra
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * Builds one pay promotion and one order subject per consumed coupon, in consumeResult order. An
 * empty input yields an empty Right.
 */
class GenerateThirdCouponSubjectUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<CouponVerifySubjectParams, List<ExecutePromotion>>(server) {

    override suspend fun run(params: CouponVerifySubjectParams): Either<Failure, List<ExecutePromotion>> {
        val executePromotions: MutableList<ExecutePromotion> = ArrayList<ExecutePromotion>()
        for (result in params.consumeResult) {
            var paySubjectName: String
            var paySubjectCode: String

            // 根据券平台确定科目名称和编码
            paySubjectName = when (result.certificateWayType) {
                PlatformCouponType.TYPE_MEITUAN_COUPON.value -> SubjectType.MEITUANQUAN.subjectName
                PlatformCouponType.TYPE_DOUYIN_COUPON.value -> SubjectType.DOUYINQUAN.subjectName
                else -> SubjectType.ERROR.subjectName
            }
            paySubjectCode = when (result.certificateWayType) {
                PlatformCouponType.TYPE_MEITUAN_COUPON.value -> SubjectType.MEITUANQUAN.subjectCode
                PlatformCouponType.TYPE_DOUYIN_COUPON.value -> SubjectType.DOUYINQUAN.subjectCode
                PlatformCouponType.TYPE_KS_COUPON.value -> SubjectType.KSQUAN.subjectCode
                else -> SubjectType.ERROR.subjectCode
            }

            val payOrderNo = result.certificateNo
            val promotionName = result.voucherName

            val extra = PromotionExtra(result.certificateNo)

            val promotion = ExecutePromotion(
                payOrderNo,
                promotionName,
                paySubjectCode,
                PromotionType.TYPE_PROMOTION_PAY.value,
                result.voucherValue,
                SubjectGroupType.coupon.groupCode,
                MathUtil.randomPayID,
                mutableListOf(),
                externalCode = extra
            )

            var subjectModel: SubjectModel? = null

            // The coupon's own pay subject code takes priority over the platform default.
            if (result.paySubjectCode != null) {
                // 按券返回的支付科目编码匹配，取第一个
                subjectModel = server.basicData.subjects.firstOrNull {
                    it.paySubjectCode == result.paySubjectCode
                }
            } else {
                // 未返回支付科目编码时按券平台科目编码匹配
                subjectModel = server.basicData.subjects.firstOrNull {
                    it.paySubjectCode == paySubjectCode
                }
            }


            if (subjectModel == null) {
                // 基础数据中没有对应科目时使用默认的券科目
                subjectModel = SubjectModel(
                    groupName = SubjectGroupType.coupon.groupName,
                    groupCode = SubjectGroupType.coupon.groupCode,
                    subjectName = paySubjectName,
                    subjectCode = paySubjectCode,
                    rechargeType = 1,
                    isEnablePaperCash = 1
                )
            }

            /**
             * generate order subject
             */
            val orderSubject = subjectModel!!.asOrderSubject().apply {
                this.orderNo = params.order.orderNo
                this.promotionName = result.voucherName
                this.promotionId = result.voucherGiftId ?: ""
                this.couponCodes = result.voucherCode
                this.payOrderNo = result.certificateNo
                // The shared random pay ID links this order subject to its promotion.
                this.payId = promotion.payID
                this.giftItemCount = result.payQuantity
            }
            // The subject is added before its amounts are set. Later assignments still show on
            // this same object in the order.
            params.order.subjectList.add(orderSubject)

            var goodsList = mutableListOf<OrderGoodsModel>()

            if (params.isFrontVerify) {
                params.order.goodsList.forEach {
                    // Front verification uses only goods already bound to this certificate.
                    if (it.thirdCoupon != null && result.certificateNo == it.thirdCoupon!!.certificateNo) {
                        goodsList.add(it)
                    }
                }
            } else if ("2" == result.voucherType) {

                // Voucher type "2" covers the whole order, so every real goods line with an unpaid
                // amount is included.
                params.order.realGoodsList.forEach {
                    if (it.goodsUnPaidPayAmount > BigDecimal.ZERO) {
                        goodsList.add(it)
                    }
                }
            } else {
                // 三方券：适用的商品列表需要从thirdProductId获取
                params.order.goodsList.forEach {
                    if (it.skuCode == result.thirdProductId) {
                        // Goods that are fully paid or already bound to another coupon are
                        // skipped.
                        if (it.goodsUnPaidPayAmount > BigDecimal.ZERO && it.thirdCoupon == null) {
                            goodsList.add(it)
                        }
                    }
                }
            }

            // 实收金额
            val realPayAmountBig = if ("3" == result.voucherType) {
                // For voucher type "3", the per-unit received amount is cut to 2 decimals (rounded
                // down) before multiplying, e.g. 10.00 over 3 units is 3.33, and for 2 paid units
                // that gives 6.66. A zero totalQuantity throws ArithmeticException.
                result.realPayProAmount
                    .divide(BigDecimal(result.totalQuantity), 2, RoundingMode.DOWN)
                    .multiply(BigDecimal(result.payQuantity))
            } else {
                result.realPayProAmount.multiply(BigDecimal(result.payQuantity))
            }
            orderSubject.actualReceiptAmount = realPayAmountBig
            if ("2" == result.voucherType) {
                orderSubject.debitAmountGiftTotal = result.voucherValue
                // 券面值总额超过订单未付金额时，超出部分记为溢收
                val orderUnPaidAmount = params.order.orderUnPaidPayAmount
                val giftAmount = result.voucherValue.multiply(BigDecimal(result.payQuantity))
                // Worked example: unpaid 30, voucher 20 times 2 units is 40, so overAmount is 10
                // and payAmount is 30.
                if (orderUnPaidAmount > giftAmount) {
                    orderSubject.payAmount = giftAmount
                } else {
                    orderSubject.overAmount = giftAmount.subtract(orderUnPaidAmount)
                    orderSubject.payAmount = orderUnPaidAmount
                }
            } else {
                // 按商品原价计算抵用金额，超过商品未付金额的部分记为溢收
                var amount: BigDecimal = goodsList.map { it.goodsUnPaidPayAmount }
                    .fold(BigDecimal.ZERO) { total, value -> total.add(value) }
                // The debit amount comes from the first matched goods only. An empty goodsList
                // throws IndexOutOfBoundsException here.
                orderSubject.debitAmountGiftTotal = goodsList.get(0).originSalesPrice
                var amountTotal = goodsList.get(0).originSalesPrice
                    .multiply(BigDecimal(result.payQuantity))
                // Worked example: unpaid goods total 25, price 15 times 2 units is 30, so
                // overAmount is 5 and payAmount is 25. Equal amounts take the else branch with
                // overAmount zero.
                if (amount > amountTotal) {
                    orderSubject.payAmount = amountTotal
                } else {
                    orderSubject.overAmount = amountTotal.subtract(amount)
                    orderSubject.payAmount = amount
                }
            }

            // The promotion carries the capped pay amount, replacing the voucherValue passed at
            // construction.
            promotion.promotionAmount = orderSubject.payAmount
            // Worked example: payAmount 30 minus received 6.66 gives a discount of 23.34.
            orderSubject.payDiscountAmount =
                orderSubject.payAmount.subtract(orderSubject.actualReceiptAmount)

            //同步均摊金额
            AverageUtil.averageSubject(
                server,
                params.order,
                orderSubject,
                dealGoods(params.order, goodsList, result),
                isGift = "2" == result.voucherType
            )

            executePromotions.add(promotion)
        }
        return Either.Right(executePromotions)
    }
}
