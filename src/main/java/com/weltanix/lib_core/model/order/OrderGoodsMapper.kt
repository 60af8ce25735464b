/*
 * Moves one order line between the in-memory model, whose amounts are BigDecimal, the stored
 * OrderGoods row, whose amounts are Double, and the outgoing upload and promotion requests.
 * asEntity takes the row's detailId as a parameter and serialises practiceSelectList to JSON. It
 * also sums discountAmount over the coupons whose paySubjectCode is the member-gift code into
 * memberGiveAmount, so member-gift coupons of 3.00 and 2.00 store 5.0. asModel reads a row back
 * into a model, and either shape can build an upload request. A promotion line is built only from
 * the model, and its side-dish lines come from transformPromotionFeed, which calls asPromotionFeed
 * for each side dish.
 */
package com.weltanix.lib_core.model.order

import com.google.gson.reflect.TypeToken
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.lib_data.db.local_eneity.OrderGoods
import com.weltanix.lib_data.remote.entity.PromotionGood
import com.weltanix.lib_data.remote.entity.UploadOrderGoodsReq
import java.math.BigDecimal

/**
 * 封装订单详情的业务类转数据类
 */
internal fun OrderGoodsModel.asEntity(
    detailId:Long
) =
    OrderGoods(
        detailId=detailId,
        orderNo = orderNo,
        skuId = skuId,
        skuCode = skuCode,
        goodsId = goodsId,
        goodsName = goodsName,
        goodsCode = goodsCode,
        specs = specs,
        goodsType = goodsType,
        supplyGoodsType = supplyGoodsType,
        firstCategoryId = grandParentId,
        firstCategoryName = grandParentName,
        secondCategoryId = parentId,
        secondCategoryName = parentName,
        categoryId = categoryId,
        categoryName = categoryName,
        supplyGrandParentName = supplyGrandParentName,
        supplyGrandParentID = supplyGrandParentID,
        supplyParentName = supplyParentName,
        supplyParentID = supplyParentID,
        supplyCategoryId = supplyCategoryId,
        supplyCategoryName = supplyCategoryName,
        goodsQty = goodsQty.toDouble(),
        goodsPackage = goodsPackage,
        goodsPayPrice = goodsPayPrice.toDouble(),
        goodsPayAmount = goodsPayAmount.toDouble(),
        salesPrice = salesPrice.toDouble(),
        goodsSaleAmount = goodsSaleAmount.toDouble(),
        actualReceiptAmount = actualReceiptAmount.toDouble(),
        pointAmount = pointAmount.toDouble(),
        barcode = barcode,
        detailRemark = detailRemark,
        isWeight = isWeight,
        isGift = isGift,
        giveGoodsReson = giveGoodsReson,
        giveDeputedBy = giveDeputedBy,
        giveDeputedAccount = giveDeputedAccount,
        packageMark = packageMark,
        goodsDiscountAmount = goodsDiscountAmount.toDouble(),
        payDiscountAmount = payDiscountAmount.toDouble(),
        saleUnit = saleUnit,
        convertRate = convertRate.toDouble(),
        stdUnit = stdUnit,
        standardPrice = standardPrice.toDouble(),
        standardNum = standardNum.toDouble(),
        salesTaxRate = salesTaxRate.toDouble(),
        salesTaxCode = salesTaxCode,
        isRefundedDiscount = isRefundedDiscount,
        deductionOfInventory = deductionOfInventory,
        incomeSubjectName = incomeSubjectName,
        incomeSubjectId = incomeSubjectId,
        workdate = workdate,
        sequenceId = sequenceId,
        practice = practice,
        practiceAmount = practiceAmount.toDouble(),
        practiceSelectList = practiceSelectList.toJson(),
        giveFlag = giveFlag,
        combinationDiscountAmount = combinationDiscountAmount.toDouble(),
        relationGoodsDetailId = relationGoodsDetailId,
        isDiscount = isDiscount,
        fixingsRelationId = fixingsRelationId,
        goodsAssemblyStr = goodsAssemblyStr,
        sideDishStr = sideDishStr,
        convertRatio = convertRatio.toInt(),
        goodsAlias = goodsAlias,
        isForceSoldOut = isForceSoldOut,
        isGuqing = isGuqing,
        relationSkuId = relationSkuId,
        minSaleQty = minSaleQty.toDouble(),
        maxSaleQty = maxSaleQty.toDouble(),
        originSalesPrice = originSalesPrice.toDouble(),
        assembleAddPrice = assembleAddPrice.toDouble(),
        combinationShareType = combinationShareType,
        isCanDecimal = isCanDecimal,
        tagId = tagId,
        modifyPrice = modifyPrice.toDouble(),
        isModifyPrice = isModifyPrice,
        modifyPriceReason = modifyPriceReason,
        modifyPriceBy = modifyPriceBy,
        modifyPriceTime = modifyPriceTime,
        costDepartmentId = costDepartmentId,
        costDepartmentName = costDepartmentName,
        packingCharge = packingCharge.toDouble(),
        memberGiveAmount=goodsCouponList.filter { it.paySubjectCode==SubjectType.MEMBERGIFT.subjectCode }.map { it.discountAmount }.sumOf { it }.toDouble(),
        isPrinted = isPrinted
    )

