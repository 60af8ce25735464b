/*
 * Response whose MealTimeSlot list is nullable, so readers must handle null.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_data.db.basic_entity.MealTimeSlot

data class QueryMealTimeSlotResp(
    val list: List<MealTimeSlot>?
) : BaseResp()
