/*
 * Pairs an actually received amount, kept as BigDecimal, with its pay subject name.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class StoredPay(
    val actualReceiptAmount: BigDecimal,
    val paySubjectName: String
)
