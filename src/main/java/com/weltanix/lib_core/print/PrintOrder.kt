/*
 * Turns an order into the flat model that receipt printing reads, and merges member-card payment
 * lines for display. asPrint copies an OrderModel into a PrintOrder. It drops package-fee lines
 * from the goods, moves their amount to packageAmount, and calls asPrintGoods on each remaining
 * goods line to build a tree of PrintGoods with assembly items and side dishes.
 * memberCardGiveMerge works on a built PrintOrder, rewriting payList and three amounts in place.
 * The getters compute display labels from stored codes on each read, so they follow later changes
 * to orderSource, platformType, businessType and title.
 */
package com.weltanix.lib_core.print

import com.google.gson.annotations.SerializedName
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderMemberPayRecordModel
import com.weltanix.lib_core.model.order.OrderSubjectModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import java.math.BigDecimal
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.PlatformType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel

data class PrintOrder(
    //实收金额
    var actualPayAmount: BigDecimal = BigDecimal.ZERO,
    var actualRecvAmount: BigDecimal = BigDecimal.ZERO,
    //预约开始
    val bookType: String = "",
    //优惠金额
    @SerializedName("discountAmount")
    var orderDiscountAmount: BigDecimal = BigDecimal.ZERO,
    //单据金额
    val goodsTotalAmount: BigDecimal = BigDecimal.ZERO,
    //总数
    val goodsTotalPackage: Int,
    val goodsTotalQty: BigDecimal = BigDecimal.ZERO,
    //是否重新打印 1:重打 0：首打
    val isReprint: Int = 0,
    val orderTotalAmount: BigDecimal = BigDecimal.ZERO,
    //原单金额
    val originAmount: BigDecimal = BigDecimal.ZERO,
    val platformOrderSequence: String = "",
    val refundAmount: BigDecimal = BigDecimal.ZERO,
    //退单原因
    val refundReason: String = "",
    val tableName: String = "",
    //打印类型 1 前台单 2 区域单 3 复合单
    var localPrintType: Int? = 0,
    //主体数据开始
    var groupId: String = "",
    var groupName: String = "",
    var orgId: String = "",
    var orgName: String = "",
    var brandId: String = "",
    var brandName: String = "",
    var userName: String = "",
    //主订单编号
    var orderNo: String = "",
    //找零
    var changeAmount: BigDecimal = BigDecimal.ZERO,
    var orderType: Int = 6,
    //堂食类型
    var orderTag: Int = 1,
    var orderSource: String = "zy",
    var businessType: Int = 3,
    var platformType: String = PlatformType.POS.type,
    var orderRemark: String = "",
    var groupRemark: String = "",
    //操作人
    var operatorName: String = "",
    @SerializedName("createBy")
    var orderCreateBy: String = "",
    @SerializedName("createTime")
    var orderCreateTime: String = "",
    var checkoutBy: String = "",
    //结账日期
    var checkoutTime: String = "",
    var chooseStartTime: String = "",
    var chooseEndTime: String = "",
    //enum表OrderLocationEnum
    var clientType: Int = 2,
    var deviceName: String = "",
    var clientIp: String = "",
    //业务日期
    var workdate: String = "0",
    var orderMobile: String = "",
    //会员名称
    var memberName: String = "",
    @SerializedName("customerName")
    var receiverName: String = "",
    @SerializedName("customerPhone")
    var receiverMobile: String = "",
    @SerializedName("customerAddress")
    var receiverAddress: String = "",
    var expectDeliveryTime: String = "",
    //流水号
    var platformOrderCode: String = "",
    var dinnersNumber: String = "",
    //配送费
    var deliveryAmount: BigDecimal = BigDecimal.ZERO,
    //餐盒费
    var packageAmount: BigDecimal = BigDecimal.ZERO,
    var tableBrand: String = "",
    @SerializedName("originOrderNo")
    var relationOrderNo: String = "",
    //根据单据的类型，有的叫老板联，有的叫后厨收据。是和单据的类型（尤其是标准小票模板）相关的。
    var title: String = "",
    var printTitle: String = "",
    //短订单编号
    var shortOrderNo: String? = null,
    var hasWeightGoods: Boolean = false,
    var goodsList: List<PrintGoods> = arrayListOf(),
    var payList: MutableList<OrderSubjectModel> = arrayListOf(),
    var memberList: List<OrderMemberPayRecordModel>? = emptyList(),
    var invoiceInfo: String? = null,
    var invoiceTaxNo: String? = null,
    //自提码
    var pickupCode: String = "",
    //吧台呼叫器编号
    var serialNo: String = "",
    var hasDecimalGoods: Boolean = false,
    var bookStart: Int = 0,
    //以下是打印配置，不需要sdk关注
    var printKitchen: Boolean = true,
    var printShop: Boolean = true,
    var printConsumer: Boolean = true,
    //是否包含电子发票二维码（用于区分展示）
    var includeInvoiceQRPrint: Int = 1
) {
    // Label for orderSource, computed on each read: five known codes get their own names, and any
    // other value, including the default "zy", shows as POS.
    val sourceName: String
        get() = when (orderSource) {
            "elmzl" -> {
                "饿了么"
            }
            "mtzl" -> {
                "美团"
            }
            "dyzl" -> {
                "抖音"
            }
            "qm" -> {
                "企迈"
            }
            "cd" -> {
                "餐道"
            }
            else -> {
                "POS"
            }
        }

    // Folds member-card gift and cash payment lines into one MEMBERCASH line for printing.
    // Example: cash lines of 50 and 30, one gift line of 20, orderDiscountAmount 30 and
    // actualPayAmount 80. The three lines are replaced by one line of 100 at the front,
    // orderDiscountAmount becomes 10, actualPayAmount becomes 100 and actualRecvAmount rises by
    // 20. A second call finds no gift lines, so the gift total is ZERO and nothing changes.
    fun memberCardGiveMerge() {
        // Total of all gift lines; when no line matches, the fold returns ZERO.
        val pay = payList.filter {
            it.paySubjectCode == SubjectType.MEMBERGIFT.subjectCode
        }.map {
            it.payAmount
        }.fold(BigDecimal.ZERO) { accumulated, value ->
            accumulated.add(value)
        }

        // Total of all cash lines, later added to the gift total in the merged line; it is ZERO
        // when only gift lines exist.
        val realPay = payList.filter {
            it.paySubjectCode == SubjectType.MEMBERCASH.subjectCode
        }.map {
            it.payAmount
        }.fold(BigDecimal.ZERO) { accumulated, value ->
            accumulated.add(value)
        }

        // compareTo is used rather than equals because BigDecimal equals also checks scale, so
        // 0.00 would not equal ZERO. Any nonzero gift total, negative as well, triggers the merge;
        // with a zero gift total the cash lines stay as they are.
        if (pay.compareTo(BigDecimal.ZERO) != 0) {
            // A fixed index, so the merged line always prints as the first payment.
            val insertIndex = 0
            // Looked up before the removals below, which would otherwise leave nothing to find. A
            // nonzero gift total needs at least one gift line, so the second lookup always
            // succeeds in this branch; only the presence of the found line is used, not its
            // fields.
            val tempSubject = payList.find { it.paySubjectCode == SubjectType.MEMBERCASH.subjectCode }
                ?: payList.find { it.paySubjectCode == SubjectType.MEMBERGIFT.subjectCode }
            // removeIf drops every matching line, not just the first, so no gift or cash line
            // survives beside the merged one.
            payList.removeIf { temp ->
                temp.paySubjectCode == SubjectType.MEMBERGIFT.subjectCode
            }
            payList.removeIf {
                it.paySubjectCode == SubjectType.MEMBERCASH.subjectCode
            }
            if (tempSubject != null) {
                // 会员卡赠送与实充合并为一条会员卡支付记录
                val subject = SubjectModel(
                    "",
                    "",
                    SubjectGroupType.membershipCard.groupName,
                    SubjectGroupType.membershipCard.groupCode,
                    SubjectType.MEMBERCASH.subjectCode,
                    "会员卡",
                    BigDecimal.ZERO,
                    0,
                    0,
                    1,
                    1,
                    0,
                    1
                )
                // The converted subject starts from the fields set just above; its payAmount is
                // overwritten on the next line.
                val combineSubject = subject.asOrderSubject()
                // Merged amount is cash plus gift, 80 + 20 = 100 in the example above.
                combineSubject.payAmount = realPay.add(pay)
                // The gift amount moves out of the discount and into the paid amount, so discount
                // plus paid stays the same: 30 + 80 before, 10 + 100 after.
                orderDiscountAmount = orderDiscountAmount.subtract(pay)
                actualPayAmount = actualPayAmount.add(pay)
                // actualRecvAmount gets the same increase, so the change amount that asPrint
                // placed between it and actualPayAmount is kept.
                actualRecvAmount = actualRecvAmount.add(pay)
                // Inserted after both removals, so index 0 puts the merged line ahead of all
                // remaining payment lines.
                payList.add(insertIndex, combineSubject)
            }
        }
    }

    // Label for platformType, computed on each read: the strings "1" to "13" each get a name, and
    // any other value yields an empty string.
    val platform: String
        get() {
            // Matching is on exact strings, so a value such as "06" or " 6" falls through to the
            // empty label.
            return when (platformType) {
                "1" -> {
                    "美团"
                }
                "2" -> {
                    "饿了么"
                }
                "3" -> {
                    "企迈"
                }
                "4" -> {
                    "抖音"
                }
                "5" -> {
                    "小程序"
                }
                "6" -> {
                    "POS"
                }
                "7" -> {
                    "自助大屏"
                }
                "8" -> {
                    "移动收银"
                }
                "9" -> {
                    "商家后台"
                }
                "10" -> {
                    "结算台"
                }
                "11" -> {
                    "易订"
                }
                "12" -> {
                    "斯慧"
                }
                "13" -> {
                    "京东"
                }
                else -> {
                    ""
                }
            }
        }

    // Label for businessType: codes 1 to 6 map to pickup, delivery, dine-in, takeaway, stored
    // value and card opening; any other code yields an empty string.
    val businessName: String
        get() {
            return when (businessType) {
                1 -> {
                    "自提"
                }
                2 -> {
                    "外卖"
                }
                // The constructor default businessType of 3 lands here.
                3 -> {
                    "堂食"
                }
                4 -> {
                    "外带"
                }
                5 -> {
                    "储值"
                }
                6 -> {
                    "开卡"
                }
                else -> {
                    ""
                }
            }
        }

    // Returns title, not a label derived from platformType or platform, so it changes whenever
    // title is set.
    val platformName: String
        get() {
            return title
        }
}

