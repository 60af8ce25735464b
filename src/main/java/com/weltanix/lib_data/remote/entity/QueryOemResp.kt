/*
 * Response listing OEMModel entries, defaulting to an empty list when constructed without one.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryOemResp(
    var list: List<OEMModel> = emptyList()
) : BaseResp()
