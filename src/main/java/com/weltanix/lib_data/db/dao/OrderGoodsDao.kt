/*
 * Room DAO for the goods lines of locally stored orders, read and deleted by order number, with a
 * filtered read that leaves out goodsType 1.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.local_eneity.OrderGoods

@Dao
interface OrderGoodsDao {

    /**
     * REPLACE overwrites a line whose key already exists; one row id is returned per line, in
     * input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrderGoods(orderGoodsList: List<OrderGoods>): List<Long>

    @Query("select * from orderGoods where orderNO = :orderNO")
    fun queryOrderGoodsList(orderNO:String):List<OrderGoods>

    /**
     * Returns the order's lines whose goodsType differs from 1; rows with a NULL goodsType are
     * also dropped, because != against NULL is not true.
     */
    @Query("select * from orderGoods where orderNO = :orderNO and goodsType != 1")
    fun queryOrderPackage(orderNO: String): List<OrderGoods>

    /**
     * Removes all lines of one order; the list form below handles many orders at once.
     */
    @Query("delete from orderGoods where orderNO = :orderNO")
    fun deleteOrderGoods(orderNO:String)

    @Query("delete from orderGoods")
     fun deleteAll();

    @Query("delete from orderGoods where orderNO in (:orderNo)")
    fun deleteOrderGoods(orderNo: List<String>)
}
