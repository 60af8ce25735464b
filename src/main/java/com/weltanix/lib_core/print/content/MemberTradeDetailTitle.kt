/*
 * Holds the member trade detail title text and the shared helper that every member trade row here
 * calls to justify a label and value across the page's line capacity.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified

/**
 * 会员交易明细：标题行
 */
class MemberTradeDetailTitle : () -> String {
	override fun invoke(): String = "【会员交易明细】"
}


/**
 * 辅助函数：按页面行宽将标签和值两端对齐
 */
internal fun Div.alignJustifiedRow(label: String, value: String): String =
	alignJustified(label, value, 1, pageSpec.lineCapacity)
