/*
 * Computes how much a rounding rule removes from an amount and the label of that rule, both chosen
 * by the same type codes "1" to "9".
 */
package com.weltanix.lib_core.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @Description: 抹零
 */
object WipeZeroUtils {
    /**
     * 抹零
     * @param amount 金额
     * @param type 抹零方式
     * @return 被抹掉的金额
     */
    fun wipeZero(amount: BigDecimal, type: String): BigDecimal {
        // Returns the amount minus the rounded value. For 12.345 with type "2", HALF_UP gives 12.3
        // and the result is 0.045; 12.5 with type "3" rounds to 13 and returns -0.5. Unknown types
        // return zero.
        var afterZeroMoney = amount
        when (type) {
            "1" -> afterZeroMoney = amount.setScale(2, RoundingMode.HALF_UP)//四舍五入到分
            "2" -> afterZeroMoney = amount.setScale(1, RoundingMode.HALF_UP)//四舍五入到角
            "3" -> afterZeroMoney = amount.setScale(0, RoundingMode.HALF_UP)//四舍五入到元
            "4" -> afterZeroMoney = amount.setScale(2, RoundingMode.DOWN)// 向上抹零到分
            "5" -> afterZeroMoney = amount.setScale(1, RoundingMode.DOWN)//向上抹零到角
            "6" -> afterZeroMoney = amount.setScale(0, RoundingMode.DOWN)//向上抹零到元
            "7" -> afterZeroMoney = amount.setScale(2, RoundingMode.FLOOR)//向下抹零到分
            "8" -> afterZeroMoney = amount.setScale(1, RoundingMode.FLOOR)//向下抹零到角
            "9" -> afterZeroMoney = amount.setScale(0, RoundingMode.FLOOR)//向下抹零到元
            else -> {}
        }
        return amount.subtract(afterZeroMoney)
    }

    fun wipeZeroTxt(type: String): String {
        // Any code outside "1" to "9" keeps this default label, matching the zero that wipeZero
        // returns for it.
        var wipeZeroStr = "不抹零"
        when (type) {
            "1" -> wipeZeroStr = "四舍五入到分"
            "2" -> wipeZeroStr = "四舍五入到角"
            "3" -> wipeZeroStr = "四舍五入到元"
            "4" -> wipeZeroStr = "向上抹零到分"
            "5" -> wipeZeroStr = "向上抹零到角"
            "6" -> wipeZeroStr = "向上抹零到元"
            "7" -> wipeZeroStr = "向下抹零到分"
            "8" -> wipeZeroStr = "向下抹零到角"
            "9" -> wipeZeroStr = "向下抹零到元"
            else -> {}
        }
        return wipeZeroStr
    }
}
