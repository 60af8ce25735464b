/*
 * Response holding practice groups and individual practices as two separate lists; both default to
 * empty lists.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_data.db.basic_entity.ShopPractice
import com.weltanix.lib_data.db.basic_entity.ShopPracticeGroup

data class SyncShopPracticeResp(
    val practices: List<ShopPracticeGroup> = listOf(),
    val sons: List<ShopPractice> = listOf()
) : BaseResp()
