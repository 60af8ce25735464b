/*
 * Payment and discount subjects, each with an eight-digit subjectCode and a display name. Every
 * code except ERROR's begins with a groupCode from SubjectGroupType; for example, 20010004 for
 * ALIPAY begins with 2001, the scan-pay group, and 60010006 for WIPEZERO begins with 6001, the
 * bill-discount group. Within a group the codes are not consecutive: scan pay uses 0001, 0004 and
 * 0007.
 */
package com.weltanix.lib_core.enums

enum class SubjectType(val subjectCode: String, val subjectName: String) {

    CASH("10010001", "现金"),  //现金

    WECHAT("20010001", "微信"),  //微信

    ALIPAY("20010004", "支付宝"),  //支付宝

    QUICK_PASS("20010007","云闪付"),   // 云闪付

    MEMBERCASH("30010001", "会员现金卡值"),//会员现金卡值

    MEMBERGIFT("30010002", "会员赠送卡值"),//会员赠送卡值

    MEMBERINTEGRAL("30010003","会员积分抵现"),//会员积分抵现

    MEMBERMARKET("30010006", "会员优惠"),//会员优惠

    MEMBERDISCOUNT("30010007", "会员折扣"),//会员折扣

    MEMBER_RIGHT("30010008", "权益卡优惠"), // 权益卡优惠
    MEMBER_GIFT_CARD("30010009", "电子礼品卡"), // 电子礼品卡

    COUPON("40010001","系统优惠劵"),  //系统优惠劵

    MEITUANQUAN("40010002","美团券"),  //美团券

    DOUYINQUAN("40010003","抖音券"),  //抖音券

    PREFERENTIAL_PAY("40010005", "线下团购"),  // 线下团购

    KSQUAN("40010006","快手券"),  // 快手券

    ORDERGOOD("60010001", "单品优惠"),  //单品优惠

    ORDERDISCOUNT("60010002", "整单优惠"),//整单优惠

    ORDERMARKET("60010003", "促销优惠"),//促销优惠

    ORDERASSEMBLY("60010004", "组合品优惠"),  //组合品优惠

    GIVEGOODS("60010005", "商品赠送"),   //商品赠送

    WIPEZERO("60010006", "抹零金额"),    // 抹零金额

    WECHATREPAIR("70010001", "微信补录"),  //微信补录

    ALIPAYREPAIR("70010002", "支付宝补录"),  //支付宝补录

    YUNSHANFUREPAIR("70010003", "云闪付补录"),  //云闪付补录

    YIZHIFUREPAIR("70010005", "翼支付补录"), //翼支付补录

    QQWALLETREPAIR("70010006", "qq钱包补录"), //qq钱包补录

    DECPREPAIR("70010007", "数字人民币补录"), //数字人民币补录

    /**
     * The fallback that scanCodeSwitch returns; its code has four digits, unlike the eight digits
     * of every other subject.
     */
    ERROR("0000", "未知支付");       //未知支付

    companion object {

        /**
         * Recognizes only the exact names ALIPAY, WECHAT and QUICK_PASS. Anything else, such as
         * "alipay" or "QUICKPASS", maps to ERROR with code 0000.
         */
        fun scanCodeSwitch(value: String) = when (value) {

            "ALIPAY" -> ALIPAY

            "WECHAT" -> WECHAT

            "QUICK_PASS" -> QUICK_PASS

            else -> ERROR
        }
    }
}
