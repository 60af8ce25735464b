/*
 * Room DAO that saves member payment records one at a time and deletes them by order number or all
 * at once.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.local_eneity.OrderMemberPayRecord

@Dao
interface OrderMemberPayRecordDao {
    /**
     * Returns the row id of the saved record; a record clashing with an existing key replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrderMemberPayRecord(record: OrderMemberPayRecord):Long

    /**
     * Returns how many rows were removed, 0 when no listed order has a record.
     */
    @Query("delete from orderMemberPayRecord where orderNo in (:orderNo)")
    fun deleteOrderMemberPayRecords(orderNo: List<String>):Int

    @Query("delete from orderMemberPayRecord where orderNo = :orderNo")
    fun deleteOrderMemberPayRecords(orderNo: String):Int

    @Query("delete from orderMemberPayRecord")
     fun deleteAll();
}
