/*
 * Supplies the fixed heading printed above the set-meal ranking section.
 */
package com.weltanix.lib_core.print.content

internal object SetMealRankTitle : () -> String {
    override fun invoke(): String {
        return "套餐销售排行"
    }
}
