/*
 * Room DAO that bulk-upserts, lists and clears all rows of the shop practice table.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.ShopPractice

@Dao
interface ShopPracticeDao {

    /**
     * REPLACE overwrites an existing shop practice with the same key; row ids follow input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPractice(practiceList: List<ShopPractice>):List<Long>

    @Query("select * from T_Base_ShopPractice")
    fun getAllPractices():List<ShopPractice>

    @Query("delete from T_Base_ShopPractice")
    fun deleteAll()
}
