package com.weltanix.lib_core.print.tag

import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 列表构造类，用于构造列表的内容
 *
 * @property marker 列表项的默认前缀标记
 */
class Ul(val marker: String, spec: PageSpec, font: TextFont) : BaseBlockBuilder(spec, font)
