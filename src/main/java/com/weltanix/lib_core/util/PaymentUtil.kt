/*
 * Classifies scanned payment codes and suggests cash amounts a customer might hand over. The two
 * regex helpers recognise WeChat and Alipay codes, and getScanCodeType and getScanManualType build
 * on them. getScanManualType first checks prefix and length rules for other wallets, and the first
 * match wins. generateCashEnum derives a descending list of candidate tendered amounts from the
 * amount due.
 */
package com.weltanix.lib_core.util

import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern

object PaymentUtil {

    /**
     * Prefix 25 to 30 followed by 14 to 22 digits, so 16 to 24 digits in total.
     */
    private const val ALIPAY_PATTERN = "^(2[5-9]|30)\\d{14,22}$"

    /**
     * A 1, then 0 to 5, then 16 digits: 18 digits in total.
     */
    private const val WEIXIN_PATTERN = "^1[0-5]\\d{16}$"


    /** 默认支付方式顺序 */
    val DEFAULT_PAY_TYPE_LIST : List<SubjectGroupType> =
        listOf(
            SubjectGroupType.scanCardPay, SubjectGroupType.cScanBPay,
            SubjectGroupType.cash, SubjectGroupType.membershipCard, SubjectGroupType.coupon, SubjectGroupType.voucher, SubjectGroupType.otherway
        )

    /** 自助消费可支持 扫卡收款方式 */
    val SELF_CONSUME_PAY_TYPE_LIST : List<SubjectGroupType> =
        listOf(
            SubjectGroupType.scanCardPay, SubjectGroupType.membershipCard
        )

    /**
     * 获取扫码类型
     * @param code String
     * @return String
     */
    fun getScanCodeType(code : String) : String?{
        return when {
            // WeChat is tested before Alipay.
            isWxPayCode(code) -> "WEIXIN_SCAN"
            isAliPayCode(code) -> "ALIPAY_SCAN"
            else -> null
        }
    }

    /**
     *  确定扫码收款具体方式
     * @param code String
     * @return SubjectType
     */
    fun getScanManualType(code: String): SubjectType {

        if (code.startsWith("62") && code.length == 19) {
            return SubjectType.YUNSHANFUREPAIR
        }

        if (code.startsWith("01") && code.length == 19) {
            return SubjectType.DECPREPAIR
        }

        if (code.startsWith("51") && code.length == 18) {
            // 易支付
            return SubjectType.YIZHIFUREPAIR
        }

        if (code.startsWith("91") && code.length == 18) {
            // QQ钱包
            return SubjectType.QQWALLETREPAIR
        }

        if (isWxPayCode(code)) {
            // 微信支付
            return SubjectType.WECHATREPAIR
        }

        if (isAliPayCode(code)) {
            // 支付宝支付
            return SubjectType.ALIPAYREPAIR
        }

        // Any code matching no rule maps to ERROR.
        return SubjectType.ERROR
    }


    /**
     * 判断是否是微信付款码
     * @param code String
     * @return Boolean
     */
    fun isWxPayCode(code : String) : Boolean{
        // The pattern is compiled again on every call.
        return Pattern.compile(WEIXIN_PATTERN).matcher(code).matches() && code.length == 18
    }

    /**
     * 判断是否是支付宝付款码
     * @param code String
     * @return Boolean
     */
    fun isAliPayCode(code : String) : Boolean{
        return  Pattern.compile(ALIPAY_PATTERN).matcher(code).matches()
    }

    /**
     * 根据价格生成零找
     * @param value BigDecimal
     * @return List<BigDecimal>
     */
    fun generateCashEnum(value: BigDecimal): List<BigDecimal> {

        var cashEnum = intArrayOf(100, 50, 20, 10, 5).toMutableList()

        val cashList = mutableListOf<BigDecimal>()

        // v1 is the amount rounded up to a whole unit, and v2 is it rounded up to one decimal.
        val v1 = value.setScale(0, RoundingMode.UP)
        val v2 = value.setScale(1, RoundingMode.UP)
        // v3 counts whole hundreds, v4 is the remainder below 100, and v5 counts whole tens of the
        // entire amount.
        val v3 = value.toInt() / 100 // 百
        val v4 = value.toInt() % 100 // 十
        val v5 = value.toInt() / 10 // 十
        // The next full hundred is always the first and largest suggestion.
        cashList.add(BigDecimal.valueOf(((v3 + 1) * 100).toLong()))
        // 1、判断是否为整形
        if (v1.compareTo(value) == 0) {
            // Whole amounts use a narrower set of notes.
            cashEnum = when {
                value.toInt() % 100 == 0 -> {
                    // Example: 200 returns an empty list, so the 300 already added is discarded.
                    return emptyList()
                }
                value.toInt() % 50 == 0 -> {
                    mutableListOf(100, 10)
                }
                value.toInt() % 20 == 0 -> {
                    if (value.toInt() % 100 == 20) {
                        mutableListOf(100, 50)
                    } else {
                        mutableListOf(100, 50, 10)
                    }
                }
                value.toInt() % 10 == 0 -> {
                    mutableListOf(100, 50, 10)
                }
                value.toInt() % 5 == 0 -> {
                    mutableListOf(100, 50, 20, 10)
                }
                else -> cashEnum
            }
        }

        // Offers hundreds plus 50 when the remainder is below 50.
        if (v4 < 50) {
            cashList.add(BigDecimal.valueOf((v3 * 100 + 50).toLong()))
        }
        if (v4 < 20) {
            cashList.add(BigDecimal.valueOf((v3 * 100 + 20).toLong()))
        }

        // Example: for 65, the set is 100, 50, 20, 10. This gives 160 and 110, which are rejected,
        // then adds 80 and 70, so each added item is below the previous one.
        cashEnum.forEach {
            val item = BigDecimal.valueOf((v5 * 10 + it).toLong())
            if (it != 5) {
                if (item.compareTo(cashList.last()) < 0) {
                    cashList.add(item)
                }
            } else {
                // The 5 step adds tens plus 5 only if it covers the rounded-up amount, and also
                // adds v1 when rounding up changed the amount.
                if (item.compareTo(v1) >= 0) {
                    cashList.add(item)
                    val diff = v1.subtract(value)
                    if (diff > BigDecimal.ZERO && item != v1) {
                        cashList.add(v1)
                    }
                }
            }
        }
        // Example: 37.5 has reached [100, 50, 40] here, so 38 is added.
        if (v1.compareTo(cashList.last()) < 0) {
            cashList.add(v1)
        }

        if (v2.compareTo(cashList.last()) < 0) {

            // BigDecimal(0.5) is exact, so this adds half a unit below v1 when the one-decimal
            // amount falls under it.
            if (v2.compareTo(v1.subtract(BigDecimal(0.5))) < 0) {
                cashList.add(v1.subtract(BigDecimal(0.5)))
            }

            if (v2.compareTo(value) > 0) {
                cashList.add(v2)
            }
        }
        // 去除和主金钱一致的
        return cashList.filter {
            it.compareTo(value) != 0
        }
    }
}
