/*
 * Holds one order record as parsed by Gson, with amounts, people, table, platform, refund and
 * invoice details kept mostly as raw strings, plus an integer callState. The goods list is filled
 * from the JSON key detailVoList or its alternate goodsList. Three computed properties turn the
 * short codes in orderSource, businessType and platformType into fixed display labels on each
 * read. Because they have no backing fields, the labels always reflect the current codes and are
 * not written out by Gson.
 */
package com.weltanix.lib_data.remote.entity

import com.google.gson.annotations.SerializedName

/**
 * pickupCode is the only var, so it alone can be reassigned after parsing. As a data class,
 * equals, hashCode and copy cover every constructor field, including goodsList, but not the three
 * computed labels.
 */
data class CallOrder(val callId: String, val actualPayAmount: String, val actualReceiptAmount: String, val businessType: String?, val cancelReason: String, val cardNo: String, val changeAmount: String,
                     val checkoutBy: String, val checkoutTime: String, val clientType: String, val customerId: String, @SerializedName(value="detailVoList", alternate=["goodsList"]) val goodsList: List<OrderGoods>,
                     val deviceName: String, val dinnersNumber: String, val extOrderId: String, val extOrderNo: String, val goodsTotalPackage: String, val goodsTotalQty: String,
                     val groupRemark: String, val invoiceExt: String, val invoiceStatus: String, val invoiceTitle: String, val isPay: String, val memberName: String,
                     val operatorId: String, val operatorName: String, val orderCreateBy: String, val orderCreateTime: String, val orderDiscountAmount: String, val orderKey: String,
                     val orderMobile: String, val orderNo: String, val orderRemark: String, val orderSource: String, val orderStatus: String, val orderTags: String,
                     val orderTotalAmount: String, val orderType: String, val originalOrderNo: String, val overAmount: String, val partRefundType: String, val payDiscountAmount: String,
                     val payTime: String, var pickupCode: String, val pickupCodeName: String, val platformOrderId: String, val platformOrderNo: String, val platformType: String?,
                     val pointAmount: String, val receiverAddress: String, val receiverMobile: String, val receiverName: String, val refundAmount: String, val refundAuditBy: String,
                     val refundAuditTime: String, val refundBillType: String, val refundExplain: String, val refundReason: String, val refuseBy: String, val refuseReason: String,
                     val refuseTime: String, val relationOrderNo: String, val shortOrderNo: String, val tableBrand: String, val tableName: String, val timeId: String,
                     val timeName: String, val updateBy: String, val updateTime: String, val userId: String, val userName: String, val workDate: String, val callState: Int){
    // Matches orderSource exactly and is case-sensitive, so "zy" gives "POS" but "ZY" falls to the
    // else branch. Any unlisted code yields an empty string rather than null.
    val sourceName: String
        get() = when (orderSource) {
            "zy" -> "POS"
            "cd" -> "餐道"
            "mtzl" -> "美团"
            "elmzl" -> "饿了么"
            "qm" -> "企迈"
            "dyzl" -> "抖音"
            else -> ""
        }

    // businessType is nullable, so a null value also falls to the else branch and returns an empty
    // string. The same happens for any code outside "1" to "6".
    val businessName: String
        get() = when (businessType) {
            "1" -> "自提"
            "2" -> "外卖"
            "3" -> "堂食"
            "4" -> "外带"
            "5" -> "储值"
            "6" -> "开卡"
            else -> ""
        }
    // platformType is nullable and follows the same pattern. "1" through "9" each get a label,
    // while null, "0" or "10" return an empty string.
    val platformName: String
        get() = when (platformType) {
            "1" -> "美团"
            "2" -> "饿了么"
            "3" -> "企迈"
            "4" -> "抖音"
            "5" -> "商家小程序"
            "6" -> "PC收银"
            "7" -> "自助大屏"
            "8" -> "移动收银"
            "9" -> "商家后台"
            else -> ""
        }
}
