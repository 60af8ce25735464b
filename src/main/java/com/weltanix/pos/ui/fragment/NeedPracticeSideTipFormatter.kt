package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.order.OrderGoodsModel

// Lambda callback: renders a message line for a goods item that requires setting practice (flavor/side) info.
internal object NeedPracticeSideTipFormatter : (OrderGoodsModel) -> CharSequence {
    override fun invoke(goods: OrderGoodsModel): CharSequence {
        // Every line ends with a newline, so joined results list one goods item per line. The last
        // line also ends with a newline.
        return goods.goodsName + "需设置口味做法和加料\n"
    }
}
