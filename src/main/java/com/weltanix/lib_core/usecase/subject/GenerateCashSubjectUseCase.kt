/*
 * Adds a cash payment subject to an order and returns it as an execute promotion. The cash
 * definition is taken from the server's basic data, or built from the CASH subject and cash group
 * constants if none is found. It is converted to an order subject and appended to the order's
 * subject list, then given the order number and amount. AverageUtil then spreads it over the
 * order's real goods, and the promotion is built from the finished subject.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.util.AverageUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion

import javax.inject.Inject

/**
 * 生成现金订单结算
 */
class GenerateCashSubjectUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<GenerateCashSubjectParams, ExecutePromotion>(server) {
    override suspend fun run(params: GenerateCashSubjectParams): Either<Failure, ExecutePromotion> {
        var subjectModel = server.basicData.subjects.find {
            SubjectType.CASH.subjectCode == it.paySubjectCode
        }
        // The fallback sets isJoinReceived to 1, so a subject built here always fills
        // actualReceiptAmount below.
        if (subjectModel == null) {
            subjectModel = SubjectModel(
                paySubjectCode = SubjectType.CASH.subjectCode,
                paySubjectName = SubjectType.CASH.subjectName,
                paySubjectGroupCode = SubjectGroupType.cash.groupCode,
                paySubjectGroupName = SubjectGroupType.cash.groupName,
                isJoinReceived = 1,
                isActive = 1,
                showInPos = 1
            )
        }
        // The subject joins the order's list before its fields are set; because it is the same
        // object, the list entry ends up with the values set afterwards.
        val newSubject = subjectModel.asOrderSubject().apply {
            params.orderModel.subjectList.add(this)
            payOrderNo = params.orderModel.orderNo
            orderNo = params.orderModel.orderNo
            payAmount = params.payAmount
            payStatus = 2
            type = 1
            // When the subject does not count as received, actualReceiptAmount is left as
            // asOrderSubject produced it.
            if (isJoinReceived == 1) {
                actualReceiptAmount = payAmount
            }
        }
        // This runs after payAmount is set, so the full params amount is what gets spread across
        // the order's goods.
        AverageUtil.averageSubject(
            server,
            params.orderModel,
            newSubject,
            params.orderModel.realGoodsList
        )

        // payID ties this promotion to the subject; DeleteGoodsCouponUseCase removes execute
        // promotions by this id. ruleEngineId carries the subject group code.
        val apiSubject = ExecutePromotion(
            promotionId = newSubject.orderPayKey,
            promotionName = newSubject.paySubjectName,
            promotionCode = newSubject.paySubjectCode,
            promotionType = PromotionType.TYPE_PROMOTION_PAY.value,
            promotionAmount = newSubject.payAmount,
            ruleEngineId = newSubject.paySubjectGroupCode,
            payID = newSubject.payId
        )
        return Either.Right(apiSubject)
    }
}
