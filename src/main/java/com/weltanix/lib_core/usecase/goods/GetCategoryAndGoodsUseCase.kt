/*
 * Builds the POS category tree of sellable goods from cached basic data. When the business
 * parameter for grouped multi-spec display is on, SKUs that share a goodsId are merged into one
 * parent entry carrying its sorted SKUs, and these SKUs are also stored in
 * basicData.goodMultipleSpec. Goods that are sold separately, on POS shelves and in their sale day
 * are then placed under third-level categories, and empty categories are dropped. Second-level
 * categories from the local DAO then get their non-empty children. A combined category holding all
 * goods is saved to basicData, and the business parameters decide whether the result is the
 * second-level tree or the flat third-level list.
 */
package com.weltanix.lib_core.usecase.goods

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.goods.GoodsCategoryModel
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.goods.asModel
import com.weltanix.lib_data.util.ServerTimeUtil
import javax.inject.Inject

/**
 * 获取可售商品分类
 * 会过滤掉空分类
 */
class GetCategoryAndGoodsUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<Any?, List<GoodsCategoryModel>>(server) {


    override suspend fun run(params: Any?): Either<Failure, List<GoodsCategoryModel>> {
        val start = ServerTimeUtil.currentTimeMillis
        val serverGoodsList = server.basicData.goods   //基础数据-商品信息
        val multipleSpecGoods = ArrayList<GoodsModel>()

        // The map is cleared on every run, so it holds only the merged SKUs built below.
        server?.basicData?.goodMultipleSpec?.clear()
        //多规格商品合并显示
        if (server!!.checkBusinessParams(OrgBusinessParamsType.MULTIPLE_SPECGOODS_DISPLAY_TOGETHER)) {
            val priceDisplay =
                server!!.getBusinessParams(OrgBusinessParamsType.MULTIPLE_SPECGOODS_PRICE_DISPLAY)
            val skuPriceJson = mutableMapOf<String, String>()
            val groupList = serverGoodsList.groupBy { it.goodsId }
            // Groups with one SKU pass through. In larger groups, weighed SKUs stay separate, and
            // two or more normal SKUs are merged into one entry.
            groupList.forEach { group ->
                if (group.value.size > 1) {
                    //这是多规格商品
                    val weightGoodsList = group.value.filter { it.isWeight == 1 }
                    multipleSpecGoods.addAll(weightGoodsList)
                    val normalGoodsList = group.value.filter { it.isWeight != 1 }
                    if (normalGoodsList.size > 1) {
                        // Price display "0" orders SKUs by ascending sales price, "1" by
                        // descending price, and any other value by skuSortIndex; the first SKU
                        // becomes the parent that is shown.
                        val specGoodsList = when(priceDisplay){
                            "0" -> {
                                normalGoodsList.sortedBy { it.salesPrice }
                            }
                            "1" -> {
                                normalGoodsList.sortedByDescending { it.salesPrice }
                            }
                            else -> {
                                normalGoodsList.sortedBy { it.skuSortIndex }

                            }
                        }

                        skuPriceJson[group.key] = specGoodsList.toJson()
                        // The JSON round trip makes a new copy of the first SKU, so the parent
                        // entry can be changed without touching the SKU held in skuGoodsList.
                        val newTemp = JsonUtil.gson.fromJson<GoodsModel>(
                            specGoodsList.first().toJson(),
                            GoodsModel::class.java
                        )
                        // Barcodes are emptied on the parent, so they stay only on the individual
                        // SKUs.
                        newTemp.barcodes = listOf()
                        newTemp.skuGoodsList.addAll(specGoodsList)
                        if(priceDisplay == "0"){
                            newTemp.skuMiniPrice = true
                        }
                        // For example, SKUs A at 5 and B at 3 with display "0" give a parent
                        // copied from B, with skuGoodsList [B, A] and skuMiniPrice set.
                        multipleSpecGoods.add(newTemp)
                        server?.basicData?.goodMultipleSpec?.put(newTemp.goodsId, specGoodsList)
                    }else {
                        multipleSpecGoods.addAll(normalGoodsList)
                    }
                } else {
                    multipleSpecGoods.add(group.value.first())
                }
            }

        }

        val threeCategoryList = server!!.basicData!!.threeCategory //基础数据-3级分类信息

        // An empty merge result, whether the switch is off or there are no goods, falls back to
        // the raw goods list.
        var actualGoodsList = if (multipleSpecGoods.isNotEmpty()) {
            multipleSpecGoods
        } else{
            serverGoodsList
        }

        val sellGoodsList = actualGoodsList.filter {
            it.sellSeparately == 1//只拿单品
            && "1" == it.isPosShelves//POS商品

            &&  it.isInSaleDay  //允许是否售卖
        }

        val threeCategoryHasGoodsList = sellGoodsList.groupBy { it.categoryId }
        // Removing through the iterator drops categories that have no sellable goods from the list
        // taken from basicData, so later steps see only filled third-level categories.
        val categoryFilter = threeCategoryList.iterator()
        while (categoryFilter.hasNext()) {
            val threeCategoryInfo = categoryFilter.next()
            val categoryGoods = threeCategoryHasGoodsList[threeCategoryInfo.categoryId]
            if (!categoryGoods.isNullOrEmpty()) {
                threeCategoryInfo.goodsList = categoryGoods.sortedBy { it.sortIndex }
            } else {
                categoryFilter.remove()
            }
        }

        //显示三级分类时，需要再查询一次二级分类
        val temp2CategoryList =
            server!!.localDataStore.goodsCategoryDao.queryGoodsCategory(2, 1) ?: return Either.Left(
                Failure.NotDataError
            )
        // A null second-level query result has already ended the run with NotDataError. The mapped
        // models are copied into a mutable list so they can be pruned.
        val secondCategoryList = temp2CategoryList.map { it.asModel() }
        val secondCategories = secondCategoryList.toMutableList()

        // This groups the already pruned third-level list, so only categories that have goods
        // become children.
        val threeCategoryHasGoods = threeCategoryList.groupBy { it.parentId }
        val allGoodsCategory = GoodsCategoryModel(categoryName = "全部")
        //二级增加商品
        val allGoods = arrayListOf<GoodsModel>()
        val secondCategoryFilter = secondCategories.iterator()
        while (secondCategoryFilter.hasNext()) {
            val secondCategoryInfo = secondCategoryFilter.next()
            val childCategories = threeCategoryHasGoods[secondCategoryInfo.categoryId]
            if (!childCategories.isNullOrEmpty()) {
                secondCategoryInfo.childList = childCategories
                // The all-goods list follows second-level order, then child order, then each
                // child's sortIndex order.
                allGoods.addAll(childCategories.flatMap { it.goodsList })
            } else {
                secondCategoryFilter.remove()
            }
        }
        allGoodsCategory.goodsList = allGoods
        //显示全部分类
        server!!.basicData.allGoodsCategory = allGoodsCategory
        // With category display off, the assembly time is logged and the second-level tree is
        // returned.
        if (!server!!.checkBusinessParams(OrgBusinessParamsType.POS_CATEGORY_DISPLAY)) {
            val end = ServerTimeUtil.currentTimeMillis
            PosLogger.log("syncBasic", "组装商品耗时${end - start}")
            return Either.Right(secondCategories)
        }
        val displayCategoryList = ArrayList<GoodsCategoryModel>()
        // Otherwise the flat third-level list is returned, led by the all-goods category only when
        // that parameter is on.
        if (server!!.checkBusinessParams(OrgBusinessParamsType.DISPLAY_ALL_CATEGORY)) {
            displayCategoryList.add(allGoodsCategory)
        }
        displayCategoryList.addAll(threeCategoryList)
        return Either.Right(displayCategoryList)
    }
}
