/*
 * Discards the response and only runs the supplied no-argument success callback.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp

internal class AlterPasswordSuccessHandler(
    private val success: () -> Unit
) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        success()
    }
}
