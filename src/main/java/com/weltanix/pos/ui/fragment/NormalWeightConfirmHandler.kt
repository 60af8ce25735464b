/*
 * Routes a confirmed weight for an order line into the order, choosing the path by whether the
 * entry was manual.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.order.OrderGoodsModel

class NormalWeightConfirmHandler(
    private val fragment: NormalPosFragment,
) : (OrderGoodsModel, Boolean) -> Unit {
    override fun invoke(orderGoods: OrderGoodsModel, isManual: Boolean) {
        // Non-manual entries go through checkPracticeAndDish, while manual ones only modify the
        // quantity; both use goodsQty.
        if (!isManual) {
            fragment.checkPracticeAndDish(orderGoods, true, orderGoods.goodsQty)
        } else {
            fragment.orderViewModel.modifyGoodsQty(false, orderGoods, orderGoods.goodsQty)
        }
    }
}
