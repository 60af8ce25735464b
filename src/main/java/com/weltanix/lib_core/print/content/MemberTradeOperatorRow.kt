/*
 * Builds the transaction operator line from createBy, justified to the page width; a null operator
 * prints blank.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_data.remote.entity.MemberTradeDataVo

class MemberTradeOperatorRow(
	private val trade: MemberTradeDataVo,
	private val div: Div
) : () -> String {
	override fun invoke(): String =
		div.alignJustifiedRow("交易操作人", trade.createBy.orEmpty())
}
