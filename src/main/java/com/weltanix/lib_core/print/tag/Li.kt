/*
 * Builds one list-item line the way Row does, except that the marker is first prefixed to the
 * first cell's text, so it aligns with the other columns.
 */
package com.weltanix.lib_core.print.tag

import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.util.alignColumn
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont

class Li(private val marker: String, pageSpec: PageSpec, font: TextFont) : Row(pageSpec, font) {

    override fun build(): Line {
        // With no cells, nothing carries the marker, so it is left out.
        if (columns.isNotEmpty()) {
            // 第一个单元格添加标记
            columns[0] = columns[0].copy(text = marker + columns[0].text)
        }

        return Text(
            font,
            alignColumn(columns, font.width, pageSpec.lineCapacity)
        )
    }
}
