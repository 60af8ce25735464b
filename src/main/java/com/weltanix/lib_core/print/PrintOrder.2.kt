package com.weltanix.lib_core.print

import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import java.math.BigDecimal

/**
 * Maps an order onto the print model. printType defaults to 0. orderAmount is the amount paid plus
 * change: 95 paid with 5 change prints 100. realGoodsSaleAmount sums the sale amounts of
 * realGoodsList and is ZERO when that list is empty. Package fee lines are left out of
 * captchaGoodsData, and captchaNumber carries the sale amount of the first such line, or ZERO when
 * there is none.
 */
fun OrderModel.asPrint(printType: Int = 0): PrintOrder {
    // paymentDetails gets a new mutable list built from subjectList. isCanDecimal is true if any
    // goods line has isCanDecimal equal to 1. All four times use the pattern yyyy-MM-dd HH:mm:ss.
    return PrintOrder(
        orderAmount = actualPayAmount.add(changeAmount),
        actualPayAmount = actualPayAmount,
        discountAmount = orderDiscountAmount,
        realGoodsSaleAmount = realGoodsList.map { it.goodsSaleAmount }.fold(BigDecimal.ZERO) { acc, item ->
            acc.add(item)
        },
        // a package fee line is not counted as a goods item
        packageAmount = if (goodsList.any {
                // Exactly one is taken off however many fee lines exist. For example, a
                // goodsTotalPackage of 3 with a fee line prints as 2.
                it.supplyGoodsType == GoodsType.PACKAGE_FEE.value
            }) (goodsTotalPackage - 1) else goodsTotalPackage,
        goodsCount = if (goodsList.any {
                // Exactly one unit is subtracted, whatever quantity the fee line itself has. For
                // example, a goodsTotalQty of 5 with a fee line prints as 4.
                it.supplyGoodsType == GoodsType.PACKAGE_FEE.value
            }) goodsTotalQty.subtract(BigDecimal(1)) else goodsTotalQty,
        standardSalesAmount = orderTotalAmount,
        totalAmount = orderTotalAmount,
        tableName = tableBrand,
        printType = printType,
        groupId = groupId.toString(),
        groupName = groupName,
        subjectId = orgId.toString(),
        subjectName = orgName,
        brandId = brandId.toString(),
        brandName = brandName,
        merchantName = userName,
        orderNo = orderNo,
        orderChangeAmount = changeAmount,
        orderType = orderType,
        orderTags = orderTags,
        orderSource = orderSource,
        businessType = businessType,
        platformType = platformType,
        customerRemark = orderRemark,
        orderRemark = groupRemark,
        handOfficer = operatorName,
        createUserId = orderCreateBy,
        createTime = transToStringTime(orderCreateTime, "yyyy-MM-dd HH:mm:ss"),
        orderHandOfficerId = checkoutBy,
        orderTime = transToStringTime(checkoutTime, "yyyy-MM-dd HH:mm:ss"),
        tagsStartTime = transToStringTime(chooseStartTime, "yyyy-MM-dd HH:mm:ss"),
        tagsEndTime = transToStringTime(chooseEndTime, "yyyy-MM-dd HH:mm:ss"),
        clientType = clientType,
        clientId = deviceName,
        clientIp = clientIp,
        workDate = workdate,
        captchaMobilePhone = orderMobile,
        captchaCode = memberName,
        tagName = dinnersNumber.toString(),
        captchaNumber = goodsList.firstOrNull { it.supplyGoodsType == GoodsType.PACKAGE_FEE.value }
            ?.goodsSaleAmount ?: BigDecimal.ZERO,
        bizKey = tableBrand,
        posOrderNo = "POS#${deliveryNumber}",
        captchaGoodsData = goodsList.filter { it.supplyGoodsType != GoodsType.PACKAGE_FEE.value }
            .map { it.asPrintGoods() },
        paymentDetails = subjectList.toMutableList(),
        orderMemberList = memberList,
        pickupCode = pickupCode,
        deliveryNumber = deliveryNumber,
        isCanDecimal = goodsList.any { it.isCanDecimal == 1 },
        openInvoiceQR = includeInvoiceQRPrint,
    )
}

/**
 * Maps one goods line, its assembly items and their side dishes, and its own side dishes. Nesting
 * stops at two levels. Every nested entry takes goodsAlias from this outer line, not from its own
 * item. Side dishes under an assembly item take packageMark from that assembly item, while direct
 * side dishes take this line's packageMark. Empty lists map to empty lists.
 */