/**
 * Rebuilds a model from a stored row, turning each Double into a BigDecimal through its decimal
 * string, so a stored 0.1 comes back as 0.1 and not as its long binary expansion. A null barcode
 * or detailRemark becomes "". An empty practiceSelectList string gives a new empty list, and any
 * other string is parsed with Gson as a list of PracticeModel. goodsPayPrice, goodsPayAmount,
 * goodsSaleAmount, actualReceiptAmount, goodsDiscountAmount, payDiscountAmount, memberGiveAmount
 * and the coupon list are not passed, so the model keeps its own defaults for them.
 */
internal fun OrderGoods.asModel() = OrderGoodsModel(
    orderNo=orderNo,
    skuId=skuId,
    skuCode=skuCode,
    detailId = detailId,
    goodsId=goodsId,
    goodsName=goodsName,
    goodsCode=goodsCode,
    specs=specs,
    goodsType=goodsType,
    supplyGoodsType = supplyGoodsType,
    grandParentId = firstCategoryId,
    grandParentName = firstCategoryName,
    parentId = secondCategoryId,
    parentName = secondCategoryName,
    categoryId=categoryId,
    categoryName=categoryName,
    supplyGrandParentID = supplyGrandParentID,
    supplyGrandParentName = supplyGrandParentName,
    supplyParentID = supplyParentID,
    supplyParentName = supplyParentName,
    supplyCategoryId = supplyCategoryId,
    supplyCategoryName = supplyCategoryName,
    goodsQty=goodsQty.toBigDecimal(),
    goodsPackage=goodsPackage,
    salesPrice=salesPrice.toBigDecimal(),
    originSalesPrice = originSalesPrice.toBigDecimal(),
    pointAmount=pointAmount.toBigDecimal(),
    barcode = barcode ?: "",
    detailRemark = detailRemark ?: "",
    isWeight=isWeight,
    isGift=isGift,
    isDiscount = isDiscount,
    giveGoodsReson = giveGoodsReson,
    giveDeputedBy = giveDeputedBy,
    giveDeputedAccount = giveDeputedAccount,
    packageMark = packageMark,
    saleUnit = saleUnit,
    convertRate=convertRate.toBigDecimal(),
    stdUnit = stdUnit,
    standardPrice = standardPrice.toBigDecimal(),
    standardNum = standardNum.toBigDecimal(),
    salesTaxRate = salesTaxRate.toBigDecimal(),
    salesTaxCode = salesTaxCode,
    isRefundedDiscount = isRefundedDiscount,
    deductionOfInventory = deductionOfInventory,
    incomeSubjectName = incomeSubjectName,
    incomeSubjectId = incomeSubjectId,
    workdate = workdate,
    relationGoodsDetailId = relationGoodsDetailId,
    sequenceId = sequenceId,
    goodsAlias = goodsAlias,
    goodsAssemblyStr = goodsAssemblyStr,
    fixingsRelationId = fixingsRelationId,
    practice = practice,
    practiceAmount = practiceAmount.toBigDecimal(),
    practiceSelectList = if (practiceSelectList.isEmpty()) mutableListOf() else JsonUtil.gson.fromJson(practiceSelectList,object:TypeToken<List<PracticeModel>>(){}.type),
    sideDishStr = sideDishStr,
    modifyPrice = modifyPrice.toBigDecimal(),
    isModifyPrice = isModifyPrice,
    modifyPriceReason = modifyPriceReason,
    modifyPriceBy = modifyPriceBy,
    modifyPriceTime = modifyPriceTime,
    combinationDiscountAmount = combinationDiscountAmount.toBigDecimal(),
    convertRatio = convertRatio.toBigDecimal(),
    giveFlag = giveFlag,
    relationSkuId = relationSkuId,
    tagId = tagId,
    isForceSoldOut = isForceSoldOut,
    isGuqing = isGuqing,
    minSaleQty = minSaleQty.toBigDecimal(),
    maxSaleQty = maxSaleQty.toBigDecimal(),
    assembleAddPrice = assembleAddPrice.toBigDecimal(),
    combinationShareType = combinationShareType,
    isCanDecimal = isCanDecimal,
    costDepartmentId = costDepartmentId,
    costDepartmentName = costDepartmentName,
    packingCharge = packingCharge.toBigDecimal(),
    isPrinted = isPrinted
)

