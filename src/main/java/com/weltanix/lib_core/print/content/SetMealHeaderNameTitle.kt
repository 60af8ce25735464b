/*
 * Supplies the fixed name-column heading for the set-meal header row.
 */
package com.weltanix.lib_core.print.content

internal object SetMealHeaderNameTitle : () -> String {
    override fun invoke(): String {
        return "商品名称"
    }
}
