/*
 * Describes a template cell parsed with Gson and divides a line's character capacity among its
 * visible rows. Custom adapters and alternate key names let several JSON shapes fill the same
 * fields.
 */
package com.weltanix.lib_core.print

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.weltanix.lib_base.util.BooleanTypeAdapter
import com.weltanix.lib_base.util.IntTypeAdapter
import com.weltanix.lib_base.util.StringTypeAdapter

/**
 * code, x and y also read from the alternate keys linkfield, left and top.
 */
data class TemplateCell(
    @JsonAdapter(StringTypeAdapter::class)
    @SerializedName(value = "code", alternate = ["linkfield"])
    val code: String?,
    @JsonAdapter(BooleanTypeAdapter::class)
    val visible: Boolean?,
    @JsonAdapter(StringTypeAdapter::class)
    val dbname: String,
    @JsonAdapter(IntTypeAdapter::class)
    @SerializedName(value = "x", alternate = ["left"])
    var x: Int = 0,
    @JsonAdapter(IntTypeAdapter::class)
    @SerializedName(value = "y", alternate = ["top"])
    var y: Int = 0,
    var children: List<TemplateRow>
) {
    // Only rows marked visible are exposed
    val cells: List<TemplateRow> = listOf()
        get() = field.filter {
            it.visible == true
        }

    fun calculateTextLength(lineCapacity: Int, totalWith: Int) {
        for (cell in cells)
            if (cell.type != 0)
                // Leaves every textLength untouched if any visible row has a nonzero type.
                return
        val lastIterationIndex = cells.lastIndex
        var lastTextLengths = 0
        // Walking in reverse makes the final iteration the first row in original order.
        cells.reversed().forEachIndexed { index, cell ->
            if (index == lastIterationIndex) {
                // The last row takes whatever capacity the others left over
                cell.textLength =
                    lineCapacity - lastTextLengths
                return
            }
            // Shares are proportional to width and truncated: capacity 32, total 100 and widths
            // 50, 30, 20 give 6 and 9, leaving 17 for the first row.
            val textLength = (lineCapacity * cell.width / (totalWith.toFloat())).toInt()
            cell.textLength = textLength
            lastTextLengths += textLength
        }
    }
}
