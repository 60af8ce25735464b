package com.weltanix.lib_core.model.order

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.weltanix.lib_base.util.IntTypeAdapter
import java.math.BigDecimal

/**
 * 结算主题数据
 */
data class OrderSubjectModel(
    // id
    var id: String = "0",
    // 支付id 系统自动生成
    var payId: Long = 0L,
    // 订单号
    var orderNo: String = "",
    // 结算主体code
    @SerializedName("subjectCode")
    var paySubjectCode: String = "",
    // 结算主题名称
    @SerializedName("subjectName")
    var paySubjectName: String = "",
    // 结算主题分组code
    var paySubjectGroupCode: String = "",
    // 结算主体分组名称
    var paySubjectGroupName: String = "",
    // 是否计分 是(1),否(0)
    var isIncludeScore: Int = 0,
    // 计费等级 1免费 2计费
    var isBilling: Int = 0,
    // 主题类型 0正向  1反向
    var type: Int = 0,
    // 支付状态(0:已冻结 ，1:未支付 ,2:待退款 ,3:已退款 ,4:已经支付)
    var payStatus: Int = 0,
    // 支付渠道类型 1 实体单 2 微信单 3银行单  4 渠道单 5券码单 6 帐户支付
    var payMedia: Int = 0,
    // 换物总金额
    var debitAmountGiftTotal: BigDecimal = BigDecimal.ZERO,
    // 优惠券编码
    var couponCodes: String = "",
    // 赠品总数
    @JsonAdapter(IntTypeAdapter::class)
    var giftItemCount: Int = 0,
    // 会员卡ID
    var memberCardId: String = "",
    // 会员卡NO
    var memberCardNo: String = "",
    // 客户渠道ID
    var crmChannelId: Int = 0,
    // 促销类型
    var promotionType: Int = 0,
    // 促销类ID
    var promotionId: String = "0",
    // 促销名称
    var promotionName: String = "",
    // 支付接口订单号
    var orderPayKey: String = "",
    // 支付接口交易流水管道单号
    var payOrderNo: String = "",
    // 支付业务订单号
    var payBusinessNo: String = "",
    // 挂账单时挂账类型
    var onAccountCode: String = "",
    // 支付接口成功返回流水号
    var paySuccessChannelTransNo: String = "",
    // 支付备注
    var payRemark: String = "",
    var isJoinReceived: Int = 0,
    // 结算主题费率
    var paySubjectRate: BigDecimal = BigDecimal.ZERO,
    //【收款金额】 不含找零,第3方支付存入交易金额
    var invoiceAmount: BigDecimal = BigDecimal.ZERO,
    // 【直接收款】 银行卡+其他 (含找零);
    var payAmount: BigDecimal = BigDecimal.ZERO,
    // 【实际找零】 若是实收>应收, 则实收-支付金额="找零"; 若是应收>实收,则实收="找零";赊销额
    var actualReceiptAmount: BigDecimal = BigDecimal.ZERO,
    // 【优惠金额】 平台补贴 + 商家补贴 + 积分抵现 + 超额免单 + 抹零 + 折扣优惠 + 会员优惠 + 团购优惠 + 满减优惠 + 满赠优惠 + 优惠券优惠
    var payDiscountAmount: BigDecimal = BigDecimal.ZERO,
    // 平台补贴-(注:为了计算详细的优惠去向)
    var platformSubsidy: BigDecimal = BigDecimal.ZERO,
    // 商家补贴-(注:为了计算详细的优惠去向)
    var commercialSubsidy: BigDecimal = BigDecimal.ZERO,
    // 积分抵现-(注:为了计算详细的优惠去向)
    var point: BigDecimal = BigDecimal.ZERO,
    // 超额免单-(注:为了计算详细的优惠去向)
    var overAmount: BigDecimal = BigDecimal.ZERO,
    // 抹零金额
    var rateAmount: BigDecimal = BigDecimal.ZERO,
    // 是否传票 0不传票  1传票
    var isPhysicalEvidence: Int = 0,
    /******************** 折扣优惠 start ***********************/
    // 折扣类型 1.涨价 2.改价 3.折扣
    var discountType: Int = 0,
    // 折扣金额
    var discountAmount: BigDecimal = BigDecimal.ZERO,
    // 折扣率
    var discountRate: String = "",
    /******************** 折扣优惠  end ***********************/
    // 工作日期
    var workdate: String = "0",

    var isAutoSupplement: Boolean = false,
) {
}
