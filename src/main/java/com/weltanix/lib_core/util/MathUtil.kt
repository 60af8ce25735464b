/*
 * Builds random numeric IDs from digits 1 to 9, optionally appended to the current epoch
 * milliseconds.
 */
package com.weltanix.lib_core.util

import java.util.Random

object MathUtil {
    /**
     * 生成无序支付单号,自定义数量
     * @param digit Int
     * @return Long
     */
    fun getRandomNum(digit: Int): Long {
        val rand = Random()
        var num = 0L
        for (i in 1..digit) {
            // nextInt(9) + 1 gives 1 to 9, never 0, so 4 digits always yield a number from 1111 to
            // 9999.
            num = num * 10 + (rand.nextInt(9) + 1)
        }
        return num
    }

    /**
     * 生成无序支付单号
     * @return Long
     */
    fun getRandomPayID(): Long {
        return System.currentTimeMillis() * 10000 + getRandomNum(4)
    }

    /**
     * 随机生成单据号
     */
    fun getRandomSequenceID(): String {
        return System.currentTimeMillis().toString() + getRandomNum(4)
    }
}
