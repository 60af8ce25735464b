/*
 * Forwards a successful temporary account auth response, unchanged, to the supplied callback.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.remote.entity.QueryTempAccountAuthResp

class QueryTempAccountAuthSuccessHandler(
    private val onSuccess: (QueryTempAccountAuthResp) -> Unit
) : (QueryTempAccountAuthResp) -> Unit {

    override fun invoke(it: QueryTempAccountAuthResp) {
        onSuccess.invoke(it)
    }
}
