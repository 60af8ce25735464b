/*
 * Builds the points balance line after the trade; transAfterPoint is printed unformatted, and null
 * prints blank.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_data.remote.entity.MemberTradeDataVo

class MemberTradeAfterPointsRow(
	private val trade: MemberTradeDataVo,
	private val div: Div
) : () -> String {
	override fun invoke(): String =
		div.alignJustifiedRow("交易后积分余额", trade.transAfterPoint.orEmpty())
}
