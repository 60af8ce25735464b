/*
 * Masks strings by keeping a prefix and suffix and starring the middle; maskMobile applies a
 * 3-and-4 split only to input passing isMobile and returns other input unchanged.
 */
package com.weltanix.lib_base.util

import android.text.TextUtils
import com.weltanix.lib_base.extension.isMobile

/**
 * @desc 掩码
 */
object MaskUtil {

    /**
     * 手机号掩码
     *
     * @param mobile 手机号
     * @return 保留前 3 位和后 4 位的掩码手机号
     */
    fun maskMobile(mobile: String?): String {
        if (mobile.isNullOrEmpty()) {
            return ""
        }
        return if (!TextUtils.isEmpty(mobile) && mobile.isMobile()) {
            wordMask(mobile, 3, 4)
        } else {
            mobile
        }
    }

    /**
     * @desc 词掩码 [startLength] 左边保留位数 [endLength] 右边保留位数
     **/
    fun wordMask(word: String, startLength: Int, endLength: Int): String {
        if (word.isEmpty()) return ""
        return try {
            // Example: "13812345678" with 3 and 4 gives "138****5678"; a word shorter than
            // startLength or endLength throws here, and the word comes back unmasked.
            val firstWord = word.substring(0, startLength)
            val lastWord = word.substring(word.length - endLength)
            val maskWordLength = word.length - startLength - endLength
            val builder = StringBuilder()
            builder.append(firstWord)
            for (i in 0 until maskWordLength) {
                builder.append("*")
            }
            builder.append(lastWord)
            builder.toString()
        } catch (e: Exception) {
            //如果告警此处可能崩溃溢出
            word
        }
    }
}
