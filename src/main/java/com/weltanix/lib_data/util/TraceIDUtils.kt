/*
 * Builds a trace ID from the local time down to hundredths of a second, followed by a random hex
 * segment shaped like -yxxx-xxxxxxxxxxxx.
 */
package com.weltanix.lib_data.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TraceIDUtils {

    fun getTraceID(): String {
        return timeSpan() + randomStr()
    }

    /**
     * 获取时间戳
     */
    private fun timeSpan(): String {
        val date = Date()
        // Dividing the milliseconds by 10 keeps two digits, so 987 ms gives 98 and 5 ms gives 00
        // after padding.
        val mSecond =
            SimpleDateFormat("SSS", Locale.getDefault()).format(date).toInt()
                .div(10) // 毫秒取前两位
        return SimpleDateFormat(
            "yyyyMMdd-HHmm-ss",
            Locale.getDefault()
        ).format(date) + String.format("%02d", mSecond)
    }

    /**
     * 按模板生成随机串
     */
    private fun randomStr(): String {
        var buffer = StringBuilder()
        // 按这个模板生成 Random Segment  -yxxx-xxxxxxxxxxxx
        for (char in "-yxxx-xxxxxxxxxxxx".toCharArray()) {
            if (char == 'x') {
                // Math.random is below 1, so this is 0 to 15, one hex character.
                val randomDigital = (Math.random() * 16).toInt() //16进制
                buffer.append(String.format("%x", randomDigital))
            } else if (char == 'y') {
                val randomDigital = (Math.random() * 16).toInt()
                // The OR with 0x8 sets the top bit, so the y digit is always 8 through f.
                buffer.append(String.format("%x", randomDigital or 0x8))
            } else {
                buffer.append(char)
            }
        }
        return buffer.toString()
    }
}
