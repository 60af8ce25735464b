/*
 * Passes the whole response, unchanged, to the success callback given at construction.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp

internal class MemberConsumeSecuritySuccessHandler(
    private val onSuccess: (BaseResp) -> Unit
) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        onSuccess.invoke(resp)
    }
}
