/*
 * Applies a new small-category list to its adapter, then sends the selected category's goodsList
 * to the view model for display.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.goods.GoodsCategoryModel
import com.weltanix.pos.adapter.GoodsSmallCategoryAdapter

class GoodsSmallCategoryHandler(
    private val goodSmallAdapter: GoodsSmallCategoryAdapter,
    private val fragment: NormalPosFragment
) : (List<GoodsCategoryModel>) -> Unit {
    override fun invoke(data: List<GoodsCategoryModel>) {
        // A saved position past the end resets to 0, so data[index] below stays in range whenever
        // the list is non-empty.
        val index = if (data.size > goodSmallAdapter.currentPosition) {
            goodSmallAdapter.currentPosition
        } else {
            0
        }
        goodSmallAdapter.currentPosition = index
        goodSmallAdapter.submitSmallList(data)
        if (data.isNotEmpty()) {
            fragment.normalMainViewModel.updateGoodsList(data[index].goodsList)
        }
    }
}
