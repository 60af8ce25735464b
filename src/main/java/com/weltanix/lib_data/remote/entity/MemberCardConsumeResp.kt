/*
 * Holds a member card consume result as a BaseResp subclass, with BigDecimal amounts, before and
 * after balances, and an optional list of MemberCardConsumeSubject entries.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import java.math.BigDecimal

/**
 * transId, paySubjectVos and the split and point amounts are nullable, while transAmount,
 * changePointType and the four money and give balances are non-null.
 */
data class MemberCardConsumeResp(
    var transId: String?,
    var transAmount: BigDecimal,
    var transMoneyAmount: BigDecimal?,
    var transGiveAmount: BigDecimal?,
    var transPoint: BigDecimal?,
    var transPointAmount: BigDecimal?,
    var transOtherAmount: BigDecimal?,
    var transBeforeMoneyBalance: BigDecimal,
    var transBeforeGiveBalance: BigDecimal,
    var transAfterMoneyBalance: BigDecimal,
    var changePointType: Int,
    var transBeforePoint: BigDecimal?,
    var transAfterPoint: BigDecimal?,
    var transAfterGiveBalance: BigDecimal,
    var paySubjectVos: MutableList<MemberCardConsumeSubject>?
) : BaseResp()
