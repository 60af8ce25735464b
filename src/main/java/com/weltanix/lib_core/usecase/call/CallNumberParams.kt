/*
 * Order number plus call id, which may be empty, for a call-number request.
 */
package com.weltanix.lib_core.usecase.call

data class CallNumberParams(
    var orderNo: String,
    var callId: String
)
