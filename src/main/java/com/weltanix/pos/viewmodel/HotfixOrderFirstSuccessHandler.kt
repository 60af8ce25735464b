/*
 * Success branch for the first hotfix-order request, which ignores resp and calls onSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp

class HotfixOrderFirstSuccessHandler(
    private val onSuccess: () -> Unit
) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        onSuccess()
    }
}
