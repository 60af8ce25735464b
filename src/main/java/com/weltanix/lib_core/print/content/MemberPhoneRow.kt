/*
 * Builds the member phone line, with the label and the number justified across the page width; a
 * null phone leaves the value blank.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_data.remote.entity.MemberTradeDataVo

class MemberPhoneRow(
	private val trade: MemberTradeDataVo,
	private val div: Div
) : () -> String {
	override fun invoke(): String =
		div.alignJustifiedRow("会员手机号", trade.customerPhone.orEmpty())
}
