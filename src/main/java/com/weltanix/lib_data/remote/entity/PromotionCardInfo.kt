/*
 * Holds a customer's card and scheme identifiers, VIP price flag, rate, balance and optional
 * benefits; every field except benefits is mutable.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class PromotionCardInfo(

    var customerScope: Int,
    var customerId: String,
    var cardId: String,
    var cardSchemeId: String,
    var cardLevelId: String,
    var isVipPrice: Int,

    var customerRate: BigDecimal = BigDecimal.ZERO,

    var totalBalance: BigDecimal = BigDecimal.ZERO,

    val benefits: List<MemberBenefit>? = null,
    var vipCalrRule: String? = null,
    var params: String? = null
)
