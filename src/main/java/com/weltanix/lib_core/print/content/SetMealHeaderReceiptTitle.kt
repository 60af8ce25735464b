/*
 * Supplies the fixed receipt-amount column heading for the set-meal header row.
 */
package com.weltanix.lib_core.print.content

internal object SetMealHeaderReceiptTitle :
    () -> String {
    override fun invoke(): String {
        return "实收金额"
    }
}
