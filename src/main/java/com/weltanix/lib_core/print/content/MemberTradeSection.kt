package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

internal class MemberTradeSection(private val resp: DailySalesReportResp) :
    (Div) -> Unit {
    override fun invoke(div: Div) {
        // The cast assumes every Div passed in is a BaseBlockBuilder; any other Div throws
        // ClassCastException.
        val builder = div as BaseBlockBuilder
        builder.h2 {
            MemberTradeDetailTitle()()
        }
        // A null list prints only the title and the closing split. Otherwise each record prints
        // thirteen paragraphs followed by its own split.
        resp.memberTradeData?.forEach { vo ->
            builder.p {
                MemberTradeTypeRow(vo, div)()
            }
            builder.p {
                MemberTradeOrderNoRow(vo, div)()
            }
            builder.p {
                MemberTradeTimeRow(vo, div)()
            }
            builder.p {
                MemberTradeOperatorRow(vo, div)()
            }
            builder.p {
                MemberTradeCardNoRow(vo, div)()
            }
            builder.p {
                MemberNameRow(vo, div)()
            }
            builder.p {
                MemberPhoneRow(vo, div)()
            }
            builder.p {
                MemberTradeTradeAmountRow(vo, div)()
            }
            builder.p {
                MemberTradeCashCardValue(vo, div)()
            }
            builder.p {
                MemberTradeGiveCardValueRow(vo, div)()
            }
            builder.p {
                MemberTradeAfterCardValueRow(vo, div)()
            }
            builder.p {
                MemberTradeAfterPointsRow(vo, div)()
            }
            builder.p {
                MemberTradeRemarkRow(vo, div)()
            }
            builder.split()
        }
        // This split follows the last record's split, so a non-empty list ends with two splits in
        // a row.
        builder.split()

    }
}
