/*
 * Waits once until the earliest upcoming sale-start or sale-end time among goods with limited sale
 * windows, or until the next midnight if none is set. It then stores the wait in
 * lastRefreshInterval and reloads categories through getCategoryData.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.util.ServerTimeUtil

import java.util.Calendar

import kotlinx.coroutines.delay

suspend fun NormalMainViewModel.startPeriodicQuery() {
    // 使用Calendar获取当前时间
    val calendar = Calendar.getInstance()
    val currentTimeMillis: Long = ServerTimeUtil.getCurrentTimeMillis()

    // 排除全天可售的商品
    val processedGoodsData = coreServer.basicData.goods.filterNot {
        "0" == it.dayType && "0" == it.saleTime
    }

    val nextSaleTime = processedGoodsData.mapNotNull { goods ->
        goods.nextSaleTime
    }.minOrNull() ?: 0L

    var nextExpireTime = processedGoodsData.mapNotNull { goods ->
        goods.nextExpireTime
    }.minOrNull() ?: 0L

    // A list with no times gives 0 and is skipped; if both are 0, beforeDate is 0 and the wait
    // runs to the next midnight.
    val beforeDate = listOf(nextSaleTime, nextExpireTime).filter { it > 0L }.minOrNull() ?: 0L

    // Example: at 10:00 with beforeDate at 10:05, the delay is 300000 ms and lastRefreshInterval
    // becomes 300000.
    if (beforeDate <= 0L) {
        // 设置时间为第二天的零点，以便下次查询
        calendar.timeInMillis = ServerTimeUtil.getCurrentTimeMillis()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // 计算距离下一个零点的时间
        val nextMidnightTime = calendar.getTimeInMillis() - currentTimeMillis
        delay(nextMidnightTime)
    } else if (lastRefreshInterval <= 0L && (beforeDate - currentTimeMillis) <= 0L) {
        // 时间点已过且上次间隔无效时，延时一分钟再查询
        delay(1000L * 60)
    } else {
        delay(beforeDate - currentTimeMillis)
    }

    // This is negative after a midnight wait or a passed time, so the next passed time waits one
    // minute.
    lastRefreshInterval = beforeDate - currentTimeMillis
    getCategoryData()
}
