/*
 * Describes a side-dish group on a dish: its selection limit rule and the chosen side dishes in
 * sons. limit turns the rule into a display label, minChoice and maxChoice give the numeric bounds
 * for each limitNumType, choseCount totals what is chosen, and diff reports how far that total
 * falls short of the minimum. Unknown limit types are treated like type 1, with no bounds.
 */
package com.weltanix.lib_core.model.goods

import com.weltanix.lib_core.model.order.OrderGoodsModel

data class SideDishGroupModel(
        var goodsId: String = "0",
        var tagId: String = "",
        var tagName: String = "",
        var limitNumType: Int = 1,  //类型: 1-全部可选 2-必选N（N只菜）3-必选单品m-n  n-m
        var limitNum: Int = 0,      //数量
        var limitNumStart: Int = 0,  // 最少可选数量
        var limitNumEnd: Int = 0,    //最多可选数量
        var isRepeat: Int = 0,  //是否允许重复点 0 不允许 1 允许
        var sons: List<OrderGoodsModel> = ArrayList()) {

    val limit: String get() {
        return when (limitNumType) {
            1 -> "不限制"
            2 -> "必选$limitNum"
            // Equal bounds read as a fixed count, e.g. 2 and 2 gives "必选2", while 1 and 3 gives
            // "需选1～3".
            3 -> if (limitNumStart == limitNumEnd) "必选$limitNumStart" else "需选$limitNumStart～$limitNumEnd"
            else -> "不限制"
        }
    }

    val diff: String
        get() {
            val remaining = minChoice - choseCount
            // For example, minChoice 3 and choseCount 1 gives ",差2"; a met or exceeded minimum
            // gives an empty string.
            return if (remaining <= 0) "" else ",差$remaining"
        }

    val choseCount: Int
        get() {
            var count = 0
            for (son in sons) {
                // Adds each son's goodsPackage rather than counting entries, so one son with
                // goodsPackage 2 adds 2.
                count += son.goodsPackage
            }
            return count
        }

    val maxChoice: Int
        get() = when (limitNumType) {
            2 -> limitNum
            3 -> limitNumEnd
            else -> Integer.MAX_VALUE
        }

    val minChoice: Int
        get() = when (limitNumType) {
            2 -> limitNum
            3 -> limitNumStart
            else -> 0
        }

    /**
     * Compares every constructor property, the same set the generated data-class hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SideDishGroupModel) return false
        if (goodsId != other.goodsId) return false
        if (tagId != other.tagId) return false
        if (tagName != other.tagName) return false
        if (limitNumType != other.limitNumType) return false
        if (limitNum != other.limitNum) return false
        if (limitNumStart != other.limitNumStart) return false
        if (limitNumEnd != other.limitNumEnd) return false
        if (isRepeat != other.isRepeat) return false
        if (sons != other.sons) return false

        return true
    }

}
