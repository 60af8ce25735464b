/*
 * Removes from the order, by goods ID, every goods that the stock-check response lists as outside
 * its sale time.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase

internal class DeleteUnmarketableGoodsAction(private val fragment: NormalPosFragment, private val resp: CheckSoldOutUseCase.CheckStockResp) :
    () -> Unit {
    override fun invoke() {
        // 移除不可售商品
        fragment.orderViewModel.deleteUnmarketableGoods(resp.notInSaleTimeGoods.map { sub -> sub.goodsId })
    }

}
