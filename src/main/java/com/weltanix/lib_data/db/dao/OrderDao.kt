/*
 * Room DAO for locally stored orders in the order table, reached by order number. Orders are
 * written with insertOrder and read by number, status, work date and upload state.
 * queryNotUploadOrder selects a bounded batch by upload state and time, and
 * updateOrderUploadStatus sets uploadState and uploadTime together for one or many order numbers.
 * Deletes go by order number or clear the table; the order's goods, coupons, subjects and pay
 * records are held in other tables with their own deletes.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.local_eneity.Order

/**
 * The table name is backquoted in every query because ORDER is an SQL keyword.
 */
@Dao
interface OrderDao {

    /**
     * REPLACE means an order that clashes with an existing row's key overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrder(order: Order)

    /**
     * Returns null when no row has this order number.
     */
    @Query("select * from `order` where orderNO = :orderNo ")
    fun queryOrder(orderNo:String):Order?

    @Query("update `order` set isRepairOrder = :isRepair where orderNO = :orderNo")
    fun updateRepairFlag(orderNo: String,isRepair:Boolean)

    /**
     * Returns an empty list, not null, when no order has the status.
     */
    @Query("SELECT * FROM `order` where orderStatus = :status")
    fun queryOrderByStatus(status:Int):List<Order>

    /**
     * 根据工作日期和订单状态查询已上传的订单
     */
    @Query("SELECT * FROM `order` where workDate = :day and orderStatus = :orderStatus and uploadState = :uploadState")
    fun queryUploadedOrder(day:Long,orderStatus: Int,uploadState: Int):List<Order>

    /**
     * 根据工作日期和订单状态查询需要上传的订单
     */
    @Query("SELECT * FROM `order` where workDate = :workDate and orderStatus = :orderStatus and uploadState in (:uploadState)")
    fun queryCountUploadOrder(workDate:String,uploadState:List<Int>,orderStatus:Int):List<Order>

    /**
     * Returns at most 50 rows in ascending orderNO order whose status and upload state match and
     * whose uploadTime is strictly below the cutoff; with cutoff 1000 a row stamped 999 is picked
     * and one stamped 1000 is not.
     */
    @Query("SELECT * FROM `order` where orderStatus = :status and uploadState = :uploadState and uploadTime < :uploadTime order by orderNO limit 50")
    fun queryNotUploadOrder(status:Int,uploadState:Int,uploadTime:Long):List<Order>

    /**
     * 查询最后一个订单
     */
    @Query("SELECT * FROM `order` WHERE orderStatus = :status and orderType = :type order by orderNO DESC limit 1")
    fun queryLastOrder(status:Int,type:Int):Order?

    @Query("SELECT serNo FROM `order` WHERE orderCreateTime > :orderCreateTime")
    fun querySerialNo(orderCreateTime:Long):Int?

    @Query("update `order`  set uploadState = :uploadState, uploadTime = :uploadTime where orderNO = :orderNo")
    fun updateOrderUploadStatus(orderNo: String, uploadState:Int,uploadTime:String)

    /**
     * List form of the update above: every listed order number gets the same state and time in one
     * statement.
     */
    @Query("update `order`  set uploadState = :uploadState, uploadTime = :uploadTime where orderNO in (:orderNos)")
    fun updateOrderUploadStatus(orderNos: List<String>, uploadState:Int,uploadTime:String)

    /**
     * workDate must be strictly earlier than day, so orders of that day itself are left out.
     */
    @Query("select  * from `order` where workDate < :day and orderStatus = :status")
    fun queryOrderBeforeDay(day:Long, status:Int):List<Order>

    /**
     * Clears every order whatever its status; rows in the order goods, coupon, subject and pay
     * record tables are not touched by this statement.
     */
    @Query("delete from `order`")
     fun deleteAll();


    /**
     * Deletes all orders whose number is in the list; numbers with no row are ignored.
     */
    @Query("delete from `order` where orderNO in (:orderNo)")
    fun deleteOrder(orderNo:List<String>)

    /**
     * Single-number form of the delete above.
     */
    @Query("delete from `order` where orderNO = :orderNo")
    fun deleteOrder(orderNo:String)

}
