/*
 * Gives a goods-list row its left indent from listLevel, with level 3 deepest, level 2 next, and
 * any other level the base.
 */
package com.weltanix.pos.util

import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.OrderGoods

object UIUtils {

    /**
     * 商品列表套餐展开行左边距
     */
    fun shoppingListPadding(goods: OrderGoodsModel): Int {
        // Returns the raw numbers 44, 31 or 14 with no dip2px conversion, unlike the OrderGoods
        // overload.
        return if (goods.listLevel == 3) 44 else if (goods.listLevel == 2) 31 else 14
    }

    /**
     * 商品列表套餐展开行左边距
     */
    fun shoppingListPadding(goods: OrderGoods): Int {
        // Converts through dip2px, and any level other than 2 or 3 gets 0.
        return if (goods.listLevel == 3) 30.dip2px().toInt() else if (goods.listLevel == 2) 14.dip2px().toInt() else 0
    }
}
