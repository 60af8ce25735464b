/*
 * Turns the chosen vouchers into payment subjects on the order and returns one promotion record
 * for each. Vouchers are handled largest face value first. Each one is attached to the order and
 * charged against the unpaid amount. It may be split into received and discount parts, and is then
 * spread over the order's real goods by AverageUtil.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.util.AverageUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion

import java.math.BigDecimal

import javax.inject.Inject

class GenerateVoucherSubjectUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<GenerateVoucherSubjectParams, List<ExecutePromotion>>(server) {

    override suspend fun run(params: GenerateVoucherSubjectParams): Either<Failure, List<ExecutePromotion>> {
        val subjectList = mutableListOf<ExecutePromotion>()
        // The unpaid amount is read again on every pass. Any reduction from an earlier voucher can
        // therefore make later, smaller vouchers skip.
        for (model in params.subjects.sortedByDescending { it.faceValue }) {
            if (params.order.orderUnPaidPayAmount <= BigDecimal.ZERO) {
                continue
            }
            val orderSubject = model.asOrderSubject()
            // The subject is added before its fields are set; later assignments still show in the
            // order's list because the same object is held there.
            params.order.subjectList.add(orderSubject)
            orderSubject.payOrderNo = params.order.orderNo
            orderSubject.orderNo = params.order.orderNo
            orderSubject.payStatus = 2
            orderSubject.type = 1
            orderSubject.giftItemCount = model.useCount
            orderSubject.debitAmountGiftTotal = model.faceValue
            //判断买单金额是否大于代币额度
            val unPaidPayAmount = params.order.orderUnPaidPayAmount
            val discountAmount = model.faceValue * model.useCount.toBigDecimal()
            // An exact match falls to the else branch, giving overAmount zero. Example: unpaid 30,
            // face value 10, use count 4 gives a discount of 40, so payAmount is 30 and overAmount
            // is 10.
            if (unPaidPayAmount > discountAmount) {
                orderSubject.payAmount = discountAmount
            } else {
                //如果买单金额小于代币额度，只需要扣除买单金额
                val overMoney = discountAmount.minus(unPaidPayAmount)
                orderSubject.overAmount = overMoney
                orderSubject.payAmount = unPaidPayAmount
            }
            //是否需要计算实收
            if (orderSubject.isJoinReceived == 1) {
                // Example: receivedAmount 8 and use count 4 give 32; with payAmount 40,
                // payDiscountAmount is 8.
                orderSubject.actualReceiptAmount = model.receivedAmount * model.useCount.toBigDecimal()
                orderSubject.payDiscountAmount = orderSubject.payAmount.minus(orderSubject.actualReceiptAmount)
            }
            //均摊
            AverageUtil.averageSubject(
                server,
                params.order,
                orderSubject,
                params.order.realGoodsList
            )
            // The record reuses the subject's identifiers and final payAmount, so it matches what
            // was added to the order.
            subjectList.add(
                ExecutePromotion(
                    promotionId = orderSubject.orderPayKey,
                    ruleEngineId = orderSubject.paySubjectGroupCode,
                    promotionName = orderSubject.paySubjectName,
                    promotionCode = orderSubject.paySubjectCode,
                    promotionType = PromotionType.TYPE_PROMOTION_PAY.value,
                    promotionAmount = orderSubject.payAmount,
                    payID = orderSubject.payId,
                    isJoinReceived = orderSubject.isJoinReceived
                )
            )
        }
        // Skipped vouchers add no record, so the list can be shorter than the input or empty.
        return Either.Right(subjectList)
    }
}
