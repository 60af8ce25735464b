/*
 * Holds the inputs that MemberCardPointDeductUseCase turns into a point deduction request.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_data.remote.entity.MemberCardInfo
import java.math.BigDecimal

data class MemberCardPointDeductParams(
    val memberCardInfo: MemberCardInfo,
    val pointBalance: BigDecimal,
    val consumeAmount: BigDecimal
)
