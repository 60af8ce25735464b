/*
 * Room DAO that bulk-upserts, lists and clears all rows of the side dish table.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.SideDish

@Dao
interface SideDishDao {

    /**
     * REPLACE overwrites an existing side dish with the same key; row ids follow input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSideDish(practiceList: List<SideDish>):List<Long>

    @Query("select * from T_Base_SideDish")
    fun getAllSideDishes():List<SideDish>

    @Query("delete from T_Base_SideDish")
    fun deleteAll()
}
