/*
 * Rebuilds the in-memory goods list in server.basicData from the local database, first replacing
 * the stored goods with a full download when params.isSyncBasic is set. run refreshes
 * basicData.threeCategory from the stored categories, then turns every stored goods row into a
 * model and fills in slot times, category parents, income subject and cost department fallbacks,
 * and supply category parents. Slot times come from the table that SyncMealTimeSlotUseCase fills,
 * so they are only set when matching slots are already stored. The returned string is the server's
 * sync time, or "0" when it was not replaced.
 */
package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.goods.asModel
import com.weltanix.lib_data.remote.entity.SyncBasicGoodReq

import javax.inject.Inject

/**
 * 同步商品
 */
class SyncGoodsUseCase @Inject constructor(server: CoreServer) : CoreUseCase<SyncBasicGoodReq, String>(server) {

    override suspend fun run(params: SyncBasicGoodReq): Either<Failure, String> {
        // Stays "0" unless the download reaches the first map block, which replaces it with the
        // response's syncTime.
        var syncTime = "0"
        if (params.isSyncBasic) {
            server.remoteCenterDataStore.shopCenterAuthService.syncGoods(params)
                .call()
                .map {
                    syncTime = it.syncTime
                    it.list
                }.map {
                    // 先删除
                    server.localDataStore.goodsDao.deleteALl()
                    // Inserting after the delete leaves the table holding exactly the downloaded
                    // list, so goods the server no longer sends are removed locally.
                    server.localDataStore.goodsDao.insertGoodPos(it)
                    it
                }
        } else {
            PosLogger.log("syncBasic", "商品基础数据不需要同步.......")
        }

        // 分类
        val categories = server.localDataStore.goodsCategoryDao.queryGoodsCategory(3) ?: emptyList()
        // 三级分类
        val threeCategoryModels = categories.filter { it.categoryType == 1 }.map { it.asModel() }
        // The category list is replaced before both early returns below, and those returns leave
        // basicData.goods holding whatever it held before this run.
        server.basicData.threeCategory.clear()
        server.basicData.threeCategory.addAll(threeCategoryModels)
        // 供应分类
        val supplyCategories = categories.filter { it.categoryType == 3 }

        if (threeCategoryModels.isEmpty()) {
            PosLogger.log("syncBasic", "没有末级分类，停止组装")
            return Either.Right(syncTime)
        }
        val allSlot = server.localDataStore.mealTimeSlotDao.getAllSlot()
        // Goods are read back from the database rather than taken from the download, so a run that
        // skips the download still assembles the goods stored earlier.
        val allGoods = server.localDataStore.goodsDao.getAllGoods() ?: emptyList()
        if (allGoods.isEmpty()) {
            PosLogger.log("syncBasic", "没有商品，停止组装")
            return Either.Right(syncTime)
        }
        // 商品分类
        allGoods.map { goods ->
            val goodsModel = goods.asModel()
            // 时间段
            if ("2" == goodsModel.saleTime && !goodsModel.saleTimes.isNullOrEmpty()) {
                // Each sale-time entry takes its start and end from the slot with the same
                // mealTimeSlotId; an entry with no matching slot, or a null slot list, keeps its
                // own times.
                goodsModel.saleTimes?.forEach {
                    allSlot?.find { slot -> slot.mealTimeSlotId == it.mealTimeSlotId }?.apply {
                        it.startTime = timeSlotStart
                        it.endTime = timeSlotEnd
                    }
                }
            }
            // 三级分类
            threeCategoryModels.find { category -> category.categoryId == goodsModel.categoryId }
                ?.let { categoryModel ->
                    goodsModel.parentID =
                        categoryModel.parentId.let { if (it.isEmpty()) "0" else it }
                    goodsModel.parentName = categoryModel.parentName
                    // Empty parent and grandparent IDs become "0", so a category with parentId ""
                    // and grandParentId "8" gives parentID "0" and grandParentID "8".
                    goodsModel.grandParentID =
                        categoryModel.grandParentId.let { if (it.isEmpty()) "0" else it }
                    goodsModel.grandParentName = categoryModel.grandParentName
                    // 收入科目
                    if ("-1" == goodsModel.incomeSubjectId || goodsModel.incomeSubjectId.isEmpty()) {
                        // A goods value of "-1" or "" counts as unset and falls back to the
                        // category's; if that is also "-1" or "", the result is "0". For example,
                        // goods "-1" with category "5" gives "5", and goods "" with category "-1"
                        // gives "0". The name is copied only when the fallback is taken.
                        goodsModel.incomeSubjectId = categoryModel.incomeSubjectId
                        if ("-1" == goodsModel.incomeSubjectId || goodsModel.incomeSubjectId.isEmpty()
                        ) {
                            goodsModel.incomeSubjectId = "0"
                        }
                        goodsModel.incomeSubjectName = categoryModel.incomeSubjectName
                    }
                    // 成本部门
                    if ("-1" == goodsModel.costDepartmentId || "0" == goodsModel.costDepartmentId || goodsModel.costDepartmentId.isEmpty()
                    ) {
                        // Unlike the income subject, a goods value of "0" also counts as unset
                        // here, while a category value of "0" is kept as it is.
                        goodsModel.costDepartmentId = categoryModel.costDepartmentId
                        if ("-1" == goodsModel.costDepartmentId || goodsModel.costDepartmentId.isEmpty()
                        ) {
                            goodsModel.costDepartmentId = "0"
                        }
                        goodsModel.costDepartmentName = categoryModel.costDepartmentName
                    }
                }

            // 供应分类
            if (supplyCategories.isNotEmpty()) {
                // Supply parents come from the categoryType 3 rows matched by supplyCategoryId,
                // with the same empty-to-"0" rule; goods with no match keep their existing supply
                // fields.
                supplyCategories.find { category -> category.categoryId == goodsModel.supplyCategoryId }
                    ?.let { categoryModel ->
                        goodsModel.supplyParentID =
                            categoryModel.parentId.let { if (it.isEmpty()) "0" else it }
                        goodsModel.supplyParentName = categoryModel.parentName
                        goodsModel.supplyGrandParentID =
                            categoryModel.grandParentId.let { if (it.isEmpty()) "0" else it }
                        goodsModel.supplyGrandParentName = categoryModel.grandParentName
                    }
            }
            goodsModel
        }.let {
            // 清空后添加
            server.basicData.goods.clear()
            // The whole list is swapped for the new models, one per stored goods row.
            server.basicData.goods.addAll(it)
        }
        return Either.Right(syncTime)
    }
}
