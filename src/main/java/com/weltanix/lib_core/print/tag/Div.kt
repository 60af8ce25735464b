package com.weltanix.lib_core.print.tag

import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 块级容器构造类，用于构造块级标签的内容
 */
class Div(spec: PageSpec, font: TextFont) : BaseBlockBuilder(spec, font)
