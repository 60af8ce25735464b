/*
 * Turns a stored Goods row into a GoodsModel, and a GoodsModel into a new OrderGoodsModel line, so
 * goods loaded from storage can be turned into an order line by calling asModel and then
 * asOrderGoods. asModel copies most fields as they are but fills defaults for a missing category,
 * non-positive sale quantity limits and packing charge, and builds a comma-joined text of codes,
 * names and barcodes in concatTmp. asOrderGoods derives a per-unit standard price, sets fixed
 * starting quantities and stamps random ids and the current server time.
 */
package com.weltanix.lib_core.model.goods

import android.text.TextUtils
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.lib_data.db.basic_entity.Goods
import com.weltanix.lib_data.util.ServerTimeUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @Description 商品领域模型
 */

fun Goods.asModel(): GoodsModel {
    // Numeric fields go through their string form into BigDecimal, so a value keeps the digits its
    // toString prints; for a Double 0.1 this gives 0.1 rather than the long binary expansion the
    // BigDecimal(double) constructor would give.
    return GoodsModel(
        skuId = skuId,
        categoryId = categoryId.isNullOrEmpty().let {
            // A null or empty categoryId becomes "0", so the model never carries a blank category;
            // categoryCode below follows the same rule.
            if (it) "0" else categoryId
        },
        categoryName = categoryName,
        categoryCode = categoryCode.isNullOrEmpty().let {
            if (it) "0" else categoryCode
        },
        skuCode = skuCode,
        goodsId = goodsId,
        goodsName = goodsName,
        goodsCode = goodsCode,
        goodsImgUrl = goodsImgUrl,
        goodsType = goodsType,
        mnemonicCode = mnemonicCode,
        isWeight = isWeight,
        stdUnit = stdUnit,
        saleUnit = saleUnit,
        salesPrice = salesPrice.toString().toBigDecimal(),
        vipPrice = vipPrice.toString().toBigDecimal(),
        salesTaxRate = salesTaxRate.toString().toBigDecimal(),
        salesTaxCode = salesTaxCode,
        convertRate = convertRate.toString().toBigDecimal(),
        incomeSubjectName = incomeSubjectName,
        incomeSubjectId = incomeSubjectId,
        bookId = bookId,
        segmentId = segmentId,
        stdUnitId = stdUnitId,
        saleUnitId = saleUnitId,
        departKey = departKey,
        departName = departName,
        goodsMark = goodsMark,
        goodsAlias = goodsAlias,
        specs = specs,
        isShelfLife = isShelfLife,
        shelfType = shelfType,
        shelfLifeDays = shelfLifeDays,
        deductionOfInventory = deductionOfInventory,
        isShoppingBag = isShoppingBag,
        barcodes = barcodes ?: emptyList(),
        isDiscount = isDiscount,
        concatTmp = buildString {
            // Fields are joined in this fixed order, then every barcode: codes "A1", name "Tea",
            // alias "T", mnemonic "CH", sku "S1" and barcodes ["111","222"] give
            // "A1,Tea,T,CH,S1,111,222"; with no barcodes the text ends in a trailing comma, and a
            // null field is appended as the text null.
            append(goodsCode)
            append(",")
            append(goodsName)
            append(",")
            append(goodsAlias)
            append(",")
            append(mnemonicCode)
            append(",")
            append(skuCode)
            append(",")
            append(TextUtils.join(",", barcodes ?: emptyList<String>()))
        },
        sellSeparately = sellSeparately,
        sortIndex = sortIndex,
        supplyCategoryId = supplyCategoryId,
        supplyCategoryName = supplyCategoryName,
        supplyCategoryCode = supplyCategoryCode,
        minSaleQty = if (minSaleQty > 0) {
            // A minimum of zero or less falls back to 1, so the model always has a positive lower
            // sale limit.
            minSaleQty.toString().toBigDecimal()
        } else {
            BigDecimal.ONE
        },
        maxSaleQty = if (maxSaleQty > 0) {
            maxSaleQty.toString().toBigDecimal()
        } else {
            // A maximum of zero or less is taken as no set limit and replaced by 99999.
            BigDecimal("99999")
        },
        dayType = dayType,
        saleTime = saleTime,
        isControlSaleDay = isControlSaleDay,
        saleTimes = saleTimes,
        startDay = startDay,
        endDay = endDay,
        saleDay = saleDay,
        isPosShelves = isPosShelves,
        isCanDecimal = isCanDecimal,
        combinationShareType = combinationShareType,
        costDepartmentId = costDepartmentId,
        costDepartmentName = costDepartmentName,
        packingCharge = if (packingCharge > 0) {
            // A packing charge of zero or less becomes exactly BigDecimal.ZERO.
            packingCharge.toString().toBigDecimal()
        } else {
            BigDecimal.ZERO
        },
        isPrinter = isPrinter,
        skuSortIndex = skuSortIndex
    )
}

