/*
 * Success branch for loading group-meal goods: publishes the list and calls onCreateFinish, then
 * sets fixWeightGood and updates the order only when some goods has isWeight equal to 1. The list
 * is returned unchanged.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.goods.asOrderGoods
import java.math.BigDecimal

class GroupMealGoodListSuccessHandler(private val viewModel: QuickPayViewModel) :
    Function1<List<GoodsModel>, List<GoodsModel>> {
    override fun invoke(goodsList: List<GoodsModel>): List<GoodsModel> {
        viewModel.goodListLiveData.value = goodsList
        viewModel.onCreateFinish()
        // The first weighed goods becomes the fixed-weight item, starting at zero quantity
        val weightGoods = goodsList.firstOrNull { goods -> goods.isWeight == 1 }?.asOrderGoods()
        // With no weighed goods, fixWeightGood keeps its value and updateOrder is not called.
        if (weightGoods != null) {
            weightGoods.goodsQty = BigDecimal.ZERO
            viewModel.fixWeightGood = weightGoods
            viewModel.updateOrder()
        }
        return goodsList
    }
}