/**
 * Maps a stored row straight to the upload request without going through the model. The request's
 * first, second and category fields are filled from the supply* columns, and its
 * offlineCategory fields from the local category columns. Empty ids are sent as "0". The request's practiceAmount
 * is practiceAmount times goodsPackage, so 1.5 with 2 packages gives 3.0. Null barcode and
 * detailRemark are sent as "".
 */
internal fun OrderGoods.asUploadOrderGoodsReq()=
    UploadOrderGoodsReq(
        orderNo = orderNo,
        skuId = skuId,
        skuCode = skuCode,
        detailId = detailId,
        goodsId = goodsId,
        goodsName = goodsName,
        goodsCode = goodsCode,
        specs = specs,
        goodsType = goodsType,
        supplyGoodsType = supplyGoodsType,
        firstCategoryId = supplyGrandParentID.ifEmpty { "0" },
        firstCategoryName = supplyGrandParentName,
        secondCategoryId = supplyParentID.ifEmpty { "0" },
        secondCategoryName = supplyParentName,
        categoryId = supplyCategoryId.ifEmpty { "0" },
        categoryName = supplyCategoryName,
        offlineCategoryId = categoryId.ifEmpty { "0" },
        offlineCategoryName = categoryName,
        goodsQty = goodsQty,
        goodsPackage = goodsPackage,
        goodsPayPrice = goodsPayPrice,
        goodsPayAmount = goodsPayAmount,
        salesPrice = salesPrice,
        goodsSaleAmount = goodsSaleAmount,
        actualReceiptAmount = actualReceiptAmount,
        pointAmount = pointAmount,
        barcode = barcode?:"",
        detailRemark = detailRemark?:"",
        isWeigh = isWeight,
        isGift = isGift,
        giveGoodsReson = giveGoodsReson,
        giveDeputedBy = giveDeputedBy,
        giveDeputedAccount = giveDeputedAccount,
        packageMark = packageMark,
        goodsDiscountAmount = goodsDiscountAmount,
        payDiscountAmount = payDiscountAmount,
        saleUnit = saleUnit,
        convertRate = convertRate,
        stdUnit = stdUnit,
        standardPrice = standardPrice,
        standardNum = standardNum,
        salesTaxRate = salesTaxRate,
        salesTaxCode = salesTaxCode,
        isRefundedDiscount = isRefundedDiscount,
        deductionOfInventory = deductionOfInventory,
        incomeSubjectName = incomeSubjectName,
        incomeSubjectId = incomeSubjectId,
        workdate = workdate,
        practice = practice,
        practiceAmount = practiceAmount*goodsPackage,
        combinationDiscountAmount = combinationDiscountAmount,
        relationGoodsDetailId = relationGoodsDetailId,
        fixingsRelationId = fixingsRelationId,
        goodsAlias = goodsAlias,
        modifyPrice = modifyPrice.toBigDecimal(),
        isModifyPrice = isModifyPrice,
        modifyPriceReason = modifyPriceReason,
        modifyPriceBy = modifyPriceBy,
        modifyPriceTime = modifyPriceTime,
        costDepartmentId = costDepartmentId,
        costDepartmentName = costDepartmentName
    )

