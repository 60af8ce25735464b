/*
 * Replaces the order-level discount on an order. Any existing order-discount subject is first
 * removed from the order's subject list and its coupon entries are stripped from each goods and
 * assembly item. A zero amount ends there: the order is unlocked and the removed discount is
 * returned. Otherwise a fresh order-discount subject carrying the amount is added, spread across
 * the discount goods through AverageUtil, and returned as a pay-type ExecutePromotion.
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
import com.weltanix.lib_data.util.ServerTimeUtil
import java.math.BigDecimal
import javax.inject.Inject

class GenerateOrderDiscountSubjectUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<OrderDiscountParams, ExecutePromotion>(server) {

    override suspend fun run(params: OrderDiscountParams): Either<Failure, ExecutePromotion> {
        //移除原有订单折扣
        var paySubject = params.orderModel.subjectList.find { it.paySubjectCode == SubjectType.ORDERDISCOUNT.subjectCode }
        if (paySubject != null) {
            params.orderModel.subjectList.remove(paySubject)
            // Every goods line gets the current server time stamped into timeMillis, and all of
            // its order-discount coupons are removed.
            params.orderModel.goodsList.forEach {
                it.timeMillis = ServerTimeUtil.getCurrentTimeMillis().toString()
                it.goodsCouponList.removeAll { subject ->
                    subject.paySubjectCode == SubjectType.ORDERDISCOUNT.subjectCode
                }
                if (it.isAssembleGoods) {
                    // Inside each assembly, only the first coupon that matches both the
                    // order-discount code and the assembly's own goodsId is removed.
                    it.goodsAssemblyList.forEach { assembly ->
                        val subject = assembly.goodsCouponList.find { execute -> execute.paySubjectCode == SubjectType.ORDERDISCOUNT.subjectCode && execute.goodsId == assembly.goodsId }
                        subject?.let { executePromotion -> assembly.goodsCouponList.remove(executePromotion) }
                    }
                }
            }
            //删除订单折扣后直接释放订单锁定状态
            if (params.amount.compareTo(BigDecimal.ZERO) == 0) {
                params.orderModel.orderLock = false
                params.orderModel.discountNum = BigDecimal.ZERO
                params.orderModel.subjectList.remove(paySubject)
                return Either.Right(
                    ExecutePromotion(
                        promotionId = paySubject.orderPayKey,
                        promotionName = paySubject.paySubjectName,
                        promotionCode = paySubject.paySubjectCode,
                        promotionAmount = paySubject.actualReceiptAmount,
                        ruleEngineId = paySubject.paySubjectGroupCode,
                        payID = paySubject.payId
                    )
                )
            }
        }
        // This local val shadows the inherited server property, which is why the averaging call
        // below has to write this.server.
        val server =
            (server.basicData.subjects.find { it.paySubjectCode == SubjectType.ORDERDISCOUNT.subjectCode }
                ?: SubjectModel(
                    paySubjectCode = SubjectType.ORDERDISCOUNT.subjectCode,
                    paySubjectName = SubjectType.ORDERDISCOUNT.subjectName,
                    paySubjectGroupCode = SubjectGroupType.billDiscount.groupCode,
                    paySubjectGroupName = SubjectGroupType.billDiscount.groupName,
                )).asOrderSubject()
        // The amount is added to whatever payAmount the converted subject starts with. For
        // example, a starting payAmount of 0 and an amount of 12.50 give 12.50.
        server.payAmount = server.payAmount.add(params.amount)
        params.orderModel.subjectList.add(server)

        // The new subject is spread over orderDiscountGoods only, with the discount reason
        // attached and the trailing flag passed as false.
        AverageUtil.averageSubject(
            this.server,
            params.orderModel,
            server,
            params.orderModel.orderDiscountGoods,
            params.discountReason,
            false
        )
        // Unlike the cancel path, this result is marked TYPE_PROMOTION_PAY and reports payAmount,
        // not actualReceiptAmount.
        return Either.Right(
            ExecutePromotion(
                promotionId = server.orderPayKey,
                promotionName = server.paySubjectName,
                promotionCode = server.paySubjectCode,
                promotionType = PromotionType.TYPE_PROMOTION_PAY.value,
                promotionAmount = server.payAmount,
                ruleEngineId = server.paySubjectGroupCode,
                payID = server.payId
            )
        )
    }
}
