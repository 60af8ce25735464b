package com.weltanix.lib_core.print.content

/**
 * Fixed label "合计" for the total row's first column.
 *
 * First-column label of the grand total row built by TotalRow.
 */
internal object TotalLabel : () -> String {
    override fun invoke(): String = "合计"
}
