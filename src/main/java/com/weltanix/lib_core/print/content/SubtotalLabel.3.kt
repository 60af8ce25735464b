package com.weltanix.lib_core.print.content

/**
 * Fixed label text "小计", printed verbatim.
 */
internal object SubtotalLabel : () -> String {
    override fun invoke(): String = "小计"
}
