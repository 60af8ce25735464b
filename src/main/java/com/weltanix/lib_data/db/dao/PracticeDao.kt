/*
 * Room DAO that bulk-upserts, lists and clears all rows of the practice table.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.Practice

@Dao
interface PracticeDao {

    /**
     * REPLACE overwrites an existing practice with the same key; row ids follow input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPractice(practiceList: List<Practice>):List<Long>

    @Query("select * from T_Base_Practice")
    fun getAllPractices():List<Practice>

    @Query("delete from T_Base_Practice")
    fun deleteAll()
}
