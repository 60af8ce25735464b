/*
 * Holds one payment subject's trade amount and its rate; the name may be null.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class BillSummary(
    val subjectName: String?,
    val tradeAmount: BigDecimal,
    val tradeAmountRate: BigDecimal
)
