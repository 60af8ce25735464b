/*
 * Room DAO that bulk-upserts, lists and clears all rows of the goods combination table.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.GoodsCombination

@Dao
interface GoodsCombinationDao {

    /**
     * REPLACE makes re-inserting a combination with an existing key overwrite it; one row id is
     * returned per item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoodsCombination(goodsCombinationList: List<GoodsCombination>):List<Long>

    @Query("select * from T_BASE_GoodsCombination")
    fun queryAllGoodsCombinations():List<GoodsCombination>

    @Query("delete from T_BASE_GoodsCombination")
    fun deleteALl()
}
