/*
 * Collects cells for one printed line and turns them into a single Text. Append stores columns in
 * call order, then build passes them to alignColumn with the font width and the page's line
 * capacity.
 */
package com.weltanix.lib_core.print.tag

import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.util.alignColumn
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 构造行内布局类，实现RowBuilder接口。
 * 用于构造一行的内容。
 */
open class Row(val pageSpec: PageSpec, val font: TextFont) : RowBuilder {

    /** 存储行内单元格的列表。 */
    protected val columns = mutableListOf<Column>()

    /**
     * 添加一个行内单元格到行布局中。
     *
     * @param column 要添加的单元格。
     */
    override fun append(column: Column) {
        // Append order is the left-to-right order of the cells.
        columns.add(column)
    }

    /**
     * 构建一行的内容，返回一个Text对象。
     *
     * @return Text对象，表示一行内容。
     */
    override fun build(): Line {
        return Text(
            font,
            alignColumn(columns, font.width, pageSpec.lineCapacity)
        )
    }
}
