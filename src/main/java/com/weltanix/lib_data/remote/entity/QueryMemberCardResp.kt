/*
 * Response listing MemberCardInfo entries; the list defaults to empty when constructed without
 * one.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryMemberCardResp(
    var list: List<MemberCardInfo> = emptyList()
) : BaseResp()
