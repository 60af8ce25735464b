/*
 * Function object that returns the fixed label text for the member stored value row.
 */
package com.weltanix.lib_core.print.content

object StoredAmtLabel : () -> String {
    override fun invoke(): String = "会员储值"
}