fun OrderGoodsModel.asPrintGoods(): PrintGoods {
    // Across all levels, boundPlu carries practiceAmount, discountSalesPrice carries
    // goodsSaleAmount and workingProcedure carries goodsPayAmount. Readers of PrintGoods must read
    // those fields with these meanings.
    return PrintGoods(
        orderNo = orderNo,
        skuId = skuId,
        skuCode = skuCode,
        detailId = detailId,
        goodsId = goodsId,
        goodsName = goodsName,
        goodsCode = goodsCode,
        specs = specs,
        goodsType = goodsType,
        departmentId = categoryId,
        departmentCode = categoryName,
        goodsFirstSortId = categoryName,
        goodsSecondSortId = categoryName,
        goodsQty = goodsQty,
        goodsPackage = goodsPackage,
        salesPrice = salesPrice,
        barcode = barcode,
        goodsRemark = displayRemark,
        isWeight = isWeight,
        isGift = isGift,
        giveGoodsReason = giveGoodsReson,
        giveGoodsHandOfficerId = giveDeputedBy,
        saleUnit = saleUnit,
        workDate = workdate,
        goodsAssemblyList = goodsAssemblyList.map { item ->
            PrintGoods(
                orderNo = item.orderNo,
                skuId = item.skuId,
                skuCode = item.skuCode,
                detailId = item.detailId,
                goodsId = item.goodsId,
                goodsName = item.goodsName,
                goodsCode = item.goodsCode,
                specs = item.specs,
                goodsType = item.goodsType,
                departmentId = item.categoryId,
                departmentCode = item.categoryName,
                goodsFirstSortId = item.categoryId,
                goodsSecondSortId = item.categoryName,
                goodsQty = item.goodsQty,
                goodsPackage = item.goodsPackage,
                salesPrice = item.salesPrice,
                barcode = item.barcode,
                goodsRemark = item.displayRemark,
                isWeight = item.isWeight,
                giveGoodsReason = item.giveGoodsReson,
                giveGoodsHandOfficerId = item.giveDeputedBy,
                saleUnit = item.saleUnit,
                workDate = item.workdate,
                sideDishSelectList = item.sideDishSelectList.map { sideDishItem ->
                    PrintGoods(
                        orderNo = sideDishItem.orderNo,
                        skuId = sideDishItem.skuId,
                        skuCode = sideDishItem.skuCode,
                        detailId = sideDishItem.detailId,
                        goodsId = sideDishItem.goodsId,
                        goodsName = sideDishItem.goodsName,
                        goodsCode = sideDishItem.goodsCode,
                        specs = sideDishItem.specs,
                        goodsType = sideDishItem.goodsType,
                        departmentId = sideDishItem.categoryId,
                        departmentCode = sideDishItem.categoryName,
                        goodsFirstSortId = sideDishItem.categoryId,
                        goodsSecondSortId = sideDishItem.categoryName,
                        goodsQty = sideDishItem.goodsQty,
                        goodsPackage = sideDishItem.goodsPackage,
                        salesPrice = sideDishItem.salesPrice,
                        barcode = sideDishItem.barcode,
                        goodsRemark = sideDishItem.displayRemark,
                        isWeight = sideDishItem.isWeight,
                        isGift = sideDishItem.isGift,
                        giveGoodsReason = sideDishItem.giveGoodsReson,
                        giveGoodsHandOfficerId = sideDishItem.giveDeputedBy,
                        saleUnit = sideDishItem.saleUnit,
                        workDate = sideDishItem.workdate,
                        practice = sideDishItem.practice,
                        boundPlu = sideDishItem.practiceAmount,
                        discountAmount = sideDishItem.goodsDiscountAmount,
                        discountSalesPrice = sideDishItem.goodsSaleAmount,
                        workingProcedure = sideDishItem.goodsPayAmount,
                        goodsAlias = goodsAlias,
                        packageMark = item.packageMark,
                    )
                },
                practice = item.practice,
                boundPlu = item.practiceAmount,
                discountAmount = item.goodsDiscountAmount,
                discountSalesPrice = item.goodsSaleAmount,
                workingProcedure = item.goodsPayAmount,
                goodsAlias = goodsAlias,
                packageMark = item.packageMark,
            )
        },
        sideDishSelectList = sideDishSelectList.map { item ->
            PrintGoods(
                orderNo = item.orderNo,
                skuId = item.skuId,
                skuCode = item.skuCode,
                detailId = item.detailId,
                goodsId = item.goodsId,
                goodsName = item.goodsName,
                goodsCode = item.goodsCode,
                specs = item.specs,
                goodsType = item.goodsType,
                departmentId = item.categoryId,
                departmentCode = item.categoryName,
                goodsFirstSortId = item.categoryId,
                goodsSecondSortId = item.categoryName,
                goodsQty = item.goodsQty,
                goodsPackage = item.goodsPackage,
                salesPrice = item.salesPrice,
                barcode = item.barcode,
                goodsRemark = item.displayRemark,
                isWeight = item.isWeight,
                isGift = item.isGift,
                giveGoodsReason = item.giveGoodsReson,
                giveGoodsHandOfficerId = item.giveDeputedBy,
                saleUnit = item.saleUnit,
                workDate = item.workdate,
                practice = item.practice,
                boundPlu = item.practiceAmount,
                discountAmount = item.goodsDiscountAmount,
                discountSalesPrice = item.goodsSaleAmount,
                workingProcedure = item.goodsPayAmount,
                goodsAlias = goodsAlias,
                packageMark = packageMark
            )
        },
        practice = practice,
        boundPlu = practiceAmount,
        discountAmount = goodsDiscountAmount,
        discountSalesPrice = goodsSaleAmount,
        workingProcedure = goodsPayAmount,
        goodsAlias = goodsAlias,
        isCanDecimal = isCanDecimal,
        isPrinted = isPrinted
    )
}
