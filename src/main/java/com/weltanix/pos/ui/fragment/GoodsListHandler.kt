/*
 * Forwards each goods list, including null, to the adapter's updateGoods without changes.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.pos.adapter.GoodsAdapter

class GoodsListHandler(private val goodsAdapter: GoodsAdapter) : (List<GoodsModel>?) -> Unit {
    override fun invoke(data: List<GoodsModel>?) {
        goodsAdapter.updateGoods(data)
    }
}
