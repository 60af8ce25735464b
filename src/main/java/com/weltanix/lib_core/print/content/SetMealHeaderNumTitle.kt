/*
 * Supplies the fixed sales-count column heading for the set-meal header row.
 */
package com.weltanix.lib_core.print.content

internal object SetMealHeaderNumTitle : () -> String {
    override fun invoke(): String {
        return "销量"
    }
}
