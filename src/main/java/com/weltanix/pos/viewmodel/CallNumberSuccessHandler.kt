/*
 * Forwards the response, unchanged, to the supplied success callback.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp

internal class CallNumberSuccessHandler(
    private val onSuccess: (BaseResp) -> Unit
) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        onSuccess.invoke(resp)
    }
}
