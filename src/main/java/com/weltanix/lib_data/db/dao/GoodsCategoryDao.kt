/*
 * Room DAO for the goods category table: bulk upsert, lookup by category level, optionally
 * narrowed by level-three type, and a full wipe.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.GoodsCategory

/**
 * 商品类目表db操作dao
 */
@Dao
interface GoodsCategoryDao{

    /**
     * REPLACE overwrites a row whose key already exists; the returned list holds one row id per
     * input item, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoodCategory(subject: List<GoodsCategory>): List<Long>

    @Query("select * from T_Base_GoodsCategory where categoryLevel = :categoryLevel")
    fun queryGoodsCategory(categoryLevel:Int):List<GoodsCategory>

    /**
     * Both the level and the level-three type must match; an empty list, not null, comes back when
     * nothing does.
     */
    @Query("select * from T_Base_GoodsCategory where categoryLevel = :categoryLevel and categoryLevelThreeType = :categoryType")
    fun queryGoodsCategory(categoryLevel:Int,categoryType:Int):List<GoodsCategory>

    @Query("delete from T_Base_GoodsCategory")
    fun deleteAll()


}
