/*
 * Passes a successful call-list response through unchanged to the onSuccess callback it wraps.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.remote.entity.QueryCallListResp

class QueryCallListSuccess(
    val onSuccess: (QueryCallListResp) -> Unit
) : (QueryCallListResp) -> Unit {

    override fun invoke(resp: QueryCallListResp) {
        onSuccess(resp)
    }
}
