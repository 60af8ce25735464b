/*
 * Extension that appends the Cut job to any block builder's output.
 */
package com.weltanix.lib_core.print.tag

import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_printer.printer.job.Cut

/**
 * 追加切纸指令
 */
fun BaseBlockBuilder.cutPage() {
    append(Cut)
}
