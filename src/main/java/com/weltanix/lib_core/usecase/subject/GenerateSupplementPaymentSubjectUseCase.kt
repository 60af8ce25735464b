/*
 * Records a manually supplemented payment subject on an order. A non-empty clientSn that already
 * appears as some subject's payBusinessNo is rejected. Otherwise the configured subject is used,
 * or a default active one is built, and it is added to the order. It is then filled with
 * transaction numbers, status and amounts, and a discount is worked out for the otherway group.
 * Finally AverageUtil spreads it over the real goods, and it is returned as a pay-type
 * ExecutePromotion.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.extension.orDefault
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.util.AverageUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class GenerateSupplementPaymentSubjectUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<ManualRecordSubjectParams, ExecutePromotion>(server) {

    override suspend fun run(params: ManualRecordSubjectParams): Either<Failure, ExecutePromotion> {
        //验证是否已经存在补录
        if (!params.clientSn.isNullOrEmpty() && params.orderModel.subjectList.isNotEmpty()) {
            val supplement = params.orderModel.subjectList.find {
                it.payBusinessNo == params.clientSn
            }
            // The duplicate check runs only when clientSn is non-empty and the order already has
            // subjects. A match returns business failure code 001 and leaves the order unchanged.
            if (supplement != null) return Either.Left(Failure.BusinessFailure("已存在补录科目", "001"))
        }
        // When the subject is missing from basic data, the fallback is built with isActive,
        // isJoinReceived and showInPos all set to 1. This means the received-amount block below
        // always runs for it.
        val paySubject = server.basicData.subjects.find {
            params.subject.paySubjectCode == it.paySubjectCode
        } ?: SubjectModel(
            paySubjectGroupCode = params.subject.paySubjectGroupCode,
            paySubjectGroupName = params.subject.paySubjectGroupName,
            paySubjectCode = params.subject.paySubjectCode,
            paySubjectName = params.subject.paySubjectName,
            isActive = 1,
            isJoinReceived = 1,
            showInPos = 1
        )
        // The subject is added to the list before its fields are set. The later assignments change
        // that same object.
        val subject = paySubject.asOrderSubject()
        //添加到已结算科目列表
        params.orderModel.subjectList.add(subject)
        subject.workdate = server.basicData.store().realWorkDate()
        subject.payOrderNo = params.transSn ?: ""
        subject.orderPayKey = params.transSn ?: ""
        subject.type = 1//1补充科目 2正常科目
        subject.payStatus = 2 //1待支付 2已支付
        params.transSn?.let {
            subject.paySuccessChannelTransNo = it
            subject.payMedia = 1 //支付成功电子介质
            subject.isAutoSupplement = true
        }
        // This line alone decides the final isAutoSupplement value: true only for a non-empty
        // clientSn, whatever the transSn branch set just above.
        subject.isAutoSupplement = !params.clientSn.isNullOrEmpty()
        subject.payBusinessNo = params.clientSn ?: ""
        subject.payAmount = params.amount
        if (subject.isJoinReceived == 1) {
            //折扣科目
            if (subject.paySubjectGroupCode == SubjectGroupType.otherway.groupCode) {
                // An empty discountRate string counts as a rate of zero.
                val discount = if (subject.discountRate.isEmpty()) {
                    BigDecimal.ZERO
                } else {
                    BigDecimal(subject.discountRate)
                }
                // Type 1 is a percentage of the amount, truncated to 2 decimals. For example,
                // 45.67 at rate "15" gives 45.67 × 0.15 = 6.8505, which becomes 6.85. Type 2 is a
                // fixed discountAmount. Any other type gives zero.
                val taxRate = when (subject.discountType) {
                    1 -> {
                        params.amount.multiply(
                            discount.divide(BigDecimal("100"))
                        ).setScale(2, RoundingMode.DOWN)
                    }
                    2 -> subject.discountAmount.orDefault()
                    else -> BigDecimal.ZERO
                }
                subject.payDiscountAmount = taxRate
            }
            //实收金额 = 金额 - 优惠金额，不足时优惠金额取全部金额
            val actualAmount = params.amount.subtract(subject.payDiscountAmount)
            // The discount is capped at the amount. For example, an amount of 5 with a fixed
            // discount of 8 gives an actual receipt of 0 and a discount of 5. When isJoinReceived
            // is not 1, actualReceiptAmount is left untouched.
            if (actualAmount < BigDecimal.ZERO) {
                subject.actualReceiptAmount = BigDecimal.ZERO
                subject.payDiscountAmount = params.amount
            } else {
                subject.actualReceiptAmount = actualAmount
            }
        }
        // The subject is spread over realGoodsList using the shorter form of averageSubject,
        // without a discount reason.
        AverageUtil.averageSubject(
            this.server,
            params.orderModel,
            subject,
            params.orderModel.realGoodsList
        )
        // ruleEngineId carries the subject code here, not the group code, and no promotionId is
        // set.
        return Either.Right(
            ExecutePromotion(
                promotionName = subject.paySubjectName,
                promotionType = PromotionType.TYPE_PROMOTION_PAY.value,
                promotionAmount = subject.payAmount,
                ruleEngineId = subject.paySubjectCode,
                payID = subject.payId
            )
        )
    }
}
