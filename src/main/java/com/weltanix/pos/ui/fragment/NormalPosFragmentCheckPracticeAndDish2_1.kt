/*
 * Passes each order goods model to the fragment's updateChoosePracticeAndDish with true, adding no
 * logic of its own.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.order.OrderGoodsModel

// 普通点餐模式的分部函数 - 更新选择的做法和菜品
internal class NormalPosFragmentCheckPracticeAndDish2_1(private val fragment: NormalPosFragment) :
    (OrderGoodsModel) -> Unit {
    override fun invoke(model: OrderGoodsModel) {
        // 调用fragment的方法更新选择的做法和菜品
        fragment.updateChoosePracticeAndDish(model, true)
    }
}
