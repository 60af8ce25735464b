/*
 * Purges old orders from the local database in two passes. The first takes rows queryUploadedOrder
 * returns for a cutoff with the UNSETTLED and UPLOADED values. The second takes on-account orders
 * up to the end of yesterday in a fixed GMT+8 zone. Each pass hands its order numbers to
 * deleteOrder, which clears five order tables in batches of up to 900.
 */
package com.weltanix.lib_core.usecase.order

import android.database.sqlite.SQLiteException

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.UploadStatus

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

class DeleteOrderByDayUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<Int, String>(server) {
    override suspend fun run(params: Int): Either<Failure, String> {
        // The cutoff is 23:59:59.999 of the day params days back, in the device's default zone.
        // params = 0 gives the end of today.
        val startTime = with(Calendar.getInstance()) {
            add(Calendar.DAY_OF_YEAR, -params)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
            time.time
        }
        server.localDataStore.orderDao.queryUploadedOrder(
            startTime, OrderStatus.UNSETTLED.value, UploadStatus.UPLOADED.value
        )?.let {
            val orderNos = it.map { item -> item.orderNo }.apply {
                PosLogger.log("order", "删除已完成订单，time:$startTime,total:${this.size}")
            }
            deleteOrder(orderNos)
        }

        //删除昨天的挂单
        val todayTime = with(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))) {
            add(Calendar.DATE, -1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
            time.time
        }
        server.localDataStore.orderDao.queryOrderBeforeDay(
            todayTime, OrderStatus.ONACCOUNT.value
        )?.let { list ->
            if (list.isNotEmpty()) {
                val orderNos = list.map { item -> item.orderNo }.apply {
                    PosLogger.log("order", "删除昨天的挂单，time:$todayTime,total:${this.size}")
                }
                deleteOrder(orderNos)
            }

        }
        return Either.Right("删除成功")
    }

    private fun deleteOrder(orderNos: List<String>) {
        // 每批最多删除900条
        val loopCount = if (orderNos.size > 900) orderNos.size / 900 else 0
        for (i in 0..loopCount) {
            // A SQLiteException abandons the remaining tables of that batch without retry, and
            // later batches still run.
            try {
                val subOrderNos = orderNos.toList().subList(
                    900*i,
                    (900 * (i + 1)).coerceAtMost(orderNos.size)
                )
                server.localDataStore.orderDao.deleteOrder(subOrderNos)
                server.localDataStore.orderGoodsDao.deleteOrderGoods(subOrderNos)
                server.localDataStore.orderSubjectDao.deleteOrderSubjects(subOrderNos)
                server.localDataStore.orderGoodsCouponDao.deleteGoodsCoupon(subOrderNos)
                server.localDataStore.orderMemberPayRecordDao.deleteOrderMemberPayRecords(subOrderNos)
            } catch (e: SQLiteException) {
                // 删除失败时忽略
            }

        }
    }

}
