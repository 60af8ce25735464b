/*
 * Room DAO that bulk-upserts, lists and clears all rows of the practice group table.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.PracticeGroup

@Dao
interface PracticeGroupDao {

    /**
     * REPLACE overwrites a group whose key already exists; one row id is returned per item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPracticeGroup(practiceList: List<PracticeGroup>):List<Long>

    @Query("select * from T_Base_PracticeGroup")
    fun getAllPracticesGroup():List<PracticeGroup>

    @Query("delete from T_Base_PracticeGroup")
    fun deleteAll()
}
