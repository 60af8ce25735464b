/*
 * Holds three Int counts; PaymentSummary and VipSummary print the first two.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class ConsumeCountStatistics(
    val consumeCount: Int,
    val vipConsumeCount: Int,
    val refundConsumeCount: Int
)
