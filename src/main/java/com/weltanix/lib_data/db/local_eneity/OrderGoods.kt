package com.weltanix.lib_data.db.local_eneity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "OrderGoods")
data class OrderGoods(
    @PrimaryKey
    var detailId: Long,
    var orderNo: String,
    var sequenceId: String,//商品流水号
    var skuId: String,//单品id
    var skuCode: String,//单品code
    var goodsId: String,//货品id
    var goodsName: String,//商品名称
    var goodsCode: String,//商品编码
    var specs: String,//商品规格
    var goodsType: Int,//商品类型 0标品 1微商标品 2称重 3微商称重
    var firstCategoryId: String,//商品一级分类id
    var firstCategoryName: String,//商品一级分类名称
    var secondCategoryId: String,//商品二级分类id
    var secondCategoryName: String,//商品二级分类名称
    var categoryId: String,//分类ID
    var categoryName: String,//分类名称
    var supplyGrandParentID: String,//供应中心集团根分类id
    var supplyGrandParentName: String,//供应中心集团根分类名称
    var supplyParentID: String,//供应中心一级分类id
    var supplyParentName: String,//供应中心一级分类名称
    var supplyCategoryId: String,//供应中心叶子分类id
    var supplyCategoryName: String,//供应中心叶子分类名称
    var goodsQty: Double,//商品数量
    var goodsPackage: Int,//商品件数(车销一件多物)
    var goodsPayPrice: Double,//实际支付价格
    var goodsPayAmount: Double,//商品实收总金额
    var salesPrice: Double,//卖品价格
    var goodsSaleAmount: Double,//商品总金额
    var actualReceiptAmount: Double,//订单实收金额
    var pointAmount: Double,//商品折合现金金额
    var barcode: String?,//条码
    var detailRemark: String?,//明细备注
    var isWeight: Int,//是否称重 0:否 1:是
    var isGift: Int,//是否赠品 0:否 1:是
    var giveGoodsReson: String,//赠送理由
    var giveDeputedBy: String,//赠送人
    var giveDeputedAccount: String,//赠送人账号
    var packageMark: Int,//是否组合包 0是否组合包,默认0 套餐: 0 卖品：1 套提：2 区城：3 满赠：4
    var goodsDiscountAmount: Double,//折合现金金额
    var payDiscountAmount: Double,//优惠金额
    var saleUnit: String,//单位
    var convertRate: Double,//单位比
    var stdUnit: String,//标准单位
    var standardPrice: Double,//标准售价
    var standardNum: Double,//标准数量
    var salesTaxRate: Double,//销项税率
    var salesTaxCode: String,//销项税率编码
    var isRefundedDiscount: Int,//是否参与退款优惠 1是；0否（针对全部商品参与的单品折扣活动或者百零乘方活动的退款优惠规则）
    var deductionOfInventory: Int,//是否扣减库存 0：否 1：是
    var incomeSubjectName: String,//收益科目名称收益科目名称
    var incomeSubjectId: String,//收益科目id

    var modifyPrice: Double,//改价金额
    var isModifyPrice: Int,//是否改价 0 否 1 是
    var modifyPriceReason: String,//改价原因
    var modifyPriceBy: String,//改价人
    var modifyPriceTime: Long,//改价时间

    var workdate: String,//营业日期
    var practice: String,//做法字符串，以逗号分割
    var practiceAmount: Double,//做法总金额
    var practiceSelectList: String,// 已选择的做法列表,多个做法以'#'分隔

    var giveFlag: String,//明细赠送标识
    var combinationDiscountAmount: Double,//组合优惠金额
    var relationGoodsDetailId: Long?,//配菜关联组合父品详情id
    var isDiscount: Int,//是否折扣品

    var fixingsRelationId: Long?,//拼装关系标识关联的卖品id
    var sideDishStr: String,
    var goodsAssemblyStr: String,
    var convertRatio: Int,//转化规则 0 否 1是
    var supplyGoodsType: Int,//供应中心商品类型 0-普通商品 1-称重商品 2-组合商品 3-非组合子品
    var goodsAlias: String,
    var isForceSoldOut: Int = 0,//1-可强制售罄
    var relationSkuId: String,//关联商品skuid
    var isGuqing: Int = 0,//是否估清
    var minSaleQty: Double,//1-限制单次售卖数量
    var maxSaleQty: Double,//1-限制单次售卖最大数量
    var originSalesPrice: Double,//原售价
    var assembleAddPrice: Double,//套提加价
    val isCanDecimal: Int,//是否允许小数
    var combinationShareType: Int = 1,//组合品类型 1-无关联套提 2-套提且不配拼装

    var tagId: String,
    var costDepartmentId: String,
    var costDepartmentName: String,
    val packingCharge: Double,     //打包费用
    val memberGiveAmount: Double,     //会员赠送金额
    var isPrinted: Int
)
