/*
 * Shows goods search results in the adapter, or restores the full goods list from the view model
 * when the search finds nothing.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.pos.adapter.GoodsAdapter
import com.weltanix.pos.util.MMKVUtil

class GoodsSearchResultHandler(
    private val goodsAdapter: GoodsAdapter,
    private val fragment: NormalPosFragment
) :
    (List<GoodsModel>?) -> Unit {
    override fun invoke(goods: List<GoodsModel>?) {
        if (goods.isNullOrEmpty()) {
            goodsAdapter.updateGoods(fragment.normalMainViewModel.goodDataLiveData.value)
        } else {
            // With target search enabled, a single hit is added to the order and the search key is
            // cleared through postValue.
            if (goods.size == 1 && MMKVUtil.generalSetting.isTargetSearch) {
                fragment.addGoods(goods[0])
                fragment.normalMainViewModel.searchGoodKey.postValue("")
            } else {
                // Any other non-empty result sets the fragment's isTargetSearch flag and lists
                // every hit.
                fragment.isTargetSearch = true
                goodsAdapter.updateGoods(goods)
            }
        }
    }
}
