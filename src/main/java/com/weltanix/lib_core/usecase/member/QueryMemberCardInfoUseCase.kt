/*
 * Queries member cards from the shop center auth service and, on success, rewrites the response
 * list so that each customer's benefits appear as generated cards ahead of that customer's
 * original cards. The call result is an Either, so only a successful response is reshaped. The
 * response object is changed in place and then returned, not copied.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.extension.orDefault
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.QueryMemberCardReq
import com.weltanix.lib_data.remote.entity.QueryMemberCardResp
import java.math.BigDecimal
import javax.inject.Inject

/**
 * 会员信息
 * List<MemberCardInfo> = [MemberBenefit] * [MemberCardInfo]
 * */
class QueryMemberCardInfoUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<QueryMemberCardReq, QueryMemberCardResp>(server) {

    /**
     * The result comes from the remote query. A Failure produced by call() is returned as it is,
     * and only the successful response goes through the reshaping block.
     */
    override suspend fun run(params: QueryMemberCardReq): Either<Failure, QueryMemberCardResp> {
        // The request object is passed to the service unchanged. call() turns the service response
        // into the Either that map then works on.
        return server.remoteCenterDataStore.shopCenterAuthService.queryMemberCard(params).call().map {
            // An empty list is left untouched, so a response with no cards comes back exactly as
            // received.
            if (it.list.isNotEmpty()) {
                // The list is replaced by a new list, so the response field must be mutable.
                // groupBy keeps customers in the order in which each first appears, and keeps each
                // customer's cards in their original order. As a result, cards of one customer
                // that were apart in the response end up next to each other. For example,
                // customers A, B, A become the group A with two cards, followed by the group B.
                it.list =
                    it.list.groupBy { it.customerId }.let {
                        // Only the first card of each customer group supplies the customer fields
                        // and the benefits, so benefits on that customer's later cards are not
                        // expanded. For example, a customer with two cards, the first holding
                        // three benefits, yields five entries: three generated cards, then the two
                        // originals. Generated cards have zero balance amounts, cardType 1 and no
                        // benefits of their own, and deductGivePercent becomes -1 when the source
                        // value is null.
                        it.flatMap { entry ->
                            entry.value.takeIf { it.isNotEmpty() }?.let { listItem ->
                                // 按权益拆分为多张会员卡, 原会员卡追加在后
                                val demo = listItem.first()
                                (demo.benefits ?: listOf()).map { benefit ->
                                    MemberCardInfo(
                                        cardId = benefit.cardId,
                                        customerId = demo.customerId,
                                        cardSchemeName = benefit.cardSchemeName,
                                        cardLevelName = demo.cardLevelName,
                                        cardNo = benefit.cardNo,
                                        customerName = demo.customerName,
                                        totalBalance = BigDecimal.ZERO,
                                        pointBalance = BigDecimal.ZERO,
                                        customerPhone = demo.customerPhone,

                                        cardSchemeId = benefit.cardSchemeId,
                                        cardLevelId = demo.cardLevelId,
                                        birthday = demo.birthday,
                                        birthdayType = demo.birthdayType,
                                        isVipPrice = demo.isVipPrice,
                                        customerRate = demo.customerRate,
                                        balanceNotEnoughType = demo.balanceNotEnoughType,
                                        transValidTypeDetail = demo.transValidTypeDetail,
                                        payBizTypes = demo.payBizTypes,
                                        trdPlatform = demo.trdPlatform,
                                        benefits = listOf(),
                                        vipCalrRule = demo.vipCalrRule,

                                        // 赠送余额
                                        deductGivePercent = demo.deductGivePercent.orDefault(
                                            BigDecimal(-1)
                                        ),
                                        giveBalance = demo.giveBalance.orDefault(),
                                        moneyBalance = demo.moneyBalance.orDefault(),

                                        cardType = 1,
                                        vailTime = benefit.vailTime,
                                        benefitTypeDescList = benefit.benefitStr
                                    )
                                } + entry.value
                            } ?: entry.value
                        }
                    }
            }
            // Returns the same response instance whose list was just replaced. Callers holding
            // that response object see the reshaped list.
            return@map it
        }
    }
}
