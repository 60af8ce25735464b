/*
 * Fixed header label placed above the single-goods ranking's sale-count column.
 */
package com.weltanix.lib_core.print.content

object SingleSaleQuantityHeader : () -> String {
    override fun invoke(): String = "销量"
}
