/*
 * Passes a successful GiftCardPayResp unchanged to onSuccess, without checks of its own.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.GiftCardPayResp

internal class GiftCardSuccessHandler(
    private val onSuccess: (GiftCardPayResp) -> Unit,
) : (GiftCardPayResp) -> Unit {
    override fun invoke(resp: GiftCardPayResp) = onSuccess(resp)
}