/**
 * Maps an order onto the print model. printType defaults to 0. actualRecvAmount is the amount paid plus
 * change: 95 paid with 5 change prints 100. goodsTotalAmount sums the sale amounts of
 * realGoodsList and is ZERO when that list is empty. Package fee lines are left out of
 * goodsList, and packageAmount carries the sale amount of the first such line, or ZERO when
 * there is none.
 */
fun OrderModel.asPrint(printType: Int = 0): PrintOrder {
    // payList gets a new mutable list built from subjectList. hasDecimalGoods is true if any
    // goods line has isCanDecimal equal to 1. All four times use the pattern yyyy-MM-dd HH:mm:ss.
    return PrintOrder(
        actualRecvAmount = actualPayAmount.add(changeAmount),
        actualPayAmount = actualPayAmount,
        orderDiscountAmount = orderDiscountAmount,
        goodsTotalAmount = realGoodsList.map { it.goodsSaleAmount }.fold(BigDecimal.ZERO) { acc, item ->
            acc.add(item)
        },
        // a package fee line is not counted as a goods item
        goodsTotalPackage = if (goodsList.any {
                // Any package-fee line lowers the package count by exactly one, for example 5
                // becomes 4, however many such lines exist.
                it.supplyGoodsType == GoodsType.PACKAGE_FEE.value
            }) (goodsTotalPackage - 1) else goodsTotalPackage,
        goodsTotalQty = if (goodsList.any {
                // The quantity likewise drops by exactly 1 when a package-fee line exists,
                // whatever that line's own quantity is: 3.5 becomes 2.5.
                it.supplyGoodsType == GoodsType.PACKAGE_FEE.value
            }) goodsTotalQty.subtract(BigDecimal(1)) else goodsTotalQty,
        originAmount = orderTotalAmount,
        orderTotalAmount = orderTotalAmount,
        tableName = tableBrand,
        localPrintType = printType,
        groupId = groupId.toString(),
        groupName = groupName,
        orgId = orgId.toString(),
        orgName = orgName,
        brandId = brandId.toString(),
        brandName = brandName,
        userName = userName,
        orderNo = orderNo,
        changeAmount = changeAmount,
        orderType = orderType,
        orderTag = orderTags,
        orderSource = orderSource,
        businessType = businessType,
        platformType = platformType,
        orderRemark = orderRemark,
        groupRemark = groupRemark,
        operatorName = operatorName,
        orderCreateBy = orderCreateBy,
        orderCreateTime = orderCreateTime.transToStringTime("yyyy-MM-dd HH:mm:ss"),
        checkoutBy = checkoutBy,
        checkoutTime = checkoutTime.transToStringTime("yyyy-MM-dd HH:mm:ss"),
        chooseStartTime = chooseStartTime.transToStringTime("yyyy-MM-dd HH:mm:ss"),
        chooseEndTime = chooseEndTime.transToStringTime("yyyy-MM-dd HH:mm:ss"),
        clientType = clientType,
        deviceName = deviceName,
        clientIp = clientIp,
        workdate = workdate,
        orderMobile = orderMobile,
        memberName = memberName,
        dinnersNumber = dinnersNumber.toString(),
        packageAmount = goodsList.firstOrNull { it.supplyGoodsType == GoodsType.PACKAGE_FEE.value }
            ?.goodsSaleAmount ?: BigDecimal.ZERO,
        tableBrand = tableBrand,
        platformOrderCode = "POS#${deliveryNumber}",
        goodsList = goodsList.filter { it.supplyGoodsType != GoodsType.PACKAGE_FEE.value }
            .map { it.asPrintGoods() },
        payList = subjectList.toMutableList(),
        memberList = memberList,
        pickupCode = pickupCode,
        serialNo = deliveryNumber,
        hasDecimalGoods = goodsList.any { it.isCanDecimal == 1 },
        includeInvoiceQRPrint = includeInvoiceQRPrint,
    )
}

