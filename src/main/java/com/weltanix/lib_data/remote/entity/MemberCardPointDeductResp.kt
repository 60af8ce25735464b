package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import java.math.BigDecimal

//抵扣金额上限
data class MemberCardPointDeductResp(
    var maxPointDeductAmount: BigDecimal,
    var maxDeductPoint: BigDecimal
) : BaseResp()