/**
 * Builds a new order line of quantity 1 with a fresh batch id and uuid on every call. Any type
 * other than ASSEMBLE_MASTER becomes NORMAL, and the source type is kept in supplyGoodsType.
 */
fun GoodsModel.asOrderGoods(): OrderGoodsModel {
    // Both salesPrice and originSalesPrice start from the model's salesPrice, a null categoryId
    // becomes "0", and standardNum and goodsAssemblyStr start at zero and empty.
    return OrderGoodsModel(
        skuId = skuId,
        skuCode = skuCode,
        detailId = MathUtil.getRandomPayID(),
        goodsId = goodsId,
        goodsName = goodsName,
        goodsCode = goodsCode,
        specs = specs,
        goodsType = if (goodsType == GoodsType.ASSEMBLE_MASTER.value) goodsType else GoodsType.NORMAL.value,
        supplyGoodsType = goodsType,
        grandParentId = grandParentID,
        grandParentName = grandParentName,
        parentId = parentID,
        parentName = parentName,
        categoryId = categoryId ?: "0",
        categoryName = categoryName,
        supplyGrandParentID = supplyGrandParentID,
        supplyGrandParentName = supplyGrandParentName,
        supplyParentID = supplyParentID,
        supplyParentName = supplyParentName,
        supplyCategoryId = supplyCategoryId,
        supplyCategoryName = supplyCategoryName,
        goodsQty = BigDecimal.ONE,
        goodsPackage = 1,
        salesPrice = salesPrice,
        originSalesPrice = salesPrice,
        vipPrice = vipPrice,
        isWeight = isWeight,
        isDiscount = isDiscount,
        saleUnit = saleUnit,
        stdUnit = stdUnit,
        standardPrice = if (convertRate.compareTo(BigDecimal.ZERO) == 0 || salesPrice.compareTo(BigDecimal.ZERO) == 0) {
            // A zero convertRate would make divide throw ArithmeticException, so either zero input
            // gives a standard price of zero.
            BigDecimal.ZERO
        } else {
            // divide with only a rounding mode keeps the scale of salesPrice: 10.00 divided by 3
            // gives 3.33, while a scale-0 price of 10 divided by 4 rounds half-even to 2.
            salesPrice.divide(convertRate, RoundingMode.HALF_EVEN)
        },
        salesTaxRate = salesTaxRate,
        salesTaxCode = salesTaxCode,
        standardNum = BigDecimal.ZERO,
        deductionOfInventory = deductionOfInventory,
        incomeSubjectName = incomeSubjectName,
        incomeSubjectId = incomeSubjectId,
        sequenceId = MathUtil.getRandomSequenceID(),
        convertRate = convertRate,
        goodsAlias = goodsAlias,
        goodsAssemblyStr = "",
        isForceSoldOut = isForceSoldOut,
        packingCharge = packingCharge,
        costDepartmentId = costDepartmentId,
        costDepartmentName = costDepartmentName,
        timeMillis = ServerTimeUtil.getCurrentTimeMillis().toString(),
        minSaleQty = minSaleQty,
        maxSaleQty = maxSaleQty,
        dayType = dayType,
        isControlSaleDay = isControlSaleDay,
        startDay = startDay,
        endDay = endDay,
        saleTimes = saleTimes,
        saleTime = saleTime,
        saleDay = saleDay,
        skuGoodsList = ArrayList<GoodsModel>().apply {
            // The order line gets its own list, so adding or removing entries does not change the
            // model's list, though the GoodsModel elements are the same objects.
            addAll(skuGoodsList)
        },
        isCanDecimal = isCanDecimal,
        combinationShareType = combinationShareType
    )
}