/**
 * Builds a PrintGoods tree from one goods line. Assembly items become slaveList, each carrying its
 * own side dishes as tagList, and the line's own side dishes become its tagList. categoryId and
 * categoryName fill both the offline and plain category fields, salesPrice goes to goodsSalePrice,
 * displayRemark to detailRemark and isWeight to isWeigh. goodsAlias at every level comes from the
 * top line. Side dishes under an assembly item take that item's packageMark, and top-level side
 * dishes take the top line's. Only the top level sets isCanDecimal and isPrinted.
 */
fun OrderGoodsModel.asPrintGoods(): PrintGoods {
    // Across all levels, practiceAmount, goodsSaleAmount, goodsPayPrice and goodsPayAmount are
    // copied under their own names. Assembly items go to slaveList and side dishes to tagList.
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
        offlineCategoryId = categoryId,
        offlineCategoryName = categoryName,
        categoryId = categoryId,
        categoryName = categoryName,
        goodsQty = goodsQty,
        goodsPackage = goodsPackage,
        goodsSalePrice = salesPrice,
        barcode = barcode,
        detailRemark = displayRemark,
        isWeigh = isWeight,
        isGift = isGift,
        giveGoodsReson = giveGoodsReson,
        giveDeputedBy = giveDeputedBy,
        saleUnit = saleUnit,
        workdate = workdate,
        slaveList = goodsAssemblyList.map { item ->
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
                offlineCategoryId = item.categoryId,
                offlineCategoryName = item.categoryName,
                categoryId = item.categoryId,
                categoryName = item.categoryName,
                goodsQty = item.goodsQty,
                goodsPackage = item.goodsPackage,
                goodsSalePrice = item.salesPrice,
                barcode = item.barcode,
                detailRemark = item.displayRemark,
                isWeigh = item.isWeight,
                isGift = item.isGift,
                giveGoodsReson = item.giveGoodsReson,
                giveDeputedBy = item.giveDeputedBy,
                saleUnit = item.saleUnit,
                workdate = item.workdate,
                tagList = item.sideDishSelectList.map { sideDishItem ->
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
                        offlineCategoryId = sideDishItem.categoryId,
                        offlineCategoryName = sideDishItem.categoryName,
                        categoryId = sideDishItem.categoryId,
                        categoryName = sideDishItem.categoryName,
                        goodsQty = sideDishItem.goodsQty,
                        goodsPackage = sideDishItem.goodsPackage,
                        goodsSalePrice = sideDishItem.salesPrice,
                        barcode = sideDishItem.barcode,
                        detailRemark = sideDishItem.displayRemark,
                        isWeigh = sideDishItem.isWeight,
                        isGift = sideDishItem.isGift,
                        giveGoodsReson = sideDishItem.giveGoodsReson,
                        giveDeputedBy = sideDishItem.giveDeputedBy,
                        saleUnit = sideDishItem.saleUnit,
                        workdate = sideDishItem.workdate,
                        practice = sideDishItem.practice,
                        practiceAmount = sideDishItem.practiceAmount,
                        goodsDiscountAmount = sideDishItem.goodsDiscountAmount,
                        goodsSaleAmount = sideDishItem.goodsSaleAmount,
                        goodsPayPrice = sideDishItem.goodsPayPrice,
                        goodsPayAmount = sideDishItem.goodsPayAmount,
                        goodsAlias = goodsAlias,
                        packageMark = item.packageMark,
                    )
                },
                practice = item.practice,
                practiceAmount = item.practiceAmount,
                goodsDiscountAmount = item.goodsDiscountAmount,
                goodsSaleAmount = item.goodsSaleAmount,
                goodsPayPrice = item.goodsPayPrice,
                goodsPayAmount = item.goodsPayAmount,
                goodsAlias = goodsAlias,
                packageMark = item.packageMark,
            )
        },
        tagList = sideDishSelectList.map { item ->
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
                offlineCategoryId = item.categoryId,
                offlineCategoryName = item.categoryName,
                categoryId = item.categoryId,
                categoryName = item.categoryName,
                goodsQty = item.goodsQty,
                goodsPackage = item.goodsPackage,
                goodsSalePrice = item.salesPrice,
                barcode = item.barcode,
                detailRemark = item.displayRemark,
                isWeigh = item.isWeight,
                isGift = item.isGift,
                giveGoodsReson = item.giveGoodsReson,
                giveDeputedBy = item.giveDeputedBy,
                saleUnit = item.saleUnit,
                workdate = item.workdate,
                practice = item.practice,
                practiceAmount = item.practiceAmount,
                goodsDiscountAmount = item.goodsDiscountAmount,
                goodsSaleAmount = item.goodsSaleAmount,
                goodsPayPrice = item.goodsPayPrice,
                goodsPayAmount = item.goodsPayAmount,
                goodsAlias = goodsAlias,
                packageMark = packageMark
            )
        },
        practice = practice,
        practiceAmount = practiceAmount,
        goodsDiscountAmount = goodsDiscountAmount,
        goodsSaleAmount = goodsSaleAmount,
        goodsPayPrice = goodsPayPrice,
        goodsPayAmount = goodsPayAmount,
        goodsAlias = goodsAlias,
        isCanDecimal = isCanDecimal,
        isPrinted = isPrinted
    )
}