/**
 * Same field mapping as the stored-row upload, but from the model. BigDecimal amounts are narrowed
 * to Double here, so any digits a Double cannot hold are lost. practiceAmount uses the same rule:
 * 1.5 with 2 packages gives 3.0. Keep both upload mappings in step when a field is added.
 */
internal fun OrderGoodsModel.asUploadOrderGoodsReq()=
    UploadOrderGoodsReq(
        orderNo = orderNo,
        skuId = skuId,
        skuCode = skuCode,
        detailId = detailId,
        goodsId = goodsId,
        goodsName = goodsName,
        goodsCode = goodsCode,
        specs = specs,
        goodsType = goodsType,
        supplyGoodsType = supplyGoodsType,
        firstCategoryId = supplyGrandParentID.ifEmpty { "0" },
        firstCategoryName = supplyGrandParentName,
        secondCategoryId = supplyParentID.ifEmpty { "0" },
        secondCategoryName = supplyParentName,
        categoryId = supplyCategoryId.ifEmpty { "0" },
        categoryName = supplyCategoryName,
        offlineCategoryId = categoryId.ifEmpty { "0" },
        offlineCategoryName = categoryName,
        goodsQty = goodsQty.toDouble(),
        goodsPackage = goodsPackage,
        goodsPayPrice = goodsPayPrice.toDouble(),
        goodsPayAmount = goodsPayAmount.toDouble(),
        salesPrice = salesPrice.toDouble(),
        goodsSaleAmount = goodsSaleAmount.toDouble(),
        actualReceiptAmount = actualReceiptAmount.toDouble(),
        pointAmount = pointAmount.toDouble(),
        barcode = barcode,
        detailRemark = detailRemark,
        isWeigh = isWeight,
        isGift = isGift,
        giveGoodsReson = giveGoodsReson,
        giveDeputedBy = giveDeputedBy,
        giveDeputedAccount = giveDeputedAccount,
        packageMark = packageMark,
        goodsDiscountAmount = goodsDiscountAmount.toDouble(),
        payDiscountAmount = payDiscountAmount.toDouble(),
        saleUnit = saleUnit,
        convertRate = convertRate.toDouble(),
        stdUnit = stdUnit,
        standardPrice = standardPrice.toDouble(),
        standardNum = standardNum.toDouble(),
        salesTaxRate = salesTaxRate.toDouble(),
        salesTaxCode = salesTaxCode,
        isRefundedDiscount = isRefundedDiscount,
        deductionOfInventory = deductionOfInventory,
        incomeSubjectName = incomeSubjectName,
        incomeSubjectId = incomeSubjectId,
        workdate = workdate,
        practice = practice,
        practiceAmount = practiceAmount.toDouble()*goodsPackage,
        combinationDiscountAmount = combinationDiscountAmount.toDouble(),
        relationGoodsDetailId =relationGoodsDetailId,
        fixingsRelationId = fixingsRelationId,
        goodsAlias = goodsAlias,
        modifyPrice = modifyPrice,
        isModifyPrice = isModifyPrice,
        modifyPriceReason = modifyPriceReason,
        modifyPriceBy = modifyPriceBy,
        modifyPriceTime = modifyPriceTime,
        costDepartmentId = costDepartmentId,
        costDepartmentName = costDepartmentName
    )

/**
 * Builds the promotion-engine line for one item. salePrice strips the practice surcharge, so
 * 12.00 salesPrice with 2.00 practiceAmount is sent as 10.00, while practiceAmount still travels
 * as increasePrice. promotionNum and promotionAmount always start at zero.
 */
