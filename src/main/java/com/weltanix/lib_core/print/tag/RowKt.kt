package com.weltanix.lib_core.print.tag

import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 添加行内标签并指定构造器, 行内标签是占一行的
 *
 * @param font 默认使用父元素的字体
 * @param init Row扩展函数
 */
fun BaseBlockBuilder.row(font: TextFont = this.font, init: Row.() -> Unit) {
    // Each row call yields exactly one line, however many columns it has.
    val row = Row(pageSpec, font)
    row.init()
    append(row.build())
}
