/*
 * Room DAO for per-order subject rows: bulk upsert, reading an order's rows, finding unpaid type
 * '06' rows across all orders, updating one row, and deletes.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.weltanix.lib_data.db.local_eneity.OrderSubject

@Dao
interface OrderSubjectDao {

    /**
     * REPLACE overwrites rows whose key already exists; row ids come back in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrderSubject(tempSubjectList: List<OrderSubject>):List<Long>

    /**
     * An order's rows come back with the highest subjectBusinessType first.
     */
    @Query("select * from orderSubject where orderNO = :orderNo order by subjectBusinessType desc")
    fun queryOrderSubjectList(orderNo:String):List<OrderSubject>

    /**
     * Scans every order for subject rows of type '06' whose payStatus is not 2; rows with a NULL
     * payStatus are left out too. updateOrderSubject below matches its row by primary key.
     */
    @Query("select * from orderSubject where subjectBusinessType = '06'  and payStatus != 2")
    fun queryAutoSupplementOrder():List<OrderSubject>

    /**
     * 更新orderSubject
     */
    @Update
    fun updateOrderSubject(orderSubject: OrderSubject)

    /**
     * Removes all subject rows of one order; the list form below handles many orders.
     */
    @Query("delete from orderSubject where orderNO = :orderNO")
    fun deleteOrderSubject(orderNO: String)


    @Query("delete from orderSubject where orderNO in (:orderNo)")
    fun deleteOrderSubjects(orderNo: List<String>)

    @Query("delete from orderSubject")
     fun deleteAll();

}
