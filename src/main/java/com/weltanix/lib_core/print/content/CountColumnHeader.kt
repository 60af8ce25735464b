/*
 * Returns the fixed heading for the third column, above each period's order count.
 */
package com.weltanix.lib_core.print.content

internal object CountColumnHeader: () -> String {
    override fun invoke(): String = "单数"
}
