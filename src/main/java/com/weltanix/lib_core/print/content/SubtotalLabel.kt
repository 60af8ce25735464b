package com.weltanix.lib_core.print.content

/**
 * Fixed label text "小计", printed verbatim.
 *
 * First-column label of each category's subtotal row.
 *
 * Label text "subtotal", used as the first cell of GoodsSaleStatsRow.
 */
object SubtotalLabel : () -> String {
    override fun invoke(): String = "小计"
}
