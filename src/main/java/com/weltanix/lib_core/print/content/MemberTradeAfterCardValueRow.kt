/*
 * Builds the card balance line after the trade; the balance goes through format(2) only when
 * present, otherwise the value side stays empty.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_data.remote.entity.MemberTradeDataVo

class MemberTradeAfterCardValueRow(
	private val trade: MemberTradeDataVo,
	private val div: Div
) : () -> String {
	override fun invoke(): String =
		div.alignJustifiedRow("交易后卡值金额", trade.transAfterTotalBalance?.format(2).orEmpty())
}
