/*
 * Sold-out goods result extending BaseResp; the list may be null.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QuerySoldOutListResp(
    val list: MutableList<GoodsSoldOutItem>?
) : BaseResp()
