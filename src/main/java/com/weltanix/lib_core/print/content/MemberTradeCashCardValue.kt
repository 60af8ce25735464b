/*
 * Produces one justified line for a member trade block, with a fixed label and the trade's cash
 * amount at two decimals. The Div is held only to read the page's line capacity.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.MemberTradeDataVo

internal class MemberTradeCashCardValue(
    private val vo: MemberTradeDataVo,
    private val div: Div
): () -> String {
    /**
     * A null amount leaves the value side empty while the label still prints.
     */
    override fun invoke(): String = alignJustified(
        "交易现金卡值",
            vo.transMoneyAmount?.format(2) ?: "",
        1,
        div.pageSpec.lineCapacity
    )
}
