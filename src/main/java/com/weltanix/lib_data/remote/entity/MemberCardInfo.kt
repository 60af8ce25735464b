/*
 * Holds a member card's identity, level and balances, and derives display and payment values from
 * them: a formatted point balance, a masked phone number and the amount the card can deduct from
 * an unpaid order. Deduction adds the cash balance to the give balance, which under deduct type 2
 * may be limited to a percentage of the unpaid amount.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.orDefault
import com.weltanix.lib_base.util.MaskUtil
import java.math.BigDecimal

data class MemberCardInfo(
        var cardId: String,
        var customerId: String,
        var cardSchemeName: String,
        var cardLevelName: String,
        var cardNo: String?,
        var customerName: String?,
        var pointBalance: BigDecimal?,
        var totalBalance: BigDecimal,
        var giveBalance: BigDecimal?,
        var moneyBalance: BigDecimal?,
        var customerPhone: String?,
        var cardSchemeId: String,
        var cardLevelId: String,
        var birthday: String?,
        var birthdayType: Int,
        var isVipPrice: Int,
        var customerRate: BigDecimal?,
        var balanceNotEnoughType: Int,
        var transValidTypeDetail: Int,
        var payBizTypes: List<String> = emptyList(),
        var trdPlatform: Int = 0,
        val benefits: List<MemberBenefit>? = null,
        var vipCalrRule: String? = null,
        var params: String? = null,
        var cardType: Int = 1,
        var deductType:Int = 0,
        var deductGivePercent:BigDecimal?,
        var cardLocalType:Int = 0,
        var vailTime:String = "",
        var benefitTypeDescList: String = ""){

        val pointBalanceTransform: String
                /**
                 * A null point balance shows as "0".
                 */
                get () = pointBalance?.format(false, false) ?: "0"

        fun getCardDeductBalance(orderUnPaidPayAmount:BigDecimal) : BigDecimal{
                // Unless deduct type is 2 with a positive percent, the full give balance counts; a
                // null percent defaults to -1 and so fails that check.
                var giveBalance = this.giveBalance.orDefault()
                // deductType 2: the give balance may only cover a percentage of the unpaid amount
                if (deductType == 2 && (deductGivePercent.orDefault(BigDecimal(-1)) > BigDecimal.ZERO)){
                        // Percent is out of 100: an unpaid amount of 200 at 30 gives 200 × 0.30 =
                        // 60.
                        giveBalance = orderUnPaidPayAmount * deductGivePercent.orDefault(BigDecimal(-1)).divide(BigDecimal(100))
                        // The share never exceeds the real give balance, so with 40 held the 60
                        // above drops to 40.
                        if (giveBalance > this.giveBalance.orDefault()){
                                giveBalance = this.giveBalance.orDefault()
                        }
                }
                return giveBalance + this.moneyBalance.orDefault()
        }
        val customPhone: String
                get() = MaskUtil.maskMobile(customerPhone)
}
