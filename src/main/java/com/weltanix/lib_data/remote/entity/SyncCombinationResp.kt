/*
 * Response holding GoodsCombinationGroup records and GoodsCombination records in two separate flat
 * lists, each empty by default.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_data.db.basic_entity.GoodsCombination
import com.weltanix.lib_data.db.basic_entity.GoodsCombinationGroup

data class SyncCombinationResp(
    val combinationList: List<GoodsCombinationGroup> = listOf(),
    val sonList: List<GoodsCombination> = listOf()
) : BaseResp()
