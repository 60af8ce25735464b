/*
 * Hands only the response's message string to the success callback and drops the rest of BaseResp.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp

internal class DailySettleSuccessHandler(
    private val onSuccess: (String) -> Unit
) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        onSuccess.invoke(resp.message)
    }
}
