package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.order.OrderGoodsModel

// 普通点餐模式的函数分部 - 更新选择的做法和菜品
internal class UpdatePracticeAndDishAction(private val fragment: NormalPosFragment) :
    (OrderGoodsModel) -> Unit {
    /**
     * 更新选择的做法和菜品
     *
     * @param model 订单商品模型
     */
    override fun invoke(model: OrderGoodsModel) {
        // 调用Fragment的方法更新选择的做法和菜品
        fragment.updateChoosePracticeAndDish(model, true)
    }

}
