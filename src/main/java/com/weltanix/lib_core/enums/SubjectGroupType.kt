package com.weltanix.lib_core.enums

/**
 * Most SubjectType codes start with a groupCode here, e.g. CASH 10010001 under 1001.
 */
enum class SubjectGroupType(val groupCode: String, val groupName: String) {

    cash("1001", "现金"),  //现金

    scanCardPay("2001", "扫码支付"),  //扫码支付

    cScanBPay("200001", "二维码收款"),  // 二维码收款

    membershipCard("3001", "会员卡"), //会员卡

    coupon("4001", "平台劵"),   //平台劵

    voucher("8001", "抵用券"),  //抵用券

    billDiscount("6001", "账单优惠"),  //账单优惠

    manualsupplement("7001", "手动补录"),//手动补录

    otherway("10001", "其他")  //其他

}
