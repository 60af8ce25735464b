/*
 * Response wrapping a list of OrgBusinessParams, empty by default.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class OrgBusinessParamsResp(
    var list: List<OrgBusinessParams> = emptyList()
) : BaseResp()
