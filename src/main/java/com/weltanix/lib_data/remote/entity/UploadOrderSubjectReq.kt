package com.weltanix.lib_data.remote.entity

/**
 * Request body for one payment line of an order; nothing here computes or checks the amounts, so
 * callers keep them consistent. The Double fields without defaults must be passed by name on every
 * construction. Per the field notes, payAmount is debitAmountGiftTotal plus payDiscountAmount,
 * e.g. 90.0 + 10.0 = 100.0. An integer rate of 6 is sent as paySubjectRate 0.06. The Int flags
 * take 1 or 0; promotionId and workdate default to "0" rather than empty.
 */
data class UploadOrderSubjectReq (
    /**支付记录ID*/
    var payId: Long = 0,
    /**第三方订单号-smartpos_order订单号	string	50	20190805XXXX-001-001|| M|*/
    var orderNo: String = "",
    /**支付科目编码（收款编号2.1)| M| string	50  M | */
    var paySubjectCode: String = "",
    /**支付科目名称（收款编号2.1支付名称)|M|string|100*/
    var paySubjectName: String = "",

    /**支付大类编码（见附录4.1.3）|C|string|50*/
    var paySubjectGroupCode: String = "",
    /**支付大类名称（见附录4.1.3）|C|string|100*/
    var paySubjectGroupName: String = "",

    /**
     * 是否支付积分
     * 1﹕是
     * 0﹕否
     */
    var isIncludeScore: Int = 0,


    /**是否开电子票，1-是，0-否*/
    var isBilling: Int = 0,
    /**
     * 支付类型 ：1：普通收款  2：订金|预收|M|int|
     */
    var type :Int = 1,

    /**支付状态|M|int|1：待支付  2：支付中  3：支付成功  4：支付失败*/
    var payStatus :Int = 1,

    /**支付业务|M|int|*/
    var payMedia : Int = 0,

    /**折扣后商品总金额|M|Double|*/
    var debitAmountGiftTotal:Double,

    /**优免券列表|M|String|[{
    "couponType":"防空券",
    "couponNo":"HSS1234567",
    "couponName":"xxx优惠券",
    "unit":"20",
    "useCount":"2"
    }]*/
    var couponCodes : String = "",

    /**赠品数量|M|Int|*/
    var giftItemCount : Int = 0,

    /**会员卡编号|M|String|*/
    var memberCardId: String = "",

    /**实体卡号|M|String|*/
    var memberCardNo : String = "",

    /**支付方式key|M|int|*/
    var crmChannelId: Int = 0,

    /**优惠方式|M|String|*/
    var promotionType: String = "",

    /**优惠编号|M|String|默认传0*/
    var promotionId: String ="0",

    /**优惠名称(促销编号503.1)|M|String|*/
    var promotionName : String = "",

     /**商家支付业务单号(支付成功后系统生成)M|String|O|*/
    var orderPayKey : String = "",

    /**支付业务单号(获取支付到账码第二步返回的参数payOrderNo)M|String|*/
    var payOrderNo: String = "",

    /**到账码(外卖支付业务需要支持到账码)M|String|*/
    var onAccountCode: String = "",

     /**第三方支付成功后第三方支付平台给的交易凭证号M|String|*/
    var paySuccessChannelTransNo: String = "",

    /**支付业务备注|C|String|*/
    var payRemark: String = "",

    /**是否参与实收，有些外卖佣金根本就没有参与实收是0，大部分参与实收是1|M|int|*/
    var isJoinReceived : Int = 0,

    /**支付科目费率(必须是两位小数，填入整数请先除以100)|M|Double|*/
    var paySubjectRate : Double,

    /**应开具发票金额：仅在参与实收的外卖佣金、点餐/线上支付金额较实收金额有差异时,需传入|C|Double|*/
    var invoiceAmount: Double,

    /**支付科目原始金额|M|Double|等于折扣后商品总金额+payDiscountAmount*/
    var payAmount: Double,

    /**实收金额|M|Double|实收金额=支付原始金额-整单优惠金额*/
    var actualReceiptAmount: Double,

    /**支付科目优惠金额|M|Double|支付科目优惠金额=支付原始金额-（商品折扣后总金额-整单优惠）,*/
    var payDiscountAmount: Double,

    /**可能有平台补贴*/
    var platformSubsidy :Double,

    /**可能有商家补贴*/
    var commercialSubsidy :Double,


    /**积分*/
    var point : Double,

    /**
     *  超额金额
     */
    var overAmount:Double,

    /**
     * 支付服务费
     */
    var rateAmount:Double,

    /**
     * 是否挂纸单
     */
    var isPhysicalEvidence: Int = 0,
    var workdate:String= "0",
    var payBusinessNo:String?=null
)
