/*
 * For weighed goods (isWeight 1), opens a weight dialog on the fragment with the current scale
 * reading and true; other goods pass through with no dialog.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.util.MMKVUtil
import java.math.BigDecimal

// 普通点餐模式的分部函数 - 添加商品后称重商品弹出称重对话框
internal class AddedGoodsWeightDialogHandler(private val goods: GoodsModel,private val fragment: NormalPosFragment) :
    (OrderGoodsModel) -> Unit {
    override fun invoke(orderGoods: OrderGoodsModel) {
        // 称重商品处理
        if (goods.isWeight == 1) {
            // 从秤快照中获取当前重量
            val weight = fragment.scaleViewModel.scaleSnapShot.value?.realValue ?: BigDecimal.ZERO
            // 根据电子秤设置判断显示哪个称重对话框
            if (MMKVUtil.scaleSetting.isEnable && MMKVUtil.scaleSetting.mode == 0) {
                // 电子秤启用且模式为0时显示该称重对话框
                fragment.showWeightDialog.showDialog(weight, orderGoods, true)
            } else {
                // 显示普通称重对话框
                fragment.normalWeightDialog.showDialog(weight, orderGoods, true)
            }
        }
    }

}
