/*
 * Returns the fixed heading for the second column, above each period's customer count.
 */
package com.weltanix.lib_core.print.content

internal object GuestFlowColumnHeader: () -> String {
    override fun invoke(): String = "客流"
}
