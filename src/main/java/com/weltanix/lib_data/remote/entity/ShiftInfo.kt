/*
 * Holds a shift's nullable name, four Long time fields and four BigDecimal money totals, all of
 * them non-null except the name.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class ShiftInfo(
    val startCloseTime: Long,
    val endCloseTime: Long,
    val startDate: Long,
    val endDate: Long,
    val shiftName: String?,
    val startActGatheringMoney: BigDecimal,
    val oldPendingSettlement: BigDecimal,
    val startCopeMoney: BigDecimal,
    val actGatheringMoney: BigDecimal
)
