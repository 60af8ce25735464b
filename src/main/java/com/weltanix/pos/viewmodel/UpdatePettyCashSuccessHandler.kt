/*
 * Calls the optional success callback if there is one, then returns the response itself.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp

class UpdatePettyCashSuccessHandler(private val onSuccess: ((BaseResp) -> Unit)?) : (BaseResp) -> Any {

    override fun invoke(resp: BaseResp): Any {
        onSuccess?.invoke(resp)
        return resp
    }
}
