/*
 * Builds the creation-time line from a fixed label followed directly by basicInfo.current, with no
 * separator.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.DailySalesReportResp

internal class MakeTimeLine(private val resp: DailySalesReportResp): () -> String {
    override fun invoke(): String = "制单时间：" + resp.basicInfo.current
}
