/*
 * Holds one gift card or coupon record from the remote layer and derives two display values from
 * it: a combined balance and a validity label. The label reads the current clock, so the same item
 * can render differently on different days.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.extension.daysBetween
import com.weltanix.lib_base.extension.transTimePattern
import com.weltanix.lib_base.extension.transToStringTime
import java.math.BigDecimal

/**
 * Every field except the two balances is a non-null String, including amounts, times and status
 * codes.
 */
data class GiftCardItem(
    val batchNo: String,
    val batchNumber: String,
    val couponId: String,
    val couponNo: String,
    val couponPackageId: String,
    val couponPackageName: String,
    val couponPwd: String,
    val couponStatus: String,
    val couponStatusName: String,
    val createBy: String,
    val createTime: String,
    val customerId: String,
    val customerName: String,
    val customerPhone: String,
    val effectTime: String,
    val getRemark: String,
    val getWay: String,
    val getWayName: String,
    val giftFaceValue: String,
    val giftId: String,
    val giftName: String,
    val giftRealValue: String,
    val giftRuleId: String,
    val giftType: String,
    val giftTypeName: String,
    val giveBalance: BigDecimal?,
    val groupId: String,
    val lastConsumeTime: String,
    val marketingDetailId: String,
    val marketingId: String,
    val marketingName: String,
    val marketingType: String,
    val moneyBalance: BigDecimal?,
    val payWayCode: String,
    val payWayName: String,
    val price: String,
    val rechargeTime: String,
    val rechargeToCardId: String,
    val rechargeToCardNo: String,
    val sellTime: String,
    val seller: String,
    val sendOrgId: String,
    val sendOrgName: String,
    val totalConsumeCount: String,
    val transOrderNo: String,
    val updateBy: String,
    val updateTime: String,
    val usingOrderNo: String,
    val usingOrgId: String,
    val usingOrgName: String,
    val usingTime: String,
    val validUntilDate: String,
) {

    // A missing balance counts as zero, so moneyBalance 10 with a null giveBalance gives 10, and
    // both null gives 0.
    val totalBalance: BigDecimal get() = (moneyBalance ?: BigDecimal.ZERO).add(giveBalance ?: BigDecimal.ZERO)

    // The checks run in order: an expired status wins over everything, then a validUntilDate of
    // "0" means no end date, and only after that are dates parsed.
    fun displayDate(): String {
        // status "3" marks an expired coupon
        if ("3" == couponStatus) {
            return "有效期:已过期"
        }
        if ("0" == validUntilDate) {
            return "有效期:永久有效"
        }
        // The start date, the end date and today are all formatted to the same day pattern, so the
        // day count ignores the time of day.
        var newEffectTime = effectTime.transTimePattern(newPattern = "yyyy.MM.dd")
        var validTime = validUntilDate.transTimePattern(newPattern = "yyyy.MM.dd")
        var remainDays =
            validTime.daysBetween(System.currentTimeMillis().transToStringTime("yyyy.MM.dd"), "yyyy.MM.dd")
        var dateRange = "有效期: $newEffectTime-$validTime(剩余${remainDays}天)"
        // A count of zero or below replaces the range. A count of 5 keeps the range with 5 days
        // remaining, 0 shows that it expires today, and -1 shows expired.
        if (remainDays < 0) {
            dateRange = "有效期:已过期"
        }
        if (remainDays == 0L) {
            dateRange = "有效期:今日到期"
        }
        return dateRange
    }
}
