/*
 * Records a member card payment on an order. The returned promotion's amount is the sum of the
 * money, gift and point amounts in the consume response. The order receives the card holder's
 * details. Each pay subject in the response becomes an order subject through generateSubject and
 * is appended to the order. A pay record entity is built from the response and stored through the
 * local DAO. The order's member entry for this card is then updated with the post-transaction
 * balances, or created from that record.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.member.asEntity
import com.weltanix.lib_core.model.member.asModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.order.OrderSubjectModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.util.AverageUtil
import com.weltanix.lib_core.util.OrderUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.MemberCardInfo

import java.math.BigDecimal

import javax.inject.Inject

class GenerateMemberSubjectUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<GenerateMemberSubjectParams, ExecutePromotion>(server) {

    override suspend fun run(params: GenerateMemberSubjectParams): Either<Failure, ExecutePromotion> {
        // The order's pay key is rebuilt from the order number on every run.
        params.orderModel.orderPayKey = OrderUtil.createOrderPayKey(params.orderModel.orderNo)
        // Null parts count as zero. Example: money 50, gift 10 and a null point amount give a
        // promotionAmount of 60. The promotion is built before anything else and does not depend
        // on paySubjectVos.
        val promotion = ExecutePromotion(
            promotionId = params.memberCardConsumeResp.transId ?: "",
            promotionName = SubjectGroupType.membershipCard.groupName,
            promotionCode = SubjectType.MEMBERCASH.subjectCode,
            promotionType = PromotionType.TYPE_PROMOTION_PAY.value,
            promotionAmount = (params.memberCardConsumeResp.transMoneyAmount ?: BigDecimal.ZERO)
                .add(params.memberCardConsumeResp.transGiveAmount ?: BigDecimal.ZERO)
                .add(params.memberCardConsumeResp.transPointAmount ?: BigDecimal.ZERO),
            ruleEngineId = SubjectGroupType.membershipCard.groupCode,
        )


        //会员信息
        params.orderModel.memberName = params.memberCardInfo.customerName ?: ""
        params.orderModel.cardLevelName = params.memberCardInfo.cardLevelName
        params.orderModel.cardNo = params.memberCardInfo.cardNo
        params.orderModel.cardId = params.memberCardInfo.cardId
        // customerId takes the card id, the same value as cardId.
        params.orderModel.customerId = params.memberCardInfo.cardId

        //生成会员支付记录
        val orderMemberPayRecord = params.memberCardConsumeResp.asEntity(
            orderNo = params.orderModel.orderNo,
            store = server.basicData.store(),
            user = server.basicData.user(),
            memberCardInfo = params.memberCardInfo
        )

        //生成结算方式
        params.memberCardConsumeResp.paySubjectVos?.forEach { subject ->
            val orderSubjectModel =
                generateSubject(
                    server = server,
                    subjects = server.basicData.subjects,
                    paySubjectCode = subject.paySubjectCode,
                    paySubjectName = subject.paySubjectName,
                    amount = subject.payAmount,
                    orderModel = params.orderModel,
                    memberCardInfo = params.memberCardInfo,
                    transId = params.memberCardConsumeResp.transId,
                    goods = params.orderModel.realGoodsList
                )

            // Only a MEMBERINTEGRAL subject gets the point count, which defaults to zero when the
            // response has none.
            if (orderSubjectModel.paySubjectCode == SubjectType.MEMBERINTEGRAL.subjectCode)
                orderSubjectModel.point = params.memberCardConsumeResp.transPoint ?: BigDecimal.ZERO
            // Subjects are appended with no check for an existing subject with the same code.
            params.orderModel.subjectList.add(orderSubjectModel)
        }

        //插入会员支付日志
        server.localDataStore.orderMemberPayRecordDao.insertOrderMemberPayRecord(
            orderMemberPayRecord
        )

        //插入会员信息
        val memberModel =
            params.orderModel.memberList.find { it.cardNo == params.memberCardInfo.cardNo }
        // The entry is matched by card number. An existing entry is updated in place, and only a
        // missing one is created from the pay record.
        memberModel?.let {
            memberModel.transAfterGiveBalance =
                params.memberCardConsumeResp.transAfterGiveBalance
            memberModel.transAfterMoneyBalance =
                params.memberCardConsumeResp.transAfterMoneyBalance
            memberModel.transAfterPoint =
                params.memberCardConsumeResp.transAfterPoint ?: BigDecimal.ZERO
            memberModel.transGiveAmount =
                params.memberCardConsumeResp.transGiveAmount ?: BigDecimal.ZERO
            memberModel.transPointAmount =
                params.memberCardConsumeResp.transPointAmount ?: BigDecimal.ZERO
            memberModel.transMoneyAmount =
                params.memberCardConsumeResp.transMoneyAmount ?: BigDecimal.ZERO
            memberModel.transAfterPoint =
                params.memberCardConsumeResp.transAfterPoint ?: BigDecimal.ZERO
        } ?: run {
            // The pay record built above becomes the member entry, so it carries the same order,
            // store and card data.
            params.orderModel.memberList.add(orderMemberPayRecord.asModel())
        }

        // Success is always returned. Only a thrown exception from the DAO or the helpers
        // interrupts this path.
        return Either.Right(promotion)
    }
}

/**
 * Builds one paid order subject for a member card payment and spreads it over the given goods. It
 * is called once for each pay subject in the consume response.
 */
fun generateSubject(
    server: CoreServer,
    subjects: List<SubjectModel>,
    paySubjectCode: String,
    paySubjectName: String,
    amount: BigDecimal,
    orderModel: OrderModel,
    memberCardInfo: MemberCardInfo,
    transId: String?,
    goods: List<OrderGoodsModel>
): OrderSubjectModel {
    // A catalog subject with the same code is preferred. Otherwise one is built with the
    // response's code and name in the membershipCard group, with the join-received, billing and
    // active flags set to 1.
    val subject = subjects.find { it.paySubjectCode == paySubjectCode }?.asOrderSubject()
        ?: SubjectModel(
            paySubjectCode = paySubjectCode,
            paySubjectName = paySubjectName,
            paySubjectGroupCode = SubjectGroupType.membershipCard.groupCode,
            paySubjectGroupName = SubjectGroupType.membershipCard.groupName,
            isJoinReceived = 1,
            isBilling = 1,
            isActive = 1,
        ).asOrderSubject()
    subject.payAmount = amount
    // The actual receipt is set only when isJoinReceived is 1. For catalog subjects that depends
    // on the catalog's value, while the fallback always sets it.
    if (subject.isJoinReceived == 1)
        subject.actualReceiptAmount = amount
    subject.payStatus = 2
    subject.type = 1
    subject.orderNo = orderModel.orderNo
    subject.memberCardId = memberCardInfo.cardId
    subject.memberCardNo = memberCardInfo.cardNo ?: ""
    subject.payOrderNo = transId ?: ""
    // Both keys take the transId, or an empty string when it is null, so every subject from one
    // consume shares the same key.
    subject.orderPayKey = transId ?: ""

    // Spreading runs last, after the amount and card fields are set, over the goods list the
    // caller passes in.
    AverageUtil.averageSubject(server, orderModel, subject, goods)
    return subject
}
