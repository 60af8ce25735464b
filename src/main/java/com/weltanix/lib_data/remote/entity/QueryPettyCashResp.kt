/*
 * Response carrying the petty cash amount as a mutable String, not a number.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryPettyCashResp(
    var pettyCash: String
) : BaseResp()
