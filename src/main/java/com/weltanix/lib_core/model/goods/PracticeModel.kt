/*
 * Holds one selectable practice item for a dish, together with how many times it is chosen and the
 * surcharge that choice adds. addSelect sends each count change to cancel or choose, and choose
 * recomputes addPriceTotal from addPriceType after updating selectNum. Equality and hashing use
 * only practiceId and practiceItemName, so copies that differ only in selection state compare
 * equal.
 */
package com.weltanix.lib_core.model.goods

import java.math.BigDecimal

data class PracticeModel(
        var goodsId: String = "0",        //菜品ID
        var practiceItemId: String = "0", //做法项Id
        var practiceItemName: String,     //做法项名称
        var addPriceType: Int,   //增加的价格类型 1 0.00 2 固定加价 3 单独加价
        var addPrice: BigDecimal,  //做法项加价金额
        var practiceId: String,    //做法项分组Id
        var practiceName: String = "",  //做法项分组名称
        var selectNum: Int = 0,      //选择的数量
        var addPriceTotal: BigDecimal = BigDecimal.ZERO, //加价金额总数
        var isDefault: Int = 0,  //是否为默认
        var isRec: Int = 0, //是否为推荐
        var isRepeat: Int = 0,//是否可重复
        var isActive: Int = 0,
        var sortIndex: Int = 0
) {



    /**
     * Also true for a negative count, since only zero means unselected.
     */
    val select get() = selectNum != 0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PracticeModel
        if (practiceId != other.practiceId) return false
        if (practiceItemName != other.practiceItemName) return false
        return true
    }

    /**
     * The hash uses the same fields as equals, so it stays the same as the item is chosen or
     * cancelled.
     */
    override fun hashCode(): Int {
        var result = practiceId.hashCode()
        result = 31 * result + practiceItemName.hashCode()
        return result
    }

    fun addSelect(num: Int) {
        // Taking one away from a count of 1 goes through cancel so addPriceTotal is cleared too;
        // otherwise num is added, e.g. 2 with -1 gives 1.
        if (this.selectNum == 1 && num == -1) {
            cancel()
        } else {
            choose(num)
        }
    }

    fun choose(num: Int) {

        selectNum += num
        when (addPriceType) {
            1 -> addPriceTotal = BigDecimal.ZERO
            2 -> addPriceTotal = addPrice
            // For example, addPrice 2.50 and selectNum 3 gives 7.50; type 2 stays at addPrice
            // whatever the count, and any other type leaves addPriceTotal unchanged.
            3 -> addPriceTotal = addPrice.multiply(BigDecimal(selectNum))
        }
    }

    fun cancel() {
        selectNum = 0
        addPriceTotal = BigDecimal.ZERO
    }

}
