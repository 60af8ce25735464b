/*
 * Supplies the member stored-value summary heading as a no-argument string function.
 */
package com.weltanix.lib_core.print.content

/**
 * 会员储值汇总
 */
object StoredValueSummaryTitle : () -> String {

    override fun invoke(): String {
        return "会员储值汇总"
    }
}
