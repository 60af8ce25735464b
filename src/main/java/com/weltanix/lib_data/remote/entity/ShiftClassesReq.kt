package com.weltanix.lib_data.remote.entity

/**
 * Amounts and counts are strings; workDate, deviceId and the group and org fields stay mutable for
 * filling in after construction, and remark may be omitted.
 */
data class ShiftClassesReq(
    val cardCostAmt: String, //消费卡消费金额
    val cardDepositAmt: String, //消费卡充值金额
    val cashRealCheckAmt: String, //现金收银
    val cashTotalAmt: String?, //现金总额
    val differenceAmt: String, //差异额
    val startTime: String, //上次交班时间
    val endTime: String, //本次交班时间
    val memberRefundAmt: String, //会员退款金额
    val offgoId: String, //本班交班人ID
    val offgoName: String, //本班交班人姓名
    val openCardAmt: String, //开卡收入
    val orderNum: String, //订单数
    val pettyCash: String, //备用金
    val saleAmt: String, //销售金额
    val storedAmt: String, //计储金额
    val totalAmt: String, //应有现金
    var workDate: String?,
    var deviceId: String?,
    var groupId: String,
    var orgId: String,
    val remark: String = "", //备注
    var groupName: String,
    var orgName: String?,
    val ticketData: String
)
