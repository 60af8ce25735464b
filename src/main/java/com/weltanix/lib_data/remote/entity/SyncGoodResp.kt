/*
 * Response wrapping a list of Goods records, empty by default.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_data.db.basic_entity.Goods

data class SyncGoodResp(
    val list: List<Goods> = listOf()
) : BaseResp()
