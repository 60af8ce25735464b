package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

//抵扣金额上限接口的入参
data class MemberCardPointDeductReq(
    var groupId: String,
    var cardSchemeId: String,
    var cardLevelId: String,
    var birthday: String,
    var birthdayType: Int,
    var pointBalance: BigDecimal,
    var consumeAmount: BigDecimal,
    var cardId: String
)
