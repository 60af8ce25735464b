/*
 * Builds the member name line, with the label and the name justified across the page width; a null
 * name prints as blank.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_data.remote.entity.MemberTradeDataVo

class MemberNameRow(
	private val trade: MemberTradeDataVo,
	private val div: Div
) : () -> String {
	override fun invoke(): String =
		div.alignJustifiedRow("会员姓名", trade.customerName.orEmpty())
}
