package com.weltanix.lib_core.print.content

/**
 * First-column label of each category's subtotal row.
 */
internal object SubtotalLabel : () -> String {
    override fun invoke(): String = "小计"
}
