/*
 * Holds a shift's summed order figures, mostly as strings, plus a trade count and three BigDecimal
 * money fields that default to zero. The var fields, such as list, cashRealCheckAmt, differenceAmt
 * and pettyCash, can be reassigned after construction.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, so reassigning
 * a var changes the hash of an instance already held in a hash-based collection.
 */
data class SumShiftOrderVo(
    val cardCostAmt: String,
    val cardDepositAmt: String,
    val checkoutEndTime: String? = null,
    val checkoutTime: String? = null,
    var list: MutableList<ShiftSubject>?,
    val memberRefundAmt: String,
    val openCardAmt: String,
    val orderNum: String,
    val saleAmt: String,
    val storedAmt: String,
    val totalAmt: String,
    var cashRealCheckAmt: String?,
    var differenceAmt: String,
    var orgName: String,
    var startTime: String,
    var endTime: String,
    var shiftName: String,
    var pettyCash: String = "",
    val tradeCount: Int = 0,
    val actualAmount: BigDecimal = BigDecimal.ZERO,
    val gatheringMoney: BigDecimal = BigDecimal.ZERO,
    val liveTimeGatheringMoney: BigDecimal = BigDecimal.ZERO
)
