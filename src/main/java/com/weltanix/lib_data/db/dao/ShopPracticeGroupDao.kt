/*
 * Room DAO that bulk-upserts, lists and clears all rows of the shop practice group table.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.ShopPracticeGroup

@Dao
interface ShopPracticeGroupDao {

    /**
     * REPLACE overwrites a shop practice group whose key already exists; one row id is returned
     * per item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPracticeGroup(practiceList: List<ShopPracticeGroup>):List<Long>

    @Query("select * from T_Base_ShopPracticeGroup")
    fun getShopPracticesGroup():List<ShopPracticeGroup>

    @Query("delete from T_Base_ShopPracticeGroup")
    fun deleteAll()
}
