/*
 * Holds one print-setting configuration as a data class. Every field is a val except
 * temporaryGoods, which is a var and can change after construction.
 */
package com.weltanix.lib_data.remote.entity

/**
 * Only the first six parameters have no default, so callers must pass them. All the remaining Int
 * fields fall back to 0, 1 or 2.
 */
data class PrintControl(
    val businessTypeList: List<Int>,
    val goodsIdList: List<String>?,
    val categoryIdList: List<String>?,
    val orderChannelList: List<String>,
    val printSettingName: String,
    val takeoutMakeBillPrint: Int,
    val takeoutRefundBillPrint: Int = 0,
    var temporaryGoods: Int = 0,
    val type: Int = 2,
    val useKDS: Int = 0,
    val businessType: Int = 1,
    val sameGoodsPrint: Int = 1,
    val sellPrint: Int = 1,
    val refundPrint: Int = 1,
    val makeBillPrint: Int = 1,
    val refundBillPrint: Int = 1,
    val takeoutMerchantPrint: Int = 0,
    val takeoutCustomerPrint: Int = 1,
    val takeoutRefundPrint: Int = 1,
    val memberRechargePrint: Int = 1,
    val memberRechargeRefundPrint: Int = 1,
    val printWay: Int = 1,
    val posReport: Int = 1,
    val invoice: Int = 1
)
