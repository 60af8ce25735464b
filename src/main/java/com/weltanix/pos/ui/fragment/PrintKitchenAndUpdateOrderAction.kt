package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase.CheckStockResp

// Lambda callback: after the stock check, print the kitchen goods and update the order if any goods were printed.
internal class PrintKitchenAndUpdateOrderAction(
    private val fragment: NormalPosFragment,
    private val currentOrder: OrderModel,
    private val goodsNeedPrint: List<OrderGoodsModel>,
) : (CheckStockResp) -> Unit {
    override fun invoke(resp: CheckStockResp) {
        fragment.printKitchenGoods(currentOrder, goodsNeedPrint)
        // The kitchen print call runs even for an empty list. The order is updated only when at
        // least one goods item was queued for printing.
        if (goodsNeedPrint.size > 0) {
            fragment.orderViewModel.updateOrder()
        }
    }
}
