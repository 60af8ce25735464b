package com.weltanix.lib_data.db.local_eneity

/**
 * Every property is a non-null var with no default, so each construction must supply all of them.
 * Equality, hashCode and copy cover every property, so changing one after the object is used as a
 * map key or set element breaks lookups. Under the invoiceAmount formula, for example, 100.00 at a
 * rate of 0.006 gives 100 × 0.994 = 99.40.
 */
data class OrderSubject(
    //物理流水号
    var payId: Long,
    //主键ID（服务保留）
    var id: String,
    //订单Id
    var orderNo: String,
    //一级支付科目代码
    var paySubjectCode: String,
    //一级支付科目名称
    var paySubjectName: String,

    //二级支付科目代码
    var paySubjectGroupCode: String,

    //二级支付科目名称
    var paySubjectGroupName: String,

    //是否参与会员积分(0不参与，1参与)
    var isIncludeScore: Int,

    //是否参与手续费计算(0不参与，1参与)
    var isBilling: Int,

    //类型：（0：现场实收 1：在线支付 2：在线-结算撤销 3:充值 4:修改旧卡金额）
    var type: Int,

    //支付状态（1处理中,2支付成功,3支付失败,4已转入挂账）
    var payStatus: Int,

    //支付媒介（库存表中的 ID，DENOMINATION_TYPE==）
    var payMedia: Int,

    //支付金额(只存人民币金额)
    var payAmount: Double,

    //(储值关联所有福利：折扣、减免、签单、免单金额+盈亏调整金额)
    var debitAmountGiftTotal: Double,
    //优惠券Code(如：10234,12555,17789若存在1张代金券上传K票劵）
    var couponCodes: String,
    //赠送商品数量(赠送商品数量>0就是存在赠品)
    var giftItemCount: Int,
    //储值会员卡id
    var memberCardId: String,
    //储值会员卡号
    var memberCardNo: String,

    //旧抵扣卡渠道id
    var crmChannelId: Int,

    //活动类型:(0-无促销 1-有促销)
    var promotionType: Int,
    //活动ID
    var promotionId: String,
    //活动名称
    var promotionName: String,
    //后台获取支付校验码,patType=7/8/9时需要上送
    var orderPayKey: String,
    //在线支付单号
    var payOrderNo: String,
    //账户编码
    var onAccountCode: String,
    //支付成功渠道流水号
    var paySuccessChannelTransNo: String,

    //支付备注(微信流水号)
    var payRemark: String,

    //(0)是否参与档位，1参与；0不参与）
    var isJoinReceived: Int,
    //当前支付科目费率
    var paySubjectRate: Double,
    //发票金额(不参与手续费发票金额)
    //amount*(1-round((if(rate==0,actualPayRate,rate),4,1)))
    var invoiceAmount: Double,

    //机构实际结算
    var actualReceiptAmount: Double,

    //支付折扣方
    var payDiscountAmount: Double,

    //平台补贴
    var platformSubsidy: Double,

    //商户补贴
    var commercialSubsidy: Double,

    //平台获得积分 1元=1积分
    var point: Double,

    //超出标准金额(积分)
    var overAmount: Double,

    var rateAmount: Double,

    //是否云票 0:否 1:是
    var isPhysicalEvidence: Int,

    //工作日
    var workdate: String,

    /**
     * 是否自动补单
     */
    var isAutoSupplement: Boolean,
    /**
     * 外部支付时站点拉起/退款支付时支付宝单号
     */
    var payBusinessNo: String,
)
