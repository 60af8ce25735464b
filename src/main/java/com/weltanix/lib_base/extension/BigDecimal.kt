/*
 * Number-to-text formatting for BigDecimal and numeric strings: grouped decimals, trailing-zero
 * removal, fixed two-decimal output and ¥ prices. The nullable transform variants never throw and
 * fall back to fixed zero strings.
 */
package com.weltanix.lib_base.extension

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 将数字千米分隔的字符串
 *
 * @param keepDecimal 保留小数位 0
 * @param commaSplit 千米分隔 true
 * @param digitsNum 保留小数位数 默认2位
 */
fun BigDecimal.format(
    keepDecimal: Boolean = true,
    commaSplit: Boolean = true,
    digitsNum: Int = 2
): String {
    // The pattern is built from the flags. With defaults, 1234.5 gives ",##0.00" and prints
    // "1,234.50". With keepDecimal false the pattern is ",##0.##" and prints "1,234.5". With
    // digitsNum 0 the pattern is ",##0" and prints "1,235".
    val result: StringBuilder = StringBuilder(if (commaSplit) ",##0" else "0")
    if (digitsNum > 0) {
        result.append(".")
        for (i in 0 until digitsNum) {
            result.append(if (keepDecimal) '0' else '#')
        }
    }
    // The value is rounded HALF_UP before formatting, then passed as a double. The grouping and
    // decimal symbols come from the default locale.
    return DecimalFormat(result.toString()).format(
        this.setScale(digitsNum, RoundingMode.HALF_UP).toDouble()
    )
}

/**
 * 消除小数点后面的0
 */
fun BigDecimal.transformZeros(): String {
    // compareTo ignores scale, so 0, 0.0 and 0.000 all return "0", whereas equals would treat them
    // as different.
    return if (this.compareTo(BigDecimal.ZERO) == 0) {
        "0"
    } else {
        // toPlainString prevents exponent output. For example, 1200.00 strips to 12E+2 but prints
        // "1200".
        this.stripTrailingZeros().toPlainString()
    }
}

/**
 * 消除小数点后面的0
 */
fun String.transformZeros(): String {
    // No try here, so text BigDecimal cannot parse throws NumberFormatException.
    return if (BigDecimal(this).compareTo(BigDecimal.ZERO) == 0) {
        "0"
    } else {
        BigDecimal(this).stripTrailingZeros().toPlainString()
    }
}

/**
 * 将数字转为保留两位小数的字符串
 * @receiver 数字
 * @return 保留两位小数的字符串
 */
fun BigDecimal?.transform(): String {
    return try {
        if (this == null) {
            "0.00"
        } else if (this.compareTo(BigDecimal.ZERO) == 0) {
            "0.00"
        } else {
            // HALF_UP gives 2.345 → "2.35" and 1 → "1.00".
            this.setScale(2, RoundingMode.HALF_UP).toPlainString()
        }
    }catch (e : Throwable){
        "0.00"
    }

}

/**
 * 将数字转为保留两位小数的字符串
 * @receiver 数字
 * @return 保留两位小数的字符串
 */
fun String?.transform(): String {
    return try {
        if (this == null) {
            "0.00"
        } else if ("0" == this) {
            "0.00"
        } else {
            BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toPlainString()
        }
    }catch (e : Throwable){
        "0.00"
    }
}

/**
 * 将数字转为保留两位小数的价格字符串 带¥
 * @receiver 数字
 * @return 价格字符串
 */
fun BigDecimal?.transformPrice(): String {
    return try {
        if (this == null) {
            "¥0"
        } else if (this.compareTo(BigDecimal.ZERO) == 0) {
            "¥0"
        } else {
            // Zero and null give "¥0" without decimals, but 9.5 gives "¥9.50".
            val settleAmount = this.setScale(2, RoundingMode.HALF_UP).toPlainString()
            "¥$settleAmount"
        }
    }catch (e : Throwable){
        "¥0"
    }
}

/**
 * 当BigDecimal为空时，返回默认值
 * @receiver 数字
 * @param defaultValue 默认值
 * @return 数字
 */
fun BigDecimal?.orDefault(defaultValue : BigDecimal = BigDecimal.ZERO) : BigDecimal{
    return this ?: defaultValue
}
/**
 * 转为Double，当BigDecimal为空时，返回0
 * @receiver 数字
 * @return Double
 */
fun BigDecimal?.toDoubleDefault() : Double {
    return orDefault(BigDecimal.ZERO).toDouble()
}
