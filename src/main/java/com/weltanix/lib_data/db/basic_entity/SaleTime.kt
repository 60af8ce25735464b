/*
 * Holds one sale time window with a meal time slot id; Gson reads and writes both times through
 * LongTypeAdapter.
 */
package com.weltanix.lib_data.db.basic_entity

import com.google.gson.annotations.JsonAdapter
import com.weltanix.lib_data.util.LongTypeAdapter

data class SaleTime(
    @JsonAdapter(LongTypeAdapter::class)
    var startTime: Long, //售卖开始时间
    @JsonAdapter(LongTypeAdapter::class)
    var endTime: Long, //售卖结束时间
    var mealTimeSlotId: String, //售卖时间段id
)
