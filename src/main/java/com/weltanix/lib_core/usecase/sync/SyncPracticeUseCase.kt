/*
 * Builds basicData.practiceGroupMap, which maps each goodsId to its practice groups with their
 * practices attached, from the local practice tables. When the Boolean param is true, both tables
 * are first replaced with a server download. Practices take their active flag from the shop
 * practice table, and groups and practices are matched through a practiceId_goodsId key. The
 * returned string is the download's sync time, or "0" when it was not replaced.
 */
package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.lib_core.model.goods.asModel
import com.weltanix.lib_data.remote.entity.SyncBasicPracticeReq
import com.weltanix.lib_data.util.ServerTimeUtil

import javax.inject.Inject

/**
 * 同步商品做法
 */
class SyncPracticeUseCase @Inject constructor(server: CoreServer) : CoreUseCase<Boolean, String>(server) {

    override suspend fun run(params: Boolean): Either<Failure, String> {
        var syncTime = "0"
        // 做法
        if (params) {
            server.remoteCenterDataStore.shopCenterAuthService.syncPractice(
                SyncBasicPracticeReq(
                    server.basicData.store().groupId,
                    server.basicData.store().orgId
                )
            ).call()
                .map {
                    syncTime = it.syncTime
                    // 删除所有缓存
                    server.localDataStore.practiceDao.deleteAll()
                    // Both tables are cleared before either insert, so sons become the practice
                    // rows and practices the group rows, with nothing left from earlier syncs.
                    server.localDataStore.practiceGroupDao.deleteAll()
                    // 添加全量缓存
                    server.localDataStore.practiceDao.insertPractice(it.sons)
                    server.localDataStore.practiceGroupDao.insertPracticeGroup(it.practices)
                }
        } else {
            PosLogger.log("syncBasic", "商品关联口味做法基础数据不需要同步.......")
        }

        val time = ServerTimeUtil.currentTimeMillis

        val shopPracticeList = server.localDataStore.shopPracticeDao.getAllPractices() ?: emptyList()
        // 所有做法
        val allPracticeList = server.localDataStore.practiceDao.getAllPractices().map { practice ->
            val target =
                shopPracticeList.find { shopPractice -> shopPractice.practiceItemId == practice.practiceItemId }
            val model = practice.asModel()
            // A shop practice row with the same practiceItemId overrides the active flag; without
            // one the model keeps its own.
            target?.let { t -> model.isActive = t.isActive }
            // Only practices that are both default and active are chosen up front.
            if (model.isDefault == 1 && model.isActive == 1) {
                model.choose(1)
            }
            model
        }
        // 组装成字典
        val allPracticeMap = LinkedHashMap<String, MutableList<PracticeModel>>()
        // The key is practiceId and goodsId joined by "_". For example, "12" and
        // "345" give "12_345".
        allPracticeList.groupByTo(allPracticeMap) { "${it.practiceId}_${it.goodsId}" }

        // 所有做法组
        val allPracticeGroupList =
            server.localDataStore.practiceGroupDao.getAllPracticesGroup().map {
                it.asModel()
            }.sortedBy {
                // Groups are sorted before grouping, and groupByTo keeps that order, so each key's
                // list and each goods' group list in practiceMap follow sortIndex.
                it.sortIndex
            }
        val allPracticeGroupMap = LinkedHashMap<String, MutableList<PracticeGroupModel>>()
        allPracticeGroupList.groupByTo(allPracticeGroupMap) { "${it.practiceId}_${it.goodsId}" }

        // 组装所有做法分组下的做法
        allPracticeGroupMap.forEach { (_, groupList) ->
            groupList.forEach { group ->
                allPracticeMap["${group.practiceId}_${group.goodsId}"]?.let {
                    // Each group gets its own sorted copy of the list, but the practice models are
                    // shared, so the practiceName written below lands on the same objects for
                    // every group with this key.
                    group.practiceModelList = it.sortedBy { it.sortIndex }.toMutableList()
                    group.practiceModelList.forEach { pm ->
                        pm.practiceName = group.practiceName
                    }
                }
            }
        }

        // 组装成：商品id -> 所有做法分组
        val practiceMap = LinkedHashMap<String, MutableList<PracticeGroupModel>>()
        // Only groups holding at least one practice are kept, then grouped by goodsId.
        allPracticeGroupList.filter { it.practiceModelList.isNotEmpty() }
            .groupByTo(practiceMap) { it.goodsId }
        PosLogger.log("syncBasic", "组装口味耗时${ServerTimeUtil.currentTimeMillis - time}")

        // The map is cleared and refilled in place, so code holding basicData.practiceGroupMap
        // sees the new content.
        server.basicData.practiceGroupMap.clear()
        server.basicData.practiceGroupMap.putAll(practiceMap)

        return Either.Right(syncTime)
    }
}
