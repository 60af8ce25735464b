/*
 * Returns the fixed Chinese title text for member stored-value summary.
 */
package com.weltanix.lib_core.print.content

object StoredMemberTitle : () -> String {
    override fun invoke(): String = "会员储值汇总"
}
