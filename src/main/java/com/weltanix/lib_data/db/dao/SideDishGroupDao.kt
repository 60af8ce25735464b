/*
 * Room DAO that bulk-upserts, lists and clears all rows of the side dish group table.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.SideDishGroup

@Dao
interface SideDishGroupDao {

    /**
     * REPLACE overwrites a side dish group whose key already exists; one row id is returned per
     * item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGroup(practiceList: List<SideDishGroup>):List<Long>

    @Query("select * from T_Base_SideDishGroup")
    fun getAllGroup():List<SideDishGroup>

    @Query("delete from T_Base_SideDishGroup")
    fun deleteAll()
}
