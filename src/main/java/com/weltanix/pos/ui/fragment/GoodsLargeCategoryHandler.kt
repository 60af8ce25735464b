/*
 * Applies a new large-category list to its adapter, then sends the selected category's childList
 * to the view model as the small-category list.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.goods.GoodsCategoryModel
import com.weltanix.pos.adapter.GoodsLargeCategoryAdapter

class GoodsLargeCategoryHandler(
    private val goodLargeAdapter: GoodsLargeCategoryAdapter,
    private val fragment: NormalPosFragment
) : (List<GoodsCategoryModel>) -> Unit {
    override fun invoke(data: List<GoodsCategoryModel>) {
        // Keeps the current selection only while it still fits the new list; for example, position
        // 3 with two items falls back to 0.
        val index = if (data.size > goodLargeAdapter.currentPosition) {
            goodLargeAdapter.currentPosition
        } else {
            0
        }
        goodLargeAdapter.currentPosition = index
        goodLargeAdapter.submitList(data)
        // An empty list is still submitted, but the small categories are then left untouched.
        if (data.isNotEmpty()) {
            fragment.normalMainViewModel.updateSmallCategory(data[index].childList)
        }
    }
}
