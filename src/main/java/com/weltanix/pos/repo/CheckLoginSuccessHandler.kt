/*
 * Wraps a success callback as a function object and forwards each PosLoginResp to it unchanged.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.PosLoginResp

internal class CheckLoginSuccessHandler(
    private val onSuccess: (PosLoginResp) -> Unit
) : (PosLoginResp) -> Unit {
    override fun invoke(resp: PosLoginResp) {
        onSuccess(resp)
    }
}