internal fun OrderGoodsModel.asPromotionGoods()=PromotionGood(
    goodsId = goodsId,
    goodsName = goodsName,
    categoryName = categoryName,
    categoryId = categoryId.ifEmpty { "0" },
    firstCategoryId = grandParentId.ifEmpty { "0" },
    secondCategoryId = parentId.ifEmpty { "0" },
    skuId = skuId,
    saleUnit = saleUnit,
    buyCount = goodsQty,//数量
    salePrice = salesPrice.subtract(practiceAmount),//售价=原价-加价
    vipPrice = vipPrice,//会员价格，为零时特殊处理
    promotionNum = BigDecimal.ZERO,//当前会员价，为零时特殊处理
    goodsType = if (supplyGoodsType==GoodsType.PACKAGE_FEE.value) 4 else promotionGoodType,//商品类型（0|普通，1|多规格会员价格，2|普通商品数量特价，3|多规格促销，4|餐具打包费）
    promotionAmount = BigDecimal.ZERO,
    sourceCode = sourceCode ?: "",
    isWeighting = isWeight,//称重商品，0表示按个收费，1表示按重量收费
    weightEraseZeroType = 2,//是否标准品,1|标准品,2|非标准品,3|多规格
    isDiscount = isDiscount,//商品是否可以参与会员折扣，1|可以，0|不能
    extInfo = sequenceId,
    promotionId = promotionId,
    increasePrice = practiceAmount,
    jardinieres = transformPromotionFeed(this)
)

/**
 * Gathers the side-dish promotion lines for one item, and asPromotionGoods sets them as its
 * jardinieres. For an item of any goodsType other than the assemble-master value, the lines come
 * from the item's own sideDishSelectList. For an assemble master they come from the side dishes of
 * each entry in goodsAssemblyList, flattened into one list, and the master's own
 * sideDishSelectList is not read at all. The assembly entries are not added themselves, only their
 * side dishes.
 */
internal fun transformPromotionFeed(goods: OrderGoodsModel): MutableList<PromotionGood> {
    // A new list is made on each call, so the caller owns it and may change it without touching
    // the model.
    val feedList = mutableListOf<PromotionGood>()
    // The branch is chosen by goodsType alone. An assemble master with an empty goodsAssemblyList
    // yields no lines, even if its own sideDishSelectList has entries.
    if (goods.goodsType != GoodsType.ASSEMBLE_MASTER.value){
        // Each side dish becomes one line in list order, with buyCount taken from its convertRatio
        // and goodsType fixed at 3. Two side dishes give two lines, and an empty
        // sideDishSelectList adds nothing.
        feedList.addAll(goods.sideDishSelectList.map { it.asPromotionFeed() })
    }else{
        // Components are walked in list order, and each component's side dishes are appended after
        // those of the components before it. A master with components A (two side dishes) and B
        // (one side dish) yields A's two lines followed by B's one. A component with no side
        // dishes contributes nothing.
        goods.goodsAssemblyList.forEach { assemble ->
            feedList.addAll(assemble.sideDishSelectList.map { it.asPromotionFeed() })
        }
    }
    // The result may be empty but is never null, so callers can pass it on without a null check.
    return feedList
}

/**
 * Converts a side dish into a promotion line. buyCount is convertRatio, not goodsQty, and
 * goodsType is fixed at 3. salePrice is the full salesPrice with no practice deduction, and no
 * nested goodsFeedList is set, so feeds never nest.
 */
internal fun OrderGoodsModel.asPromotionFeed()=PromotionGood(
    goodsId = goodsId,
    goodsName = goodsName,
    categoryName = categoryName,
    categoryId = categoryId.ifEmpty { "0" },
    firstCategoryId = grandParentId.ifEmpty { "0" },
    secondCategoryId = parentId.ifEmpty { "0" },
    skuId = skuId,
    saleUnit = saleUnit,
    buyCount = convertRatio,//数量
    salePrice = salesPrice,//售价
    vipPrice = vipPrice,//会员价格，为零时特殊处理
    promotionNum = BigDecimal.ZERO,//当前会员价，为零时特殊处理
    goodsType = 3,//商品类型（0|普通，1|多规格会员价格，2|普通商品数量特价，3|多规格促销，4|餐具打包费）
    promotionAmount = BigDecimal.ZERO,
    sourceCode = sourceCode ?: "",
    isWeighting = isWeight,//称重商品，0表示按个收费，1表示按重量收费
    weightEraseZeroType = 2,//是否标准品,1|标准品,2|非标准品,3|多规格
    isDiscount = isDiscount,//商品是否可以参与会员折扣，1|可以，0|不能
    extInfo = sequenceId,
    promotionId = promotionId,
    relationSkuId = this.relationSkuId
)
