/*
 * Plain data holder for one meal time slot; every field is mutable.
 */
package com.weltanix.lib_data.db.basic_entity

data class MealTimeSlot(
    var id: Long,
    var mealTimeSlotId: String,
    var timeSlotName: String,
    var timeSlotStart: Long,
    var timeSlotEnd: Long,
    var isEnable: Int,
)
