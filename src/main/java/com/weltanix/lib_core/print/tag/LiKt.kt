package com.weltanix.lib_core.print.tag

import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 创建列表项(单元格)
 *
 * @param marker 标记查看 marker 属性
 * @param font 默认使用父元素的字体
 */
fun Ul.li(marker: String = this.marker, font: TextFont = this.font, builder: () -> String) {
    // Each item is a fresh Li, so markers never pile up between items.
    val li = Li(marker, pageSpec, font)
    // The whole text becomes one column with weight 1 and align 0.
    li.append(Column(builder()))
    append(li.build())
}

/**
 * 创建多列列表项
 *
 * @param marker 标记查看 marker 属性
 * @param font 默认使用父元素的字体
 */
fun Ul.lr(marker: String = this.marker, font: TextFont = this.font, init: Li.() -> Unit) {
    val li = Li(marker, pageSpec, font)
    li.init()
    append(li.build())
}
