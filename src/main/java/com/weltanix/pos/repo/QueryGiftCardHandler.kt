/*
 * Routes a gift card query result: a Failure goes unchanged to the caller's failure callback,
 * while a successful response is unwrapped so that only its record reaches the success callback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.GiftCardItem
import com.weltanix.lib_data.remote.entity.QueryGiftCardResp

/** 处理礼品卡查询的结果 */
class QueryGiftCardHandler(
    private val onFailure: (failure: Failure) -> Unit,
    private val onSuccess: (giftCardItem: GiftCardItem) -> Unit
) : (Either<Failure, QueryGiftCardResp>) -> Unit {
    override fun invoke(either: Either<Failure, QueryGiftCardResp>) {
        either.fold(
            QueryGiftCardFailureHandler(onFailure),
            QueryGiftCardSuccessHandler(onSuccess)
        )
    }
}
