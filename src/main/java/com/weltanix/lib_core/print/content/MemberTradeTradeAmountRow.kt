/*
 * Builds the transaction amount line; transAmount goes through format(2) only when present,
 * otherwise the value side is empty.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_data.remote.entity.MemberTradeDataVo

class MemberTradeTradeAmountRow(
	private val trade: MemberTradeDataVo,
	private val div: Div
) : () -> String {
	override fun invoke(): String =
		div.alignJustifiedRow("交易金额", trade.transAmount?.format(2).orEmpty())
}
