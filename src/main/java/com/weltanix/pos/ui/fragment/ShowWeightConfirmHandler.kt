/*
 * Routes a confirmed weight for an order line: non-manual entries go through checkPracticeAndDish,
 * and manual ones only modify goodsQty.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.order.OrderGoodsModel

class ShowWeightConfirmHandler(
    private val fragment: NormalPosFragment
) : (OrderGoodsModel, Boolean) -> Unit {
    override fun invoke(orderGoods: OrderGoodsModel, isManual: Boolean) {
        if (!isManual) {
            fragment.checkPracticeAndDish(orderGoods, true, orderGoods.goodsQty)
        } else {
            fragment.orderViewModel.modifyGoodsQty(false, orderGoods, orderGoods.goodsQty)
        }
    }
}
