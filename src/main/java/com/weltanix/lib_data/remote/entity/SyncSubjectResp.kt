/*
 * Subject groups returned on a base response, defaulting to an empty list.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class SyncSubjectResp(
    val list: List<SubjectGroup> = listOf()
) : BaseResp()
