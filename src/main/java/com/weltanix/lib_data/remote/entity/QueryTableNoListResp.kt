/*
 * Table list result extending BaseResp; its list is non-null and defaults to empty.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryTableNoListResp(
    var list: List<TableModel> = listOf()
) : BaseResp()
