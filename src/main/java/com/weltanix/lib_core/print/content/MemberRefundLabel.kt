/*
 * Function object that returns the fixed label text for the member refund row.
 */
package com.weltanix.lib_core.print.content

object MemberRefundLabel : () -> String {
    override fun invoke(): String = "会员退款"
}
