/*
 * Fetches the store's sold-out settings for the real work date from the shop center service and
 * copies them onto the cached goods. The request carries the store's groupId, orgId and mealDate.
 * On success, every cached goods is either reset to not-sold-out values or filled from its
 * matching item. assembleCombinationGoods then runs on the server. A failed call passes through
 * both map steps unchanged, so the cache is left untouched and the Left is returned.
 */
package com.weltanix.lib_core.usecase.goods

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.usecase.sync.assembleCombinationGoods
import com.weltanix.lib_data.remote.entity.GoodsSoldOutItem
import javax.inject.Inject

/**
 * 门店禁用列表
 *
 */
class QuerySoldOutListUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<String?, @JvmSuppressWildcards List<GoodsSoldOutItem>?>(server,null) {
    override suspend fun run(params: String?): Either<Failure, List<GoodsSoldOutItem>?> {
        return server.remoteCenterDataStore.shopCenterAuthService.querySoldOutList(
            hashMapOf(
                "groupId" to server.basicData.store().groupId,
                "orgId" to server.basicData.store().orgId,
                "mealDate" to server.basicData.store().realWorkDate(),
            )
        ).call().map {
            // The response's list may be null and is handled in the next step.
            it.list
        }.map { soldOutList ->
            if (soldOutList.isNullOrEmpty()) {
                // A null or empty list means no settings, so every goods is reset.
                server.basicData.goods.forEach { goods ->
                    goods.isGuqing = 0
                    goods.shopSafetyNum = 0.toBigDecimal()
                    goods.usableNum = 0.toBigDecimal()
                    goods.dailySaleNum = 0.toBigDecimal()
                    goods.isForceSoldOut = 0
                    goods.isLimitSale = 0
                    goods.isShopSyncDelivery = 0
                    goods.soldOutSettingId = ""
                    goods.isGuqing = 0
                }
            } else {
                server.basicData.goods.forEach { goods ->
                    val goodsSold = soldOutList.firstOrNull { it.skuId == goods.skuId }
                    if (goodsSold == null) {
                        //未设置禁售
                        goods.isGuqing = 0
                        goods.shopSafetyNum = 0.toBigDecimal()
                        goods.usableNum = 0.toBigDecimal()
                        goods.dailySaleNum = 0.toBigDecimal()
                        goods.isForceSoldOut = 0
                        goods.isLimitSale = 0
                        goods.isShopSyncDelivery = 0
                        goods.soldOutSettingId = ""
                        goods.isGuqing = 0
                    } else {
                        // Numbers are converted through their string form into BigDecimal.
                        goods.shopSafetyNum = goodsSold.shopSafetyNum.toString().toBigDecimal()
                        goods.usableNum = goodsSold.usableNum.toString().toBigDecimal()
                        goods.dailySaleNum = goodsSold.dailySaleNum.toString().toBigDecimal()
                        goods.isForceSoldOut = goodsSold.isForceSoldOut
                        goods.isLimitSale = goodsSold.isLimitSale
                        goods.isShopSyncDelivery = goodsSold.isShopSyncDelivery
                        goods.soldOutSettingId = goodsSold.soldOutSettingId
                        // isGuqing 1 is the same flag name that SoldOutOccupyUseCase requires on
                        // order lines.
                        goods.isGuqing = 1
                    }
                }
            }
            // Runs only after every goods has been updated, in both branches.
            assembleCombinationGoods(server)
            // A null list from the server is returned as an empty list.
            soldOutList ?: listOf()
        }
    }
}
