/*
 * Unwraps a gift card query response and hands only its record to the success callback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.GiftCardItem
import com.weltanix.lib_data.remote.entity.QueryGiftCardResp

/** 处理礼品卡查询成功 */
class QueryGiftCardSuccessHandler(private val onSuccess: (giftCardItem: GiftCardItem) -> Unit) :
    (QueryGiftCardResp) -> Unit {
    override fun invoke(resp: QueryGiftCardResp) {
        onSuccess(resp.record)
    }
}
