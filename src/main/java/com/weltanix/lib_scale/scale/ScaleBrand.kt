/*
 * Lists the supported scale brands, each with a display label, and parses raw bytes from each
 * brand's scale into a weight. The companion maps a label back to its brand. Parsing decodes the
 * buffer as text and applies a format specific to the brand. Any text that cannot be parsed yields
 * zero instead of throwing.
 */
package com.weltanix.lib_scale.scale

import com.weltanix.lib_base.extension.isNumeric
import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue
import java.math.BigDecimal

enum class ScaleBrand(override val value: String) : HasValue<String> {
    SCALE_SUNMI("商米自带电子秤"),
    SCALE_DAHUA("大华"),
    SCALE_ACS("凯士"),
    SCALE_ACLAS("顶尖"),
    SCAN_ZQ("中崎"),
    SCALE_OTHER("其他"),
    ;

    /*商米自带电子秤，返回值为3位小数，需要转为整数*/
    fun getScaleValue(buffer: ByteArray, length: Int = buffer.size): BigDecimal {
        // Only the first length bytes are decoded, and surrounding whitespace is trimmed.
        val str = String(buffer, 0, length).trim()
        return try {
            return when (this) {
                // Takes the text between the first space and "kg", treats a comma as the decimal
                // point and scales it by 1000, so "ST 1,250kg" gives 1250.
                SCALE_ACLAS -> {
                    val start = str.indexOf(" ")
                    if (start == -1) return BigDecimal.ZERO
                    val newStr = str.substring(start + 1)
                    val index = newStr.indexOf("kg", ignoreCase = true)
                    if (index == -1) return BigDecimal.ZERO
                    val tempStr = newStr.substring(0, index).replace(",", ".")
                    BigDecimal(tempStr.trim()).multiply(BigDecimal("1000"))
                }
                // Parses the part before the first "\n\r" with no scaling.
                SCALE_DAHUA -> {
                    val list = str.split("\n\r")
                    if (list.isEmpty()) return BigDecimal.ZERO
                    BigDecimal(list[0].trim())
                }
                else -> {
                    // Needs at least four characters that pass isNumeric, and places a point
                    // before the last three, so "01250" becomes 01.250, then 1250.
                    if (str.length < 4 || !(str.isNumeric())) BigDecimal.ZERO
                    else BigDecimal(StringBuilder(str).insert(str.length - 3, ".").toString())
                        .multiply(BigDecimal("1000"))
                }
            }
        } catch (e: Exception) {
            // Any malformed number becomes zero.
            BigDecimal.ZERO
        }
    }

    companion object : EnumConverter<String, ScaleBrand>(ScaleBrand.values().associateBy { it.value })
}
