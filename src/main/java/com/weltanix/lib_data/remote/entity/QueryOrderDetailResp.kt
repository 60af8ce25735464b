/*
 * Response carrying a single non-null CallOrder under the orderVo field.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryOrderDetailResp(
    val orderVo: CallOrder
) : BaseResp()
