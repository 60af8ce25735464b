/*
 * Builds the in-memory combination menu from the locally stored combination items and groups.
 * Items are indexed by combination and sku. Each group matches its items against on-shelf goods in
 * basicData, turning hits into detail order lines and collecting misses as disabled. Groups of
 * comType 1 get min and max choice equal to their line count. A parent whose lines are all sold
 * out gets zero usable stock. Non-empty groups are grouped by skuId, serialized to JSON and
 * replace goodsCombinationMap.
 */
@file:JvmName("SyncGoodsCombinationUseCaseKt")

package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.goods.asModel
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.util.ServerTimeUtil
import java.math.BigDecimal

fun assembleCombinationGoods(server: CoreServer) {
    val totalTime = ServerTimeUtil.currentTimeMillis
    val _data = server.localDataStore.goodsCombinationDao.queryAllGoodsCombinations()
        .map { item ->
            val model = item.asModel()
            // A value numerically equal to zero, whatever its scale, is replaced by 1.
            if (model.convertRatio?.compareTo(BigDecimal.ZERO) == 0) {
                model.convertRatio = BigDecimal.ONE
            }
            model
        }
    val _groupData = server.localDataStore.goodsCombinationGroupDao.queryAllCombinationGroups()
        .map { item -> item.asModel() }

    // The key ties items to their group; for example, combinationId 7 with skuId 12 gives "7-12".
    val dataTemp = _data.groupBy {
        "${it.combinationId}-${it.skuId}"
    }
    for (group in _groupData) {
        val lst = dataTemp["${group.combinationId}-${group.skuId}"] ?: arrayListOf()
        val orderList = mutableListOf<OrderGoodsModel>()
        for (m in lst) {
            val sub =
                server.basicData.goods.firstOrNull { it.skuId == m.subSkuId && "1" == it.isPosShelves }
            if (sub != null) {
                val orderGoods: OrderGoodsModel = sub.asOrderGoods()
                // When the sub's isGuqing is 0, the line gets zero stock and no forced sold-out;
                // otherwise it copies the sub's usableNum and isForceSoldOut.
                if (sub.isGuqing == 0) {
                    orderGoods.isGuqing = 0
                    orderGoods.usableStockNum = BigDecimal.ZERO
                    orderGoods.isForceSoldOut = 0
                } else {
                    orderGoods.isGuqing = 1
                    orderGoods.usableStockNum = sub.usableNum
                    orderGoods.isForceSoldOut = sub.isForceSoldOut
                }
                orderGoods.sonPrice = m.sonPrice
                orderGoods.goodsType = GoodsType.ASSEMBLE_DETAIL.value
                orderGoods.listLevel = 2
                orderGoods.convertRatio = m.convertRatio
                // Lines in comType 1 groups start at quantity 1 and package 1; other groups start
                // at 0.
                if (1 == group.comType) {
                    orderGoods.goodsQty = BigDecimal.ONE
                    orderGoods.goodsPackage = 1
                } else {
                    orderGoods.goodsQty = BigDecimal.ZERO
                    orderGoods.goodsPackage = 0
                }
                // Non-positive add-on prices, for example -2, are clamped to 0.
                orderGoods.plusSalePrice =
                    if (m.plusSalePrice.compareTo(BigDecimal.ZERO) <= 0) BigDecimal.ZERO
                    else m.plusSalePrice
                orderList.add(orderGoods)
            } else {
                group.disableGoods.add(m)
            }
        }
        if (1 == group.comType) {
            group.minChoice = orderList.size
            group.maxChoice = group.minChoice
        }
        group.orderGoodsModelList = orderList

        // The combination goods is sold out when every sub goods is sold out
        val goods = server.basicData.goods.firstOrNull { it.skuId == group.skuId }
        goods?.let {
            // all() is true on an empty list, so a group with no matched lines also zeroes the
            // parent's stock. Any line with isGuqing 0 blocks the sold-out result.
            val totalNum = orderList.all {
                it.usableStockNum <= BigDecimal.ZERO && 1 == it.isGuqing
            }
            if (totalNum)
                it.usableNum = BigDecimal.ZERO
        }
    }
    val dataMap = mutableMapOf<String, String>()
    _groupData.filter {
        it.orderGoodsModelList.isNotEmpty()
    }.groupBy {
        it.skuId
    }.map {
        // A serialization failure is only logged, and that skuId is left out of the map.
        runCatching {
            dataMap[it.key] = it.value.toJson()
        }.onFailure { throwable ->
            PosLogger.log(
                "syncBasic", "转换异常，" + throwable.stackTraceToString()
            )
        }
    }
    PosLogger.log("syncBasic", "组装套餐耗时  " + (ServerTimeUtil.currentTimeMillis - totalTime))
    // Clearing before putAll drops skuIds that no longer have non-empty groups.
    server.basicData.goodsCombinationMap.clear()
    server.basicData.goodsCombinationMap.putAll(dataMap)
}
