/*
 * Returns the fixed heading text that BusinessPeriodSection prints inside its h2.
 */
package com.weltanix.lib_core.print.content

internal object BusinessPeriodTitle: () -> String {
    override fun invoke(): String = "【营业餐段】"
}
