/*
 * Forwards each confirmed order goods to the fragment's checkPracticeAndDish, always passing true
 * as the second argument.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.order.OrderGoodsModel

// 临时商品添加对话框的分部函数 - 检查临时商品的做法和菜品
internal class AddTempGoodsConfirmHandler(private val fragment: NormalPosFragment) :
    (OrderGoodsModel) -> Unit {
    override fun invoke(orderGoods: OrderGoodsModel) {
        // 调用Fragment的方法来检查临时商品的做法和菜品
        fragment.checkPracticeAndDish(orderGoods, true)
    }
}
