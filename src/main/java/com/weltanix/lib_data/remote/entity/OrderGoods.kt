/*
 * Holds one goods line of an order, with its amounts, quantities and units, and nests further
 * lines of the same type through the fixings and set-meal lists, so one line can head a tree. Two
 * computed properties turn the raw quantity and gift flags into display values.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.extension.format
import java.math.BigDecimal

/**
 * Data class equality and hashing cover every constructor property, including the mutable
 * listLevel and index, so changing either one changes how two lines compare.
 */
data class OrderGoods(
    val actualReceiptAmount: String,
    val auxiliaryNum: String,
    val auxiliaryPrice: String,
    val auxiliaryRate: String,
    val auxiliaryUnit: String,
    val barcode: String,
    val batchNo: String,

    val categoryId: String,
    val categoryName: String,
    val convertRate: String,
    val detailId: String,
    val detailRemark: String?,
    val fixingsList: List<OrderGoods>?,
    val fixingsRelationId: String,
    val goodsCode: String,
    val goodsDiscountAmount: String,
    val goodsId: String,
    val goodsName: String,
    val goodsPackage: String,
    val goodsPayAmount: BigDecimal,
    val goodsPayPrice: String,
    val goodsQty: BigDecimal,
    val goodsSaleAmount: BigDecimal,
    val goodsSortIndex: String,
    val goodsType: Int,
    val isGift: Int,
    val isRefundedDiscount: String,
    val makeCompleteTime: String,
    val makeStatus: String,
    val offlineCategoryId: String,
    val offlineCategoryName: String,
    val packageMark: String,
    val payDiscountAmount: String,
    val pointAmount: String,
    val practice: String?,
    val promotionVoList: List<GoodsPromotion>?,
    val relationDetailId: String,
    val relationGoodsDetailId: String,
    val saleUnit: String,
    val salesPrice: String,
    val salesTaxCode: String,
    val salesTaxRate: String,
    val setMealDetailList: List<OrderGoods>?,
    val setMenuDetails: String,
    val setMenuNameDetails: String,
    val skuCode: String,
    val skuId: String,
    val specs: String,
    val standardNum: String,
    val standardPrice: String,
    val stdUnit: String,
    var listLevel: Int = 1,
    var index: Int = 1,
    var isWeigh: Int

) {
    // Only isWeigh equal to 1 passes 3 to format; any other value, such as 0 or 2, passes 0.
    val displayQty get() = if (isWeigh == 1) goodsQty.format(3) else goodsQty.format(0)

    // True only when isGift is 1 and goodsType is not 5, so isGift 1 with goodsType 5 gives false.
    val displayGift get() = 1 == isGift && 5 != goodsType
}
