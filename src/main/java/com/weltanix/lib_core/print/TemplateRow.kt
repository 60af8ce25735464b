/*
 * Describes one printable template element as read by Gson, where each field also accepts an
 * alternate JSON key and loosely typed values pass through per-field adapters. A row may nest a
 * label row and a value row. Callers turn its size fields into a printer TextFont, either from the
 * single fontsize or from explicit width and height factors.
 */
package com.weltanix.lib_core.print

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.weltanix.lib_base.util.BooleanTypeAdapter
import com.weltanix.lib_base.util.IntTypeAdapter
import com.weltanix.lib_base.util.StringTypeAdapter
import com.weltanix.lib_printer.printer.job.TextFont

data class TemplateRow(
    @JsonAdapter(IntTypeAdapter::class)
    var fontsize: Int = 16,
    @JsonAdapter(FontSizeAdapter::class)
    var fontWidth: Int = 1,
    @JsonAdapter(FontSizeAdapter::class)
    var fontHeight: Int = 1,
    @JsonAdapter(IntTypeAdapter::class)
    @SerializedName(value = "x", alternate = ["left"])
    var x: Int = 0,
    @JsonAdapter(IntTypeAdapter::class)
    @SerializedName(value = "y", alternate = ["top"])
    var y: Int = 0,
    @JsonAdapter(IntTypeAdapter::class)
    var width: Int = 0,
    @JsonAdapter(IntTypeAdapter::class)
    var height: Int = 0,
    @JsonAdapter(FontWeightAdapter::class)
    @SerializedName(value = "fontWeight", alternate = ["fontstyle1"])
    var fontWeight: Int = 0,// 字重
    @JsonAdapter(StringTypeAdapter::class)
    @SerializedName(value = "content", alternate = ["showtext"])
    var content: String = "",
    @JsonAdapter(BooleanTypeAdapter::class)
    @SerializedName(value = "show", alternate = ["visible"])
    var visible: Boolean? = false,
    @JsonAdapter(NodeTypeAdapter::class)
    @SerializedName(value = "type", alternate = ["celltype"])
    var type: Int = 0,
    @JsonAdapter(TextAlignAdapter::class)
    @SerializedName(value = "textAlign", alternate = ["stringformat1"])
    var textAlign: Int = 0,// 0左对齐 1居中 2右对齐
    @SerializedName(value = "code", alternate = ["linkfield"])
    val code: String? = "",
    val url: String,
    val label: TemplateRow?,
    val value: TemplateRow?,
    @JsonAdapter(IntTypeAdapter::class)
    @SerializedName(value = "desensitization", alternate = ["desensitFlag"])
    var desensitization: Int = 0,
    @JsonAdapter(BooleanTypeAdapter::class)
    var print: Boolean? = false
) {
    // Declared in the body, so textLength and labelText are left out of the generated equals,
    // hashCode, toString and copy.
    var textLength: Int = 0
    var labelText: String? = ""

    fun createFont(): TextFont {
        // Only 24 and 32 are mapped: fontsize 24 gives TextFont(1, 2, weight), which by the
        // argument order createFontV2 uses is taller but not wider. The default 16, or any other
        // size, falls back to 1 by 1.
        return when (fontsize) {
            24 -> TextFont(1, 2, fontWeight)
            32 -> TextFont(2, 2, fontWeight)
            else -> TextFont(1, 1, fontWeight)
        }
    }

    fun createFontV2(): TextFont {
        return TextFont(fontWidth, fontHeight, fontWeight)
    }
}
