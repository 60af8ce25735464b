/*
 * Saves an order and its goods through Room on a NormalLocalDataStore, reads them back and checks
 * that clear empties the tables. blank uses reflection to build each entity with every constructor
 * argument at its empty value, and the test then sets only the fields it checks. All DAO calls run
 * inside offMainThread, which runs them on a worker thread, waits for it to finish and rethrows
 * anything the block threw.
 */
package com.weltanix.lib_data

import android.app.Application
import com.weltanix.lib_data.db.NormalLocalDataStore
import com.weltanix.lib_data.db.local_eneity.Order
import com.weltanix.lib_data.db.local_eneity.OrderGoods
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

// Plain Application: the data layer needs none of the app's start-up.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class PosDatabaseTest {

    /** An entity with every column at its empty value: "" , 0, false or null. */
    private fun <T> blank(type: Class<T>): T {
        // Skips the constructor Kotlin generates for default arguments, which takes an extra mask
        // and a DefaultConstructorMarker. The constructor kept takes exactly one argument per
        // declared parameter.
        val constructor = type.constructors.first { c ->
            c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" }
        }
        // Parameter types not listed get null. That works for reference types, but any other
        // primitive type, such as float, is rejected by newInstance.
        val args = constructor.parameterTypes.map {
            when (it) {
                String::class.java -> ""
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Double::class.javaPrimitiveType -> 0.0
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }
        return type.cast(constructor.newInstance(*args.toTypedArray()))
    }

    /** Room refuses queries on the main thread, so the DAOs are used from another one. */
    private fun offMainThread(block: () -> Unit) {
        var failure: Throwable? = null
        // Any assertion failure or exception in the block is caught on the worker thread. join
        // waits for that thread to finish before the check below.
        thread { try { block() } catch (e: Throwable) { failure = e } }.join()
        // Rethrowing on the test thread makes a failure inside the block fail the test. Without
        // this, it would end only the worker thread.
        failure?.let { throw it }
    }

    @Test
    fun orderAndGoodsAreSavedAndReadBackThenClearRemovesThem() {
        val store = NormalLocalDataStore(RuntimeEnvironment.getApplication())
        val order = blank(Order::class.java).apply {
            orderNo = "P001"
            orderTotalAmount = 25.5
            orderStatus = 1
            isRepair = true
        }
        val goods = blank(OrderGoods::class.java).apply {
            detailId = 1; orderNo = "P001"; goodsName = "Coffee"; goodsQty = 2.0; goodsType = 0
        }
        val packageGoods = blank(OrderGoods::class.java).apply {
            // Type 7 puts this line among the order's packages, which are queried separately from
            // its other goods.
            detailId = 2; orderNo = "P001"; goodsName = "Set meal"; goodsType = 7
        }
        offMainThread {
            store.orderDao.insertOrder(order)
            store.orderGoodsDao.insertOrderGoods(listOf(goods, packageGoods))

            // The order read back must equal the inserted one by equals, including
            // orderTotalAmount 25.5 and isRepair true.
            assertEquals(order, store.orderDao.queryOrder("P001"))
            // Goods of type 7 are the order's packages and are read apart from the other goods.
            assertEquals(listOf(goods), store.orderGoodsDao.queryOrderGoodsList("P001"))
            assertEquals(listOf(packageGoods), store.orderGoodsDao.queryOrderPackage("P001"))

            // After clear, the order is gone and its goods list comes back empty rather than null.
            store.clear()
            assertNull(store.orderDao.queryOrder("P001"))
            assertEquals(emptyList<OrderGoods>(), store.orderGoodsDao.queryOrderGoodsList("P001"))
        }
    }
}
