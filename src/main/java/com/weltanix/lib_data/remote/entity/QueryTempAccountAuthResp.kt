/*
 * Temporary-account authorization result that extends BaseResp, with hasRight defaulting to 0.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryTempAccountAuthResp(
    val hasRight: Int = 0
) : BaseResp()
