/*
 * Room DAO that saves a store, reads it back by group id and clears the store table.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.Store

/**
 * 店信息
 */
@Dao
interface StoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(store:Store)

    /**
     * limit 1 returns only the first matching store, or null when the group has none.
     */
    @Query("select * from T_BASE_Store where groupID = :groupID limit 1")
    fun getStore(groupID:Long):Store?

    @Query("delete from T_BASE_Store")
    fun deleteAll()
}
