/*
 * Builds the group-meal goods list from the org business parameter of type
 * SET_GROUP_MEAL_WEIGHT_GOODS. That parameter's extJson is a JSON array whose elements are parsed
 * into GroupMealGoods entries. Each entry is matched, in parameter order, to the first cached
 * goods with the same skuId. The matched goods object is changed in place and collected, with
 * weighed goods inserted at the front. The assembly time is logged, and the result is always
 * returned as Right.
 */
package com.weltanix.lib_core.usecase.goods

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_data.util.ServerTimeUtil
import org.json.JSONArray
import java.math.BigDecimal
import javax.inject.Inject

/**
 * 团餐商品列表
 */
class GetGroupMealGoodsListUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<String?, List<GoodsModel>>(server, null) {
    /**
     * Shape of one parameter element, read by Gson.
     */
    data class GroupMealGoods(val skuId: String, val autoBuy: Boolean)

    override suspend fun run(params: String?): Either<Failure, List<GoodsModel>> {
        val t = ServerTimeUtil.getCurrentTimeMillis()
        val result = mutableListOf<GoodsModel>()
        val goodsList = server.basicData.goods
        val groupMealGoodsList = mutableListOf<GroupMealGoods>()
        /**
         * If the parameter is missing or its extJson is empty, groupMealGoodsList stays empty and
         * an empty list is returned.
         */
        server.basicData.orgBusinessParamsList.firstOrNull { OrgBusinessParamsType.SET_GROUP_MEAL_WEIGHT_GOODS.value == it.paramCode }?.let { orgBusinessParams ->
            if (orgBusinessParams.extJson.isNotEmpty()) {
                val jsonArray = JSONArray(orgBusinessParams.extJson)
                for (index in 0 until jsonArray.length()) {
                    // Each array element is read as a string and parsed by Gson on its own, so
                    // every element must be a JSON text holding an object.
                    val groupMealGoodsStr = jsonArray.getString(index)
                    val groupMealGoods =
                        JsonUtil.gson.fromJson(groupMealGoodsStr, GroupMealGoods::class.java)
                    groupMealGoodsList.add(groupMealGoods)
                }
            }
        }
        //保证按照称重商品和参数商品参数的顺序，团餐商品排序
        val groupGoodsMap = goodsList.groupBy { it.skuId }
        /**
         * Entries whose skuId has no cached goods are skipped. A skuId listed twice adds the same
         * model object twice.
         */
        groupMealGoodsList.forEach { data ->
            groupGoodsMap[data.skuId]?.let { list ->
                list.first().let { model ->
                    model.autoBuy = data.autoBuy //从参数中修改该字段为真实的加入购物车时自动购买状态
                    // For example, autoBuy true with minSaleQty 1 gives chooseCount 1, while
                    // autoBuy false gives 0.
                    model.chooseCount = if (model.autoBuy) model.minSaleQty else BigDecimal.ZERO
                    // Because each weighed goods is inserted at index 0, weighed goods end up in
                    // reverse parameter order: weighed A then weighed B yields B, A, followed by
                    // the non-weighed goods.
                    if (model.isWeight == 1) {
                        //团餐里面的称重商品放在第一位
                        result.add(0, model)
                    } else {
                        result.add(model)
                    }
                }
            }
        }
        val current = ServerTimeUtil.getCurrentTimeMillis()
        PosLogger.log("syncBasic", "团餐组装商品${current - t}")
        return Either.Right(result)
    }
}
