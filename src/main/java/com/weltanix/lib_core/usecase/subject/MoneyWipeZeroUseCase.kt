/*
 * Rounds down an order's unpaid amount once and records the rounded-off amount as a payment
 * subject. It then spreads that amount across the real goods and reports it as an
 * ExecutePromotion. All checks return a BusinessFailure before the order is touched. After the
 * checks, the order is changed in place.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.util.AverageUtil
import com.weltanix.lib_core.util.WipeZeroUtils
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal
import javax.inject.Inject

class MoneyWipeZeroUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<MoneyWipeZeroParams, ExecutePromotion>(server) {

    override suspend fun run(params: MoneyWipeZeroParams): Either<Failure, ExecutePromotion> {
        // A nonzero wipeZeroAmount means rounding is already applied, so a repeat call fails
        // instead of rounding twice.
        if (params.orderModel.wipeZeroAmount.compareTo(BigDecimal.ZERO) != 0) {
            return Either.Left(Failure.BusinessFailure("无需抹零", "998"))
        }
        val param = server.getBusinessParams(OrgBusinessParamsType.ROUNDING_RULE_PAYMENT_METHOD)
        // A parameter value of "0" skips the type check; otherwise params.type must occur as a
        // substring of the parameter value.
        if ("0" != param && !param.contains(params.type)) {
            return Either.Left(Failure.BusinessFailure("无需抹零", "998"))
        }
        val rulePram = server.getBusinessParams(OrgBusinessParamsType.BILL_ROUNDING_MODE, "0")
        val wipeZero = WipeZeroUtils.wipeZero(params.orderModel.orderUnPaidPayAmount, rulePram)

        val subtract = params.orderModel.orderUnPaidPayAmount.subtract(wipeZero)
        // subtract is what stays unpaid after rounding. A negative remainder, where rounding
        // exceeds what is owed, or a zero rounding amount leaves the order unchanged.
        if (subtract < BigDecimal.ZERO || wipeZero.compareTo(BigDecimal.ZERO) == 0) {
            return Either.Left(Failure.BusinessFailure("无需抹零", "998"))
        }
        //设置抹零金额到订单上
        params.orderModel.wipeZeroAmount = wipeZero
        //把抹零记录成一个支付方式
        val subject =
            server.basicData.subjects.find { it.paySubjectCode == SubjectType.WIPEZERO.subjectCode }
                ?: SubjectModel(
                    paySubjectGroupName = SubjectGroupType.billDiscount.groupName,
                    paySubjectGroupCode = SubjectGroupType.billDiscount.groupCode,
                    paySubjectCode = SubjectType.ORDERDISCOUNT.subjectCode,
                    paySubjectName = SubjectType.ORDERDISCOUNT.subjectName
                )
        // subject is the configured WIPEZERO subject or, if none exists, a new billDiscount-group
        // model carrying the ORDERDISCOUNT code and name.
        val orderSubject = subject.asOrderSubject()

        orderSubject.payAmount = wipeZero
        // The subject joins subjectList before averageSubject spreads its payAmount over
        // realGoodsList.
        params.orderModel.subjectList.add(orderSubject)
        AverageUtil.averageSubject(server, params.orderModel, orderSubject, params.orderModel.realGoodsList, "", false)
        // The lazy value is built at the return, so it reads orderSubject after averageSubject has
        // run.
        val result by lazy {
            ExecutePromotion(
                promotionId = orderSubject.orderPayKey,
                ruleEngineId = orderSubject.paySubjectGroupCode,
                promotionName = orderSubject.paySubjectName,
                promotionCode = orderSubject.paySubjectCode,
                promotionType = PromotionType.TYPE_PROMOTION_PAY.value,
                promotionAmount = orderSubject.payAmount,
                payID = orderSubject.payId
            )
        }
        return Either.Right(result)
    }
}
