/*
 * Describes one combination group of a goods item, its choice limits and the order goods chosen in
 * it, and derives display labels and rule checks from them. Only comType 2 makes the checks look
 * at quantities: hasRule and reachSingleChoiceLimit compare the summed goodsQty with maxChoice,
 * and accordRule compares it with minChoice. For other types these return false, false and true.
 */
package com.weltanix.lib_core.model.goods

import com.weltanix.lib_core.model.order.OrderGoodsModel
import java.math.BigDecimal

/**
 * @description: 商品组合分组对象
 */
data class GoodsCombinationGroupModel(
    var combinationId: String,//组合id
    var combinationName: String,//组合名称
    var skuId: String,//sku ID
    var comType: Int,//组合类型 1：固定搭配，2：限份数选，3：任意选
    var minChoice: Int,
    var maxChoice: Int,
    var isRepeat: Int,//是否可以重复选 0是可重复，1不可重复
    var remark: String,
    var sortIndex: Int,
    var disableGoods: MutableList<GoodsCombinationModel> = arrayListOf(),
    var orderGoodsModelList: List<OrderGoodsModel> = arrayListOf(),
) {

    val comTypeLabel: String
        /**
         * 获取组合类型描述
         */
        get() = when (comType) {
            1 -> "固定搭配"
            // For example, minChoice 1, maxChoice 3 and isRepeat 1 give "1-3份 不可重复选".
            2 -> "$minChoice-${maxChoice}份 $repeatName"
            3 -> "任意选"
            else -> "未知类型"
        }


    /**
     * 规则
     */
    val limit: String
        get() = if (minChoice == maxChoice) {
            "$minChoice"
        } else {
            "$minChoice~$maxChoice"
        }

    /**
     * 是否满足规则
     * 是否达到限份数选的最大数量
     */
    fun hasRule(): Boolean {
        var limit = 0
        if (comType == 2) {
            // compareTo yields -1, 0 or 1, so limit >= 0 means the summed quantity has reached
            // maxChoice; quantities 2 and 1 against maxChoice 3 give 0 and a true result.
            limit = orderGoodsModelList.map { it.goodsQty }.sumOf { it }.compareTo(BigDecimal(maxChoice))
        }
        return comType == 2 && limit >= 0
    }

    /**
     * 是否满足规则  当前数量是否不小于最小数量
     */
    fun accordRule(): Boolean {
        return if (comType == 2) {
            // Sums the quantities exactly as BigDecimal, so 0.5 + 0.5 counts as 1.
            orderGoodsModelList.map { it.goodsQty }.sumOf { it }.compareTo(BigDecimal(minChoice)) >= 0
        } else {
            true
        }
    }

    /**
     * 已选份数
     */
    fun chooseCount(): Int {
        // Each goodsQty is truncated to Int before summing, so quantities 0.5 and 0.5 count as 0
        // here.
        return orderGoodsModelList.sumOf { it.goodsQty.toInt() }
    }

    /**
     * 当前的组合已选中数量是否达到最大值（最大值为1份时）
     */
    fun reachSingleChoiceLimit(): Boolean {
        // compareTo ignores scale, so a sum of 1.0 matches maxChoice 1.
        return if (comType == 2 && orderGoodsModelList.map { it.goodsQty }.sumOf { it }.compareTo(BigDecimal(maxChoice)) == 0) {
            // The sum already equals maxChoice here, so this is true only when maxChoice is 1.
            var sum = orderGoodsModelList.map { it.goodsQty }.sumOf { it }.toInt()
            sum == 1
        } else {
            false
        }
    }

    val repeatName: String
        get() = if (isRepeat == 1) "不可重复选" else "可重复选"
}
