package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * One line item of an uploaded order. Every amount and quantity is a Double except modifyPrice,
 * which is a BigDecimal. Fields with no default must be passed on every construction: the amounts,
 * supplyGoodsType, the modify-price fields, and relationGoodsDetailId and fixingsRelationId, which
 * must be given even when null. Unset category, income-subject and cost-department IDs default to
 * the string "0" and their names to "". Optional fields default to null, except orderNotes, which
 * defaults to "". As a data class, equality covers every field including the lists, and copy()
 * shares the same list instances.
 */
data class UploadOrderGoodsReq(
    //订单号
    var orderNo: String = "",
    //商品SKU_ID
    var skuId: String = "",
    //商品SKU_码
    var skuCode: String = "",
    //订单商品明细ID
    var detailId: Long = 0,
    //商品ID
    var goodsId: String = "",
    //商品名称
    var goodsName: String = "",
    //商品编码
    var goodsCode: String = "",
    //商品规格
    var specs: String = "",
    //商品类型
    var goodsType: Int = 1,
    /**
     * 供货商品类型
     */
    var supplyGoodsType: Int,
    //一级分类ID
    var firstCategoryId: String = "0",
    //一级分类名称
    var firstCategoryName: String = "",
    //二级分类ID
    var secondCategoryId: String = "0",
    //二级分类名称
    var secondCategoryName: String = "",
    //分类ID
    var categoryId: String = "0",
    //分类名称
    var categoryName: String = "",
    //线下销售分类ID
    var offlineCategoryId: String = "0",
    //线下销售分类名称
    var offlineCategoryName: String = "",
    //数量
    var goodsQty: Double,
    //是否为一码多件商品
    var goodsPackage: Int = 0,
    //单价
    var goodsPayPrice: Double,
    //销售应付金额
    var goodsPayAmount: Double,
    //销售价
    var salesPrice: Double,
    //实际成交金额
    var actualReceiptAmount: Double,
    //积分抵现
    var pointAmount: Double,
    //条码
    var barcode: String = "",

    //商品明细备注
    var detailRemark: String = "",
    //商品是否称重
    var isWeigh: Int = 0,
    //是否为赠送商品
    var isGift: Int = 0,
    //赠送原因
    var giveGoodsReson: String = "",
    //赠予人
    var giveDeputedBy: String = "",
    //赠予人账号
    var giveDeputedAccount: String = "",
    /**
     * 套餐标记
     */
    var packageMark: Int = 0,

    //折扣金额
    var goodsDiscountAmount: Double,
    //支付折让
    var payDiscountAmount: Double,
    //销售单位，如kg
    var saleUnit: String = "",
    //转化率
    var convertRate: Double,
    //库存单位，如g
    var stdUnit: String = "",
    //标准单价
    var standardPrice: Double,
    //标准数量
    var standardNum: Double,
    //销售税率
    var salesTaxRate: Double,
    //销售税类代码
    var salesTaxCode: String = "",
    //是否折让
    var isRefundedDiscount: Int = 0,
    //是否扣减库存
    var deductionOfInventory: Int = 0,
    //核算主体
    var incomeSubjectName: String = "",
    //核算主体ID
    var incomeSubjectId: String = "0",
    //营业日
    var workdate: String = "",
    //来源编码
    var sourceCode: String? = null,
    //明细PLU码
    var pluCode: String? = null,
    //订单备注
    var orderNotes: String? = "",
    //商品销售金额
    var goodsSaleAmount: Double,
    //优惠集合
    var promotionList: List<UploadOrderGoodsCouponReq> = emptyList(),
    //做法
    var practice: String = "",
    //做法金额
    var practiceAmount: Double,
    /**
     * 组合优惠金额
     */
    var combinationDiscountAmount: Double,
    /**
     * 关联商品明细ID
     */
    var relationGoodsDetailId: Long?,
    /**
     * 加料关联ID
     */
    var fixingsRelationId: Long?,
    /**
     * 商品做法
     */
    var practiceList:List<UploadGoodsPracticeReq>? = null,

    //支付ID列表
    var payIdList:List<Long>? = null,
    /**
     * 商品别名
     */
    var goodsAlias:String? = null,

    /**
     * 改后价格
     */
    var modifyPrice:BigDecimal,
    /**
     * 是否改价
     */
    var isModifyPrice:Int,
    /**
     * 改价原因
     */
    var modifyPriceReason:String,
    /**
     * 改价人
     */
    var modifyPriceBy:String,
    /**
     * 改价时间
     */
    var modifyPriceTime:Long,
    /**
     * 成本核算部门ID
     */
    var costDepartmentId: String = "0",

    /**
     * 成本核算部门名称
     */
    var costDepartmentName: String = "",

    //套餐详情
    var packageDetail: UploadGoodsPackageReq? = null,
)
