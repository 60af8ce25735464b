/*
 * Can refresh the side-dish rows and groups from the server, then always rebuilds the in-memory
 * side-dish group map in basicData from the local database. The rebuild indexes rows and groups by
 * tagId+goodsId and loads shelved goods for the distinct side-dish SKUs. Each group then gets
 * copies of the goods whose SKU is in its rows, groups with no goods are dropped, and the rest are
 * keyed by goodsId. The result is the server sync time, or "0" when the sync is skipped or the
 * request fails.
 */
package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.goods.asModel
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.lib_data.db.basic_entity.SideDish
import com.weltanix.lib_data.util.ServerTimeUtil
import java.math.BigDecimal
import javax.inject.Inject

/** 加料商品基础数据 并组装 返回最新同步时间*/
class SyncSideDishUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<Boolean, String>(server, null) {


    override suspend fun run(params: Boolean): Either<Failure, String> {
        var syncTime = "0"
        if (params) {
            (server.remoteCenterDataStore.shopCenterAuthService.syncSideDish(
                    hashMapOf(
                        "groupId" to server.basicData.store().groupId, "orgId"
                        to server.basicData.store().orgId
                    )
                )).call().map {
                syncTime = it.syncTime
                // Both tables are cleared before inserting, so the response replaces all local
                // side-dish data.
                server.localDataStore.sideDishDao.deleteAll()
                server.localDataStore.sideDishGroupDao.deleteAll()
                server.localDataStore.sideDishDao.insertSideDish(it.sons)
                server.localDataStore.sideDishGroupDao.insertGroup(it.tagDoList)
            }
        } else {
            PosLogger.log("syncBasic", "加料基础数据不需要同步.......")
        }
        //组装数据
        var currentTime = ServerTimeUtil.currentTimeMillis
        // This runs whether or not a sync happened, so the map is rebuilt from whatever the
        // database holds now.
        val sideDishes = server.localDataStore.sideDishDao.getAllSideDishes().orEmpty()
        // 先按加料菜品sku分组 批量查询对应商品  -- 然后按分组类型分组
        val distinctSideDish = sideDishes.distinctBy { it.tagSkuId }
        val goods =
            server.localDataStore.goodsDao.queryBySkuId(distinctSideDish.map { it.tagSkuId })
                ?.filter { it.isPosShelves == "1" }?.map { it.asModel().asOrderGoods() }
                .orEmpty()
        //加料明细分组
        val mapSideDishes = mutableMapOf<String, MutableList<SideDish>>()
        sideDishes.forEach {
            // The key is tagId and goodsId joined as strings, for example "12" + "3" gives "123".
            // The group map below builds the same key, so the two maps line up.
            mapSideDishes.computeIfAbsent(it.tagId + it.goodsId, { mutableListOf() })
                .add(it)
        }
        //加料分组
        val sideDishGroups =
            server.localDataStore.sideDishGroupDao.getAllGroup().orEmpty().map { it.asModel() }
        val mapSideDishGroups =
            mutableMapOf<String, MutableList<SideDishGroupModel>>() //key->tagId商品id
        sideDishGroups.forEach {
            mapSideDishGroups.computeIfAbsent(it.tagId + it.goodsId, { mutableListOf() })
                .add(it)
        }
        //组装加料分组及商品
        mapSideDishGroups.forEach { sideDishGroupsMap ->
            sideDishGroupsMap.value.forEach { sideDishGroup ->
                val sideDishesGroup = mapSideDishes[sideDishGroup.tagId + sideDishGroup.goodsId]
                if (sideDishesGroup != null) {
                    // Going through goods instead of rows keeps the goods order. A good is
                    // included when any row of this group has its SKU. Its fields are set on the
                    // object from the shared goods list before copyGoods() is called, so a later
                    // group that matches the same SKU sets them again on that same object.
                    sideDishGroup.sons = goods.mapNotNull { good ->
                        sideDishesGroup.find { it.tagSkuId == good.skuId }?.let {
                            good.goodsType = GoodsType.SIDE_DISH.value
                            good.tagId = it.tagId
                            good.tagGoodsId = it.goodsId
                            good.goodsPackage = 0
                            good.goodsQty = BigDecimal.ZERO
                            good.copyGoods()
                        }
                    }.toMutableList()
                }
            }
        }
        // 去除没有加料商品的组别
        val groups =
            sideDishGroups.filter { it.sons.isNotEmpty() }
        // The groups left are bucketed by goodsId alone, so one goods item can hold groups from
        // several tags.
        val goodsGroup =
            mutableMapOf<String, MutableList<SideDishGroupModel>>() //key->商品id
        groups.forEach {
            goodsGroup.computeIfAbsent(it.goodsId, { mutableListOf() })
                .add(it)
        }
        // realResult holds the same lists as goodsGroup, one entry for each entry.
        val realResult = mutableMapOf<String, MutableList<SideDishGroupModel>>()//key->商品id
        goodsGroup.forEach {
            realResult[it.key] = it.value
        }
        PosLogger.log(
            "syncBasic",
            "组装加料分组耗时${ServerTimeUtil.currentTimeMillis - currentTime}"
        )
        // Clearing and then calling putAll swaps the contents instead of the map object, so
        // anything holding basicData.sideDishGroupMap sees the new data.
        server.basicData.sideDishGroupMap.clear()
        server.basicData.sideDishGroupMap.putAll(realResult)
        return Either.Right(syncTime)
    }


}
