/*
 * Side dish groups arrive in tagDoList and individual side dishes in sons; both default to empty.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_data.db.basic_entity.SideDish
import com.weltanix.lib_data.db.basic_entity.SideDishGroup

data class SyncSideDishResp(
    val tagDoList: List<SideDishGroup> = listOf(),
    val sons: List<SideDish> = listOf()
) : BaseResp()
