/*
 * Response wrapping a list of GoodsCategory records, which is empty when not supplied.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_data.db.basic_entity.GoodsCategory

data class SyncGoodCategoryResp(
    val list: List<GoodsCategory> = listOf()
) : BaseResp()
