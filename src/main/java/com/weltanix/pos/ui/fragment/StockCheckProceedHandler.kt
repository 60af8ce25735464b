/*
 * Turns a stock-check response into hint dialogs and, when nothing blocks, a call to onSuccess.
 * Checks run in order: not-in-sale goods (only when isCheckWhole is true), then sold-out goods,
 * then goods needing a tip. Sold-out goods end the chain with a hint dialog that gets no success
 * callback. Goods needing a tip defer onSuccess to that dialog's confirm callback.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase

// 普通点餐模式的分部函数 - 检查库存
internal class StockCheckProceedHandler(private val isCheckWhole: Boolean,
                                            private val fragment: NormalPosFragment,
                                            private val onSuccess: () -> Unit) :
    (CheckSoldOutUseCase.CheckStockResp) -> Unit {
    /**
     * Example: with isCheckWhole false and only not-in-sale goods listed, those goods are skipped,
     * and with no sold-out or tip goods, onSuccess is called directly.
     */
    override fun invoke(resp: CheckSoldOutUseCase.CheckStockResp) {
        // 需要整单检查 且检查到非可售商品
        if (isCheckWhole && resp.notInSaleTimeGoods.isNotEmpty()) {
            // 展示非可售商品弹窗
            fragment.commonHintDialog.showDialog(0, resp.notInSaleTimeTitle,
                resp.notInSaleTimeStr, "\u79fb\u9664\u4e0d\u53ef\u552e\u5546\u54c1", "\u4fdd\u7559\u4e0d\u53ef\u552e\u5546\u54c1",
                {
                    // 移除不可售商品
                    fragment.orderViewModel.deleteUnmarketableGoods(resp.notInSaleTimeGoods.map { sub -> sub.goodsId })
                }) {
                // 检查是否有沽清商品
                if (resp.soldOutGoods.isNotEmpty()) {
                    // 展示沽清商品弹窗
                    fragment.commonHintDialog.showDialog(title = resp.soldOutGoodsTitle,
                        message = resp.soldOutGoodsStr)
                } else {
                    // Reached only through the trailing callback of the not-in-sale dialog; the
                    // removal callback before it does not continue to these checks.
                    if (resp.needTipsGoods.isNotEmpty()) {
                        // 展示需要提示的商品弹窗
                        fragment.commonHintDialog.showDialog(0, resp.needTipTitle,
                            resp.needTipsStr, onConfirm = { onSuccess.invoke() })
                    } else {
                        onSuccess.invoke()
                    }
                }
            }
            // 检查是否有沽清商品
        } else if (resp.soldOutGoods.isNotEmpty()) {
            fragment.commonHintDialog.showDialog(title = resp.soldOutGoodsTitle, message = resp.soldOutGoodsStr)
        } else {
            if (resp.needTipsGoods.isNotEmpty()) {
                // 展示需要提示的商品弹窗
                fragment.commonHintDialog.showDialog(0, resp.needTipTitle,
                    resp.needTipsStr, onConfirm = { onSuccess.invoke() })
            } else {
                onSuccess.invoke()
            }
        }
    }

}
