/*
 * Forwards a successful pick-up response unchanged to the supplied onSuccess callback.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp

class PickUpSuccess(
    val onSuccess: (BaseResp) -> Unit
) : (BaseResp) -> Unit {

    override fun invoke(resp: BaseResp) {
        onSuccess(resp)
    }
}
