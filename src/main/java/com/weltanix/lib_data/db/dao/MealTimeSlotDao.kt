/*
 * Room DAO for meal time slots: bulk upsert, reading only effective slots, and clearing the table.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.MealTimeSlot

/**
 * 不同来源点单和营业时间
 */
@Dao
interface MealTimeSlotDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSlots(slots: List<MealTimeSlot>)

    /**
     * Only rows flagged isEffective = 1 come back, while deleteALl removes effective and
     * non-effective rows alike.
     */
    @Query("select  * from T_BASE_MealTimeSlot where isEffective = 1")
    fun getAllSlot(): List<MealTimeSlot>

    @Query("delete from T_BASE_MealTimeSlot ")
    fun deleteALl()
}
