package com.weltanix.lib_core.print.tag

import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 添加列表标签
 *
 * @param marker 前缀标记 如: "1.", "-", "*"
 * @param font 默认使用父元素的字体
 * @param initBlock Ul扩展函数
 */
fun BaseBlockBuilder.ul(marker: String = "", font: TextFont = this.font, initBlock: Ul.() -> Unit) {
    // With the empty default marker, items get no prefix.
    val ul = Ul(marker, pageSpec, font)
    ul.initBlock()
    // Unlike div, no break is added after the list.
    appendAll(ul.build())
}
