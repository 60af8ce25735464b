/*
 * Applies a manual per-goods discount under the ORDERGOOD pay subject by changing
 * params.orderModel and params.orderGoodsModel in place. It first looks for the order's ORDERGOOD
 * subject and the goods line's ORDERGOOD coupon. When both exist, it takes the old discount back
 * out of the subject and drops that coupon from the line and, for assembled goods, from each
 * component. A zero amount stops there. Any other amount finds or creates the subject, builds a
 * new coupon for the line's sku and quantity, and adds its discount to the subject's total, which
 * the returned ExecutePromotion reports.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsCouponModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.model.subject.createGoodsCoupon
import com.weltanix.lib_data.remote.entity.ExecutePromotion

import java.math.BigDecimal

import javax.inject.Inject

class GenerateGoodsDiscountSubjectUseCase @Inject constructor(
    server: CoreServer,
) : CoreUseCase<GoodsDiscountParams, ExecutePromotion>(server) {

    override suspend fun run(params: GoodsDiscountParams): Either<Failure, ExecutePromotion> {
        var subject =
            params.orderModel.subjectList.find { it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode }
        val goodsCoupon =
            params.orderGoodsModel.goodsCouponList.find { it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode }

        // The old discount is taken back only when both the coupon and the subject exist.
        goodsCoupon?.let {
            subject?.let {

                //有折扣券，除差额为0，删除折扣券
                subject.payAmount = subject.payAmount.subtract(goodsCoupon.discountAmount)
                params.orderGoodsModel.goodsCouponList.remove(goodsCoupon)
                if (params.orderGoodsModel.isAssembleGoods) {
                    params.orderGoodsModel.goodsAssemblyList.forEach {
                        val coupon =
                            it.goodsCouponList.find { coupon -> coupon.paySubjectCode == SubjectType.ORDERGOOD.subjectCode && coupon.goodsId == it.goodsId }
                        it.goodsCouponList.remove(coupon)
                    }
                }

                // A zero amount means removal only: the subject leaves the order once its total is
                // zero, no new coupon is made, and the returned promotionAmount is the subject's
                // reduced payAmount.
                if (params.amount.compareTo(BigDecimal.ZERO) == 0) {
                    //差额为0，删除折扣科目
                    if (subject.payAmount.compareTo(BigDecimal.ZERO) == 0) {
                        params.orderModel.subjectList.remove(subject)
                    }

                    return Either.Right(
                        ExecutePromotion(
                            promotionId = subject.orderPayKey,
                            promotionName = subject.paySubjectName,
                            promotionCode = subject.paySubjectCode,
                            promotionType = PromotionType.TYPE_PROMOTION_PAY.value,
                            promotionAmount = subject.payAmount,
                            ruleEngineId = subject.paySubjectGroupCode,
                            payID = subject.payId,
                        )
                    )
                }
            }
        }

        // This point is reached when the order had no ORDERGOOD subject, or when the subject
        // existed and the amount is nonzero.
        if (subject == null) {
            val subjectModel =
                server.basicData.subjects.find { it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode }
                    ?: SubjectModel(
                        paySubjectCode = SubjectType.ORDERGOOD.subjectCode,
                        paySubjectName = SubjectType.ORDERGOOD.subjectName,
                        paySubjectGroupCode = SubjectGroupType.billDiscount.groupCode,
                        paySubjectGroupName = SubjectGroupType.billDiscount.groupName,
                    )
            subject = subjectModel.asOrderSubject()

            params.orderModel.subjectList.add(subject)
        }

        val coupon: OrderGoodsCouponModel = subject.createGoodsCoupon(
            amount = params.amount,
            num = params.orderGoodsModel.goodsQty,
            goodsID = params.orderGoodsModel.skuId,
            goodsName = params.orderGoodsModel.goodsName,
        )

        // The subject adds up the discounts from every goods line. Example: the total is 20 after
        // the old coupon is taken back, and a new coupon discount of 15 makes it 35.
        subject.payAmount = subject.payAmount.add(coupon.discountAmount)
        coupon.promotionRemark = params.discountReason
        params.orderGoodsModel.goodsCouponList.add(coupon)

        return Either.Right(
            ExecutePromotion(
                promotionId = subject.orderPayKey,
                promotionName = subject.paySubjectName,
                promotionCode = subject.paySubjectCode,
                promotionType = PromotionType.TYPE_PROMOTION_PAY.value,
                promotionAmount = subject.payAmount,
                ruleEngineId = subject.paySubjectGroupCode,
                payID = subject.payId,

                )
        )
    }
}
