/*
 * Records a gift card payment on the order as a payment subject, spreads it over the order's real
 * goods, and reports it as a pay-type promotion. It uses the member gift card subject from basic
 * data, or builds an active cash subject when basic data has none. The order subject's order
 * number, pay keys, card id and amounts come from the params' order, gift card and transaction
 * response.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.util.AverageUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal
import javax.inject.Inject

class GenerateGiftCardSubjectUseCase @Inject constructor(server: CoreServer) : CoreUseCase<GenerateGiftCardSubjectParams, ExecutePromotion>(server,null) {
    override suspend fun run(params: GenerateGiftCardSubjectParams): Either<Failure, ExecutePromotion> {
        // If basic data has no member gift card subject, the fallback is a cash subject, so the
        // payment is still recorded under cash.
        val subject =
            server.basicData.subjects.find { it.paySubjectCode == SubjectType.MEMBER_GIFT_CARD.subjectCode}
                ?: SubjectModel(
                    paySubjectCode = SubjectType.CASH.subjectCode,
                    paySubjectName = SubjectType.CASH.subjectName,
                    paySubjectGroupCode = SubjectGroupType.cash.groupCode,
                    paySubjectGroupName = SubjectGroupType.cash.groupName,
                    isJoinReceived = 1,
                    isActive = 1,
                    showInPos = 1,
                )
        val orderSubject = subject.asOrderSubject()
        // The subject is added to the order before its fields are set. Those later assignments
        // still show up in the order because the same object is changed.
        params.order.subjectList.add(orderSubject)
        orderSubject.orderNo = params.order.orderNo
        orderSubject.payOrderNo = params.resp.transId
        orderSubject.memberCardId = params.giftCard.couponId
        orderSubject.orderPayKey = params.resp.transId
        // A null transaction amount becomes zero, so the subject never holds a null amount.
        orderSubject.payAmount = params.resp.transAmount ?: BigDecimal.ZERO
        orderSubject.actualReceiptAmount = params.resp.transMoneyAmount ?: BigDecimal.ZERO
        orderSubject.payDiscountAmount = params.resp.transGiveAmount ?: BigDecimal.ZERO
        orderSubject.payStatus = 2
        orderSubject.type = 1

        // This runs only after all pay amounts are set, and passes the order's realGoodsList as
        // the goods to spread over.
        AverageUtil.averageSubject(
            server,
            params.order,
            orderSubject,
            params.order.realGoodsList
        )

        // The promotion id is the transaction id, through orderPayKey. The rule engine id is
        // filled with the subject group code.
        val promotion = ExecutePromotion(
            promotionId = orderSubject.orderPayKey,
            promotionName = orderSubject.paySubjectName,
            promotionCode = orderSubject.paySubjectCode,
            promotionType = PromotionType.TYPE_PROMOTION_PAY.value,
            promotionAmount = orderSubject.payAmount,
            ruleEngineId = orderSubject.paySubjectGroupCode,
            payID = orderSubject.payId,
        )
        return Either.Right(promotion)
    }


}
