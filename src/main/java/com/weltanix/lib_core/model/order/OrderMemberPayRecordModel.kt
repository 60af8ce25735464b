/*
 * Holds one member-card payment record for Gson to fill: IDs for brand, organizations, customer,
 * card and staff, plus transaction amounts, points and before/after balances. Each amount and
 * point field is read through BigDecimalTypeAdapter and defaults to zero. transAfterPoint also
 * accepts the JSON key "transAfterPointBalance". Most properties are var so callers can change a
 * record after parsing, but transOrgId, transAfterBalance and type are val. transTypeName turns
 * the raw transType code into a display label.
 */
package com.weltanix.lib_core.model.order

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.weltanix.lib_base.util.BigDecimalTypeAdapter
import java.math.BigDecimal

/**
 * 会员支付记录
 */
data class OrderMemberPayRecordModel(
    var groupId: String = "0",//品牌id
    var groupName: String = "",//品牌名称
    val transOrgId: String = "0",//交易机构id
    var transOrgName: String = "",//交易机构名称
    var openOrgName: String = "",//开卡机构名称
    var orderNo: String= "",//交易订单号
    var customerPhone: String = "",//顾客手机号
    var customerName: String = "",//持卡人姓名
    var customerId: String = "",//会员id
    var cardId: String = "",//会员卡id
    var cardNo: String = "",//卡号
    var cardTypeId: String = "",//卡类型id
    var cardTypeName: String? = "",//卡类型名称
    var cardLevelId: String? = "",//卡级别id
    var cardLevelName: String? = "",//卡级别名称
    var transId: String = "",//交易记录id
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transAmount: BigDecimal = BigDecimal.ZERO,//交易总金额
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transMoneyAmount: BigDecimal = BigDecimal.ZERO,//本金金额
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transGiveAmount: BigDecimal = BigDecimal.ZERO,//赠送金额
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transPoint: BigDecimal = BigDecimal.ZERO,//交易积分
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transPointAmount: BigDecimal = BigDecimal.ZERO,//积分对金额影响
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transBeforePoint: BigDecimal = BigDecimal.ZERO,//交易发生前积分
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transBeforeMoneyBalance: BigDecimal = BigDecimal.ZERO,//交易发生前本金余额
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transBeforeGiveBalance: BigDecimal = BigDecimal.ZERO,//交易发生前赠送余额
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transAfterGiveBalance: BigDecimal = BigDecimal.ZERO,//交易发生后赠送余额
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transAfterMoneyBalance: BigDecimal = BigDecimal.ZERO,//交易发生后本金余额
    @JsonAdapter(BigDecimalTypeAdapter::class)
    val transAfterBalance: BigDecimal = BigDecimal.ZERO,//交易发生后余额
    @SerializedName(value = "transAfterPoint", alternate = ["transAfterPointBalance"])
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transAfterPoint: BigDecimal = BigDecimal.ZERO,//交易发生后积分
    @JsonAdapter(BigDecimalTypeAdapter::class)
    var transReturnPoint: BigDecimal = BigDecimal.ZERO,//返还积分
    val type: Int = 0, //交易类型
    var transTime: Long = 0,//交易时间
    var transRemark: String = "",//备注
    var transType: String = "",//支付类型, 20 储值
    var operatorId: String = "",//员工id
    var createBy: String = "",//员工名称
    var transOrderNo: String? = "",//交易订单编号
    var transPayTime: Long = 0//交易支付时间
) {
    // Computed from transType on each read and has no backing field, so Gson does not write it and
    // it is left out of equals, hashCode, toString and copy.
    val transTypeName: String
        get() {
            // Only code "20" has a label. Any other code, including an empty string, gives "". For
            // example, transType "20" returns the stored-value label, while "21" returns an empty
            // string.
            return when (this.transType) {
                "20" -> "储值"
                else -> ""
            }
        }
}
