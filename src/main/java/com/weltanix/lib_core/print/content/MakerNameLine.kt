/*
 * Builds the maker line from a fixed label followed directly by basicInfo.userName, with no
 * separator.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.DailySalesReportResp

internal class MakerNameLine(private val resp: DailySalesReportResp): () -> String {
    override fun invoke(): String = "制单人：" + resp.basicInfo.userName
}
