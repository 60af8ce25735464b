/*
 * Room DAO that bulk-upserts, lists and clears all rows of the goods combination group table.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.GoodsCombinationGroup

@Dao
interface GoodsCombinationGroupDao {

    /**
     * REPLACE lets the same list be written again without a conflict error; returned row ids
     * follow input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCombinationGroup(combinationGroupList: List<GoodsCombinationGroup>):List<Long>

    @Query("select * from T_BASE_GoodsCombinationGroup")
    fun queryAllCombinationGroups():List<GoodsCombinationGroup>

    @Query("delete from T_BASE_GoodsCombinationGroup")
    fun deleteALl()
}
