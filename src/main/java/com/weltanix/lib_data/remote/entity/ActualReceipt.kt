/*
 * Holds one received amount as an exact BigDecimal, with pay subject and use number.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class ActualReceipt(
    val actualReceiptAmount: BigDecimal,
    val paySubjectName: String,
    val useNum: String
)
