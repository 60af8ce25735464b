/*
 * Works as a (String) -> Unit callback that ignores the text and reports the stored
 * ExecutePromotion to onSuccess as a finished order.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

/**
 * 订单完成后回调会员支付科目生成成功
 */
internal class MemberConsumeFinishedHandler(
    private val onSuccess: (executePromotion: ExecutePromotion, isOrderFinished: Boolean) -> Unit,
    private val executePromotion: ExecutePromotion
) : (String) -> Unit {
    override fun invoke(text: String) {
        // isOrderFinished is always true here, whatever text arrives.
        onSuccess.invoke(executePromotion, true)
    }
}
