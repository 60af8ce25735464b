/*
 * Printer rows and excluded goods ids; either list may be null.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class SyncPrinterResp(
    var list: List<RowPrinter>?,
    val excludeGoodsIdList: List<String>?
) : BaseResp()
