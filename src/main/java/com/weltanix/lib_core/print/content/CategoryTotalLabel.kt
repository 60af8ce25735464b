/*
 * Returns the fixed label text for a category total line.
 */
package com.weltanix.lib_core.print.content

object CategoryTotalLabel : () -> String {
    override fun invoke() = "合计"
}
