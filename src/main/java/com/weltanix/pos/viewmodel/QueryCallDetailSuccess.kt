/*
 * Unwraps the order detail response and hands only its orderVo CallOrder to onSuccess, dropping
 * the other response fields.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.remote.entity.CallOrder
import com.weltanix.lib_data.remote.entity.QueryOrderDetailResp

class QueryCallDetailSuccess(
    val onSuccess: (CallOrder) -> Unit
) : (QueryOrderDetailResp) -> Unit {

    override fun invoke(resp: QueryOrderDetailResp) {
        onSuccess(resp.orderVo)
    }
}
