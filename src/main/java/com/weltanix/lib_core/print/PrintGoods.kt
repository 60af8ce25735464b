package com.weltanix.lib_core.print

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.util.StringTypeAdapter
import java.math.BigDecimal

/**
 * Print line for one item; nested lists and tmpGoods hold further PrintGoods. In JSON, basketname
 * is read from the "detailGroupTag" key through StringTypeAdapter.
 */
data class PrintGoods(
    var orderNo: String = "",//订单号
    var skuId: String = "",//明码码
    var skuCode: String = "",//暗码码
    var detailId: Long = 0L,//商品id
    var goodsId: String = "",//子商品id
    var goodsName: String = "",//商品名称
    var goodsCode: String = "",//商品编码
    var specs: String = "",//规格
    var goodsType: Int = 1,//1普通商品 2团餐套餐 3优惠券 5积点兑换
    var offlineCategoryId: String = "",//商品所在分类ID
    var offlineCategoryName: String = "",//商品所在分类
    var categoryId: String = "",//商品所在分类Id
    var categoryName: String = "",//子商品所在分类名称
    var goodsQty: BigDecimal = BigDecimal.ZERO,//商品数量
    var goodsPackage: Int = 0,//商品是否含有是否打包费
    var goodsSalePrice: BigDecimal = BigDecimal.ZERO,//商品原价
    var barcode: String = "",//条形码
    var detailRemark: String? = "",//商品信息
    var isWeigh: Int? = 0,//是否是称重商品 0非称重商品 1称重商品 2称重商品,计量单位为'g'的时候转成'kg'
    var isGift: Int = 0,//是否赠送商品 0非赠送商品 1赠送商品
    var isDiscount: Int = 0,//是否是折扣单品 0非折扣商品 1折扣商品
    var giveGoodsReson: String = "",// 赠品原因
    var giveDeputedBy: String = "",//赠送人信息
    var saleUnit: String = "",// 计量单位
    var workdate: String = "",//营业日期
    var sourceCode: String? = null, //取餐号
    var pluCode: String? = null,//plu编码
    var orderNotes: String? = "",//订单备注信息
    var slaveList: List<PrintGoods>? = emptyList(),// 副商品信息
    var tagList: List<PrintGoods>? = emptyList(),// 标签商品信息
    var tagStr: String = "",// 标签商品
    var practice: String? = "",//商品做法|加料
    var practiceAmount: BigDecimal = BigDecimal.ZERO,//商品加料金额
    var countPackage: String = "0",//包装数量
    var goodsDiscountAmount: BigDecimal = BigDecimal.ZERO,//是否参与会员折扣支付金额
    var goodsSaleAmount: BigDecimal = BigDecimal.ZERO,
    var goodsPayAmount: BigDecimal = BigDecimal.ZERO,
    var goodsPayPrice: BigDecimal = BigDecimal.ZERO,
    var windowName: String = "",
    var goodsRefundReason: String = "",//商品退货原因标签
    var goodsAlias: String = "",//商品别名
    var isCanDecimal: Int = 0,//商品是否支持小数
    var packageMark: Int = 0,//打包费标识  0-参与 1-不参与
    @SerializedName("detailGroupTag")
    @JsonAdapter(StringTypeAdapter::class)
    var basketname: String = "",//分筐标识
    var tmpGoods: PrintGoods? = null,
    var isPrinted: Int = 0//用于是否打印 1,打印了，2.重新打印了，其他的没打印
) {
    val isTempGoods: Boolean get() {
        // Temporary goods are recognised only by this fixed goods code.
        return  "LSP0001" == goodsCode
    }

    // A nonzero goodsPackage wins; otherwise the quantity is used. toInt drops the fraction, so a
    // quantity of 2.7 gives 2.
    val `package`: Int get() {
        if (goodsPackage != 0) {
            return goodsPackage
        }
        return goodsQty.toInt()
    }

    // Weighed goods: isWeigh 1, or 2 when weighed in g and shown in kg.
    val isWeighed: Boolean get() = isWeigh == 1 || isWeigh == 2

    val displayQty: String get() {
        // Weighed goods always use three places. Decimal-capable goods use them only when a real
        // fraction remains after stripping zeros: 2.50 gives scale 1 and uses format(3), while
        // 2.000 gives scale 0 and uses format(0).
        return if (isWeighed || (isCanDecimal == 1 && goodsQty.stripTrailingZeros().scale() > 0)) {
            goodsQty.format(3)
        } else {
            goodsQty.format(0)
        }
    }
}
