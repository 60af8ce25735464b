package com.weltanix.lib_core.print.content

/**
 * Label text "subtotal", used as the first cell of GoodsSaleStatsRow.
 */
object SubtotalLabel : () -> String {
    override fun invoke(): String = "小计"
}
