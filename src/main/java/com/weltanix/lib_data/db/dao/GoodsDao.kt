/*
 * Room DAO for the goods table: bulk upsert, lookup of active goods ids by category, lookup and
 * delete by SKU id, full listing and full wipe.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.Goods

@Dao
interface GoodsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoodPos(subject: List<Goods>):List<Long>

    /**
     * One list is bound to both IN clauses, so a row matches if either its level-one or level-two
     * category id is listed; only rows with isActive = 1 count, and only goodId is returned.
     */
    @Query("select goodId from T_Base_Goods where (categoryLevelTwoID in (:categoryId) or categoryLevelOneID in (:categoryId)) and isActive = 1")
    fun queryGoodsIdByCategory(categoryId:List<String>): List<String>

    @Query("select * from T_Base_Goods where skuID in (:skuIds)")
    fun queryBySkuId(skuIds: List<String>): List<Goods>

    /**
     * Removes every goods row whose skuID is in the list, the same key set queryBySkuId reads.
     */
    @Query("delete from T_Base_Goods where skuID in (:skuIds)")
    fun deleteForSkuId(skuIds: List<String>);

    @Query("delete from T_Base_Goods")
    fun deleteALl()

    @Query("select * from T_Base_Goods")
    fun getAllGoods():List<Goods>

}
