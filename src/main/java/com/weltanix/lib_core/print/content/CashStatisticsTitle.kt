/*
 * Supplies the fixed cash statistics heading as a no-argument string function.
 */
package com.weltanix.lib_core.print.content

/**
 * 现金统计
 */
object CashStatisticsTitle : () -> String {

    override fun invoke(): String {
        return "现金统计"
    }
}
