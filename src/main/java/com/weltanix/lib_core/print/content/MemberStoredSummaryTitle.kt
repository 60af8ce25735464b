/*
 * Returns the fixed title string that MemberStoredSection prints in bold.
 */
package com.weltanix.lib_core.print.content

object MemberStoredSummaryTitle : Function0<String> {
    override fun invoke(): String {
        return "会员储值汇总"
    }
}
