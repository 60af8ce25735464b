/*
 * Decides, from a stock check result, whether an order may be put on account. Goods outside sale
 * time are handled first, then sold-out goods, then goods needing a tip. The order is printed and
 * saved only when the result is clean or a tip prompt is confirmed, and kitchen printing comes
 * before each save as ONACCOUNT.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase.CheckStockResp

// Lambda callback: invoked with a CheckStockResp (the result of a stock check) before the order is put on account.
internal class StockCheckResultHandler(
    private val fragment: NormalPosFragment,
    private val currentOrder: OrderModel,
    private val goodsNeedPrint: List<OrderGoodsModel>,
) : (CheckStockResp) -> Unit {
    override fun invoke(resp: CheckStockResp) {
        if (!resp.notInSaleTimeGoods.isNullOrEmpty()) {
            // Cancelling removes the off-hours goods by id and saves nothing. Keeping them re-runs
            // the sold-out and tip checks, but if both lists are empty this dialog neither prints
            // nor saves.
            fragment.commonHintDialog.showDialog(
                0,
                title = resp.notInSaleTimeTitle,
                message = resp.notInSaleTimeStr,
                cancelText = "移除不可售商品",
                confirmText = "保留不可售商品",
                onCancel = { fragment.orderViewModel.deleteUnmarketableGoods(resp.notInSaleTimeGoods.map { sub -> sub.goodsId }) },
                onConfirm = {
                    // Keeping the goods still requires sold-out and tip checks
                    if (!resp.soldOutGoods.isNullOrEmpty()) {
                        // Sold-out goods block the save, and this dialog only informs.
                        fragment.commonHintDialog.showDialog(
                            title = resp.soldOutGoodsTitle,
                            message = resp.soldOutGoodsStr
                        )
                    } else if (!resp.needTipsGoods.isNullOrEmpty()) {
                        fragment.commonHintDialog.showDialog(
                            title = resp.needTipTitle,
                            message = resp.needTipsStr,
                            onConfirm = {
                                fragment.printKitchenGoods(currentOrder, goodsNeedPrint)
                                fragment.orderViewModel.saveOrder(OrderStatus.ONACCOUNT) {}
                            }
                        )
                    }
                }
            )
            return
        }
        if (!resp.soldOutGoods.isNullOrEmpty()) {
            // Sold-out goods stop the flow with an info-only dialog, with no print or save.
            fragment.commonHintDialog.showDialog(title = resp.soldOutGoodsTitle, message = resp.soldOutGoodsStr)
            return
        }
        if (!resp.needTipsGoods.isNullOrEmpty()) {
            // Printing and saving wait for the user to confirm the tip, and dismissing leaves the
            // order unsaved.
            fragment.commonHintDialog.showDialog(
                title = resp.needTipTitle,
                message = resp.needTipsStr,
                onConfirm = {
                    fragment.printKitchenGoods(currentOrder, goodsNeedPrint)
                    fragment.orderViewModel.saveOrder(OrderStatus.ONACCOUNT) {}
                }
            )
            return
        }
        // Reached only when all three goods lists are null or empty.
        fragment.printKitchenGoods(currentOrder, goodsNeedPrint)
        fragment.orderViewModel.saveOrder(OrderStatus.ONACCOUNT) {
        }

    }
}
