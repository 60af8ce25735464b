/*
 * Response holding PracticeGroup records and Practice records as two separate flat lists, both
 * empty by default.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_data.db.basic_entity.Practice
import com.weltanix.lib_data.db.basic_entity.PracticeGroup

data class SyncPracticeResp(
    val practices: List<PracticeGroup> = listOf(),
    val sons: List<Practice> = listOf()
) : BaseResp()
