/*
 * Prints the member trade section: a level-two heading, then one block per entry in
 * memberTradeData. Each block holds thirteen paragraphs in a fixed order from type to remark,
 * followed by a split. One final split closes the section. Each row builder receives the trade and
 * the Div, so justified rows can size themselves to the page.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

internal class MemberTradeSection(private val resp: DailySalesReportResp) :
    (Div) -> Unit {
    override fun invoke(div: Div) {
        div.h2 {
            MemberTradeDetailTitle()()
        }
        // A null list skips the loop, and an empty one prints nothing here, so only the heading
        // and the closing split remain.
        resp.memberTradeData?.forEach { vo ->
            div.p {
                MemberTradeTypeRow(vo, div)()
            }
            div.p {
                MemberTradeOrderNoRow(vo, div)()
            }
            div.p {
                MemberTradeTimeRow(vo, div)()
            }
            div.p {
                MemberTradeOperatorRow(vo, div)()
            }
            div.p {
                MemberTradeCardNoRow(vo, div)()
            }
            div.p {
                MemberNameRow(vo, div)()
            }
            div.p {
                MemberPhoneRow(vo, div)()
            }
            div.p {
                MemberTradeTradeAmountRow(vo, div)()
            }
            div.p {
                MemberTradeCashCardValue(vo, div)()
            }
            div.p {
                MemberTradeGiveCardValueRow(vo, div)()
            }
            div.p {
                MemberTradeAfterCardValueRow(vo, div)()
            }
            div.p {
                MemberTradeAfterPointsRow(vo, div)()
            }
            div.p {
                MemberTradeRemarkRow(vo, div)()
            }
            // Separates consecutive trade blocks; the last block's split is followed directly by
            // the section's closing split.
            div.split()
        }
        // This split runs even with no trades, ending the section after the heading.
        div.split()

    }
}
