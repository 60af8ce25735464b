/*
 * Room DAO for per-order coupon rows in orderGoodsCoupon. Rows can be read by detail id (disID),
 * by the pay id stored in parentID, or by order number, and are removed by order number, one or
 * many, or all at once.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.local_eneity.OrderGoodsCoupon

@Dao
interface OrderGoodsCouponDao {

    /**
     * REPLACE overwrites a coupon row whose key already exists instead of failing the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoodsCoupon(orderGoodsCoupon: List<OrderGoodsCoupon>)

    /**
     * Matches the given detail id against the disID column and returns all coupon rows for it.
     */
    @Query("select * from orderGoodsCoupon where disID = :detailID")
    fun queryGoodsCoupon(detailID:Long):List<OrderGoodsCoupon>

    /**
     * The pay id is compared with parentID, so coupons are grouped under the payment row they
     * belong to.
     */
    @Query("select * from orderGoodsCoupon where parentID = :payId")
    fun queryGoodsCouponsByPayId(payId:Long):List<OrderGoodsCoupon>
     /**
      * 查询订单优先券详单
      */
    @Query("select * from orderGoodsCoupon where orderNO = :orderNo")
    fun queryGoodsCoupons(orderNo: String): List<OrderGoodsCoupon>

    /**
     * Clears the whole coupon table, not just one order's rows.
     */
    @Query("delete from orderGoodsCoupon")
     fun deleteAll();

    /**
     * Removes every coupon row of one order; the list form below does the same for many orders in
     * one statement.
     */
    @Query("delete from orderGoodsCoupon where orderNO = :orderNo")
    fun deleteGoodsCoupon(orderNo: String)

    @Query("delete from orderGoodsCoupon where orderNO in (:orderNo)")
    fun deleteGoodsCoupon(orderNo: List<String>)
}
