package com.weltanix.lib_data.db.basic_entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class from JSON. Only the cat*, supplyCat* and salesTimesVos keys differ from
 * the property names, so renaming any other property changes its JSON key. Gson does not enforce
 * Kotlin nullability, so a non-null field can still hold null when its key is absent. Flags are
 * mixed: most are Int 1/0, but isControlSaleDay and isPosShelves are "true"/"false" strings.
 * Equality compares every constructor field, including the local id.
 */
data class Goods(
    var id: Long, //本地id
    var skuId: String, // 店内码
    @SerializedName(value = "catId") var categoryId: String, // 分类ID
    @SerializedName(value = "catCode") val categoryCode: String, // 分类编码
    @SerializedName(value = "catName") var categoryName: String, // 分类名称
    var skuCode: String,
    var goodsId: String,
    var goodsName: String, //必填(商品名称
    var goodsCode: String, //必填(商品编码
    var goodsImgUrl: String, //必填(商品图片网络地址
    var goodsType: Int, //必填 int    (商品类型 1:标品 2:散标
    var mnemonicCode: String, //选填(助记码)
    var isWeight: Int, // 是否散称
    var remark: String, //   选填(商品描述
    var stdUnit: String, //  必填(基准单位
    var saleUnit: String, //  必填(销售单位
    var salesPrice: Double, //     必填(销售价
    var vipPrice: Double, // 必填(会员价
    var salesTaxRate: Double, // 必填(销项税率
    var salesTaxCode: String, // 必填(税收分类码
    var convertRate: Double, // 必填(基准单位转换销售单位 1:1 1.5
    var incomeSubjectName: String, //必填，收银 接口提供
    var incomeSubjectId: String, //必填，收银 接口提供
    var bookId: String, //必填(账套id
    var segmentId: String, //必填(分段id
    var stdUnitId: String, //必填(基准单位id
    var saleUnitId: String, //必填(销售单位id
    var departKey: String, //必填(生产部门
    var departName: String, //选填生产部门名称
    var goodsMark: String, //必填(商品标识
    var goodsAlias: String, //必填(商品别名
    var specs: String, //必填(商品规格
    var isShelfLife: Int, //必填(是否保质期
    var shelfType: Int, //必填(保质期类型 0保质期天数 1保质期到期日
    var shelfLifeDays: Int, //必填(保质期天数
    var isActive: Int, //必填(是否启用
    var deductionOfInventory: Int, //必填(库存扣减方式
    var isDiscount: Int, //必填(是否允许打折
    var spuType: Int, //商品类型 0:无规格 1:虚拟规格
    var isShoppingBag: Int, //必填(是否购物袋
    var sellSeparately: Int, //是否单独出售
    var sortIndex: Int, //排序值
    @SerializedName(value = "supplyCatId") var supplyCategoryId: String, // 供货分类ID， 商品有多种供货关系，从供货关系列表接口返回
    @SerializedName(value = "supplyCatCode") val supplyCategoryCode: String, // 供货关系对应分类编码
    @SerializedName(value = "supplyCatName") var supplyCategoryName: String, // 供货关系名称

    var minSaleQty :Double, //最小可销售数量
    var maxSaleQty:Double, // 最大可销售数量
    var dayType:String, //	日期类型  ALL_DAY：全天周期，NATURAL_DAY：自然日周期，MY_DAY：当天限制周期
    var isControlSaleDay :String, //	是否开启控制销售日（分段） true：是，false：否
    var startDay :Long, //	起始日期（当需要限定某天开始销售的时候传此字段，否则非必传）
    var endDay:Long, //	结束日期（当需要限定某天结束销售的时候传此字段，否则非必传）
    var saleDay:String, //	控制几天销售（当需要限定前几日销售传此字段，否则非必传），几天一周期，可选填范围：1~99
    var saleTime:String, //	控制销售时间（当需要控制销售时间时候需要传入此字段，否则非必传）
    @SerializedName("salesTimesVos") var saleTimes:List<SaleTime>?,

    val isPosShelves:String, //	是否上柜（true:是，false:否）
    val isCanDecimal :Int, //	是否允许小数 1:是 0：否
    val combinationShareType :Int, //	组合分摊方式 0:平摊 1:分别结算
    var barcodes :List<String>?,
    var costDepartmentId:String, //成本核算部门id
    var costDepartmentName:String, //成本核算部门名称
    val packingCharge:Double, //外卖打包费金额
    val isPrinter:Int, //	是否打印小票
    val skuSortIndex:Int, //店内排序
)
