package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

internal class MemberTradeSection(private val resp: DailySalesReportResp) :
    Div.() -> Unit {
    override fun invoke(div: Div) {
        // The cast assumes every Div passed in is a BaseBlockBuilder; any other Div throws
        // ClassCastException.
        val builder = div as BaseBlockBuilder
        builder.h2 {
            MemberTradeTitle()
        }
        // A null list prints only the title and the closing split. Otherwise each record prints
        // thirteen paragraphs followed by its own split.
        resp.memberTradeData?.forEach { vo ->
            builder.p {
                MemberTradeItem1(vo, div)()
            }
            builder.p {
                MemberTradeItem2(vo, div)()
            }
            builder.p {
                MemberTradeItem3(vo, div)()
            }
            builder.p {
                MemberTradeItem4(vo, div)()
            }
            builder.p {
                MemberTradeItem5(vo, div)()
            }
            builder.p {
                MemberTradeItem6(vo, div)()
            }
            builder.p {
                MemberTradeItem7(vo, div)()
            }
            builder.p {
                MemberTradeItem8(vo, div)()
            }
            builder.p {
                MemberTradeCashCardValue(vo, div)()
            }
            builder.p {
                MemberTradeItem10(vo, div)()
            }
            builder.p {
                MemberTradeItem11(vo, div)()
            }
            builder.p {
                MemberTradeItem12(vo, div)()
            }
            builder.p {
                MemberTradeItem13(vo, div)()
            }
            builder.split()
        }
        // This split follows the last record's split, so a non-empty list ends with two splits in
        // a row.
        builder.split()

    }
}
