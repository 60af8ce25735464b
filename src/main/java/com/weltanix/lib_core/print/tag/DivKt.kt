package com.weltanix.lib_core.print.tag

import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 添加块级标签并指定构造器
 *
 * @param font 默认使用父元素的字体
 * @param split 是否在末尾分段
 * @param initBlock Div扩展函数
 */
fun BaseBlockBuilder.div(font: TextFont = this.font, split: Boolean = true, initBlock: Div.() -> Unit) {
    // The child shares this page spec, so its lines use the same line capacity.
    val div = Div(pageSpec, font)
    div.initBlock()
    appendAll(div.build())

    // 自动分段
    if (split) {
        // Runs after the block's lines, so the break follows the whole block.
        split()
    }
}
