/*
 * Response body that adds systemTime and workDate strings to the fields inherited from BaseResp.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class HeartDetectResp(
    var systemTime: String = "",
    var workDate: String = ""
) : BaseResp()
