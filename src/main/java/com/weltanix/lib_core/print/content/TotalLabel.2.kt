package com.weltanix.lib_core.print.content

/**
 * Fixed label "合计" for the total row's first column.
 */
internal object TotalLabel : () -> String {
    override fun invoke(): String = "合计"
}
