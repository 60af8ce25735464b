/*
 * Chooses between opening the combination dialog with the goods and its groups, or adding the
 * goods straight to the order.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.goods.GoodsCombinationGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel

internal class ShowCombinationOrAddGoodsAction(private val isAdd: Boolean, private val fragment: NormalPosFragment,private val goods: OrderGoodsModel, private val groups: List<GoodsCombinationGroupModel>) :
    () -> Unit {
    override fun invoke() {
        // The groups list is used only on the dialog path; when isAdd is true it is ignored.
        if (!isAdd) {
            // isAdd为false时 显示套餐选择对话框
            fragment.combinationGoodsDialog.showDialog(goods, groups)
        } else {
            // isAdd为true时 直接添加商品到订单
            fragment.orderViewModel.addGoods(goods)
        }
    }

}
