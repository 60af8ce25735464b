/*
 * Splits a payment subject's amounts (discount, actual receipt and pay-discount) across order
 * lines in proportion to each line's unpaid amount. Shares are truncated to 2 decimals, and the
 * largest line takes whatever is left so the parts add back to the subject total. averageSubject
 * is the entry point: it clears the subject's earlier entries, attaches one OrderGoodsCouponModel
 * per line to goodsCouponList, then calls updatePackageGoods. updatePackageGoods rebuilds the
 * order's package-fee lines and spreads every coupon on the package-fee line across them.
 * averageDiscountAssembly applies the same split to a set meal's children, and
 * averageGoodsCombination re-prices a combination's children; all results are written onto the
 * passed models in place.
 */
package com.weltanix.lib_core.util

import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.order.OrderGoodsCouponModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.order.OrderSubjectModel

import java.math.BigDecimal
import java.math.RoundingMode

object AverageUtil {

    /**
     * 均摊支付科目优惠金额和实收金额，2位小数 包含打包费
     */
    fun averageSubject(
        server: CoreServer,
        order: OrderModel,
        subject: OrderSubjectModel,
        skuList: List<OrderGoodsModel>,
        remark: String = "",
        isIncludePackingCharge: Boolean = true
    ) {
        PosLogger.log(
            "order",
            "订单商品：${skuList.toJson()}" +
                        " 支付科目:${subject.toJson()}"
        )
        //清除订单商品优惠分摊
        clearCoupon(skuList, subject)
        // Only lines with a positive unpaid amount share the subject. Sorting ascending puts the
        // largest line last, so it absorbs the rounding remainder. With isIncludePackingCharge
        // false, package-fee lines are left out and get nothing from this subject.
        val skuListGoods =
            if (isIncludePackingCharge) {
                skuList.filter { it.goodsUnPaidPayAmount > BigDecimal.ZERO }  //按单计算的商品 剩余金额
                    .sortedBy { it.goodsUnPaidPayAmount }
            } else {
                skuList.filter { it.goodsUnPaidPayAmount > BigDecimal.ZERO && it.supplyGoodsType != GoodsType.PACKAGE_FEE.value }  //按单计算的商品 剩余金额
                    .sortedBy { it.goodsUnPaidPayAmount }
            }

        // The sum covers only the filtered lines, so it is positive whenever the loop body runs
        // and the ratio below has a non-zero divisor.
        val totalAmount = skuListGoods.map { it.goodsUnPaidPayAmount }
            .fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }
        PosLogger.log("order", "均摊商品：${skuListGoods.toJson()},totalAmount:$totalAmount")
        // 记录上一商品的优惠
        var avgDiscountNum = BigDecimal.ZERO
        // 记录上一商品的实收
        var avgActualReceiptAmountNum = BigDecimal.ZERO
        // 记录上一商品的剩余金额
        var leftAmount: BigDecimal
        for (i in skuListGoods.indices) {
            // 计算每笔商品的均摊
            val goods = skuListGoods[i]
            var index = i
            // A fresh entry per line copies the subject's identity and promotion fields. goodsId
            // takes the line's skuId, and the amounts are filled in below.
            val goodSubjectModel = OrderGoodsCouponModel(
                orderNo = order.orderNo,
                goodsId = goods.skuId,
                goodsName = goods.goodsName,
                goodsQty = goods.goodsQty,
                paySubjectCode = subject.paySubjectCode,
                paySubjectName = subject.paySubjectName,
                promotionName = subject.promotionName,
                payId = subject.payId,
                isJoinReceived = subject.isJoinReceived,
                isIncludeScore = subject.isIncludeScore,
                isBilling = subject.isBilling,
                promotionType = subject.promotionType,
                promotionId = subject.promotionId,
                promotionRemark = remark
            )
            if (index == skuListGoods.size - 1) {
                //最后一个商品 没有小数点优惠， 否则取尾数处理
                leftAmount = subject.payAmount.subtract(avgDiscountNum)
                goodSubjectModel.discountAmount = leftAmount
                // 均摊实收金额和优惠金额
                if (subject.isJoinReceived == 1) {
                    // The receipt follows the same remainder rule, so per-line receipts sum to the
                    // subject's actualReceiptAmount.
                    val leftReceiptAmountNum = subject.actualReceiptAmount.subtract(avgActualReceiptAmountNum)
                    goodSubjectModel.actualReceiptAmount = leftReceiptAmountNum
                    // 优惠金额 = 原始金额-实收金额
                    if (subject.payDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                        // payDiscountAmount is written only when the subject has a non-zero one;
                        // otherwise the entry's field is left untouched.
                        val disc = goodSubjectModel.discountAmount - goodSubjectModel.actualReceiptAmount
                        goodSubjectModel.payDiscountAmount = disc
                    }
                }
                PosLogger.log("orderPay", "均摊兜底:" +
                            "leftDiscountAmt：$leftAmount" +
                            " avgDiscountNum:$avgDiscountNum" +
                            " avgActualReceiptAmountNum：$avgActualReceiptAmountNum" +
                            " goodSubjectModel ：${goodSubjectModel.toJson()}")
                // A line whose share comes out zero gets no entry, so goodsCouponList only holds
                // non-zero allocations; the same check follows the non-last branch.
                if (goodSubjectModel.discountAmount.compareTo(BigDecimal.ZERO) != 0) {
                    goods.goodsCouponList.add(goodSubjectModel)
                }
            } else {
                // The ratio is computed in double, and the product is turned back into BigDecimal
                // through its string form before being truncated toward zero at 2 decimals.
                val avgRate = goods.goodsUnPaidPayAmount.toDouble() / totalAmount.toDouble()
                val goodsAmt = goods.goodsUnPaidPayAmount
                val temp = BigDecimal(
                    (avgRate * subject.payAmount.toDouble()).toString()
                ).setScale(2, RoundingMode.DOWN)
                // Snap: if the truncated share is within 0.01 of the line's unpaid amount, the
                // line amount is used instead. Example: two lines of 5.00 with payAmount 9.99 give
                // 4.995 → 4.99, which snaps to 5.00; the last line then gets 9.99 - 5.00 = 4.99.
                // The running total takes the snapped value, so the remainder stays exact.
                with(goodSubjectModel) {
                    // 与商品支付金额相差不超过0.01时取商品支付金额
                    discountAmount = if (
                        (temp > goodsAmt && (temp - goodsAmt) <= BigDecimal("0.01")) ||
                        (goodsAmt > temp && (goodsAmt - temp) <= BigDecimal("0.01"))
                    ) goodsAmt else temp
                    //记录上一商品均摊的优惠
                    avgDiscountNum += discountAmount
                    // With a subject pay-discount, the receipt is its own proportional truncated
                    // share and payDiscountAmount is the gap between discount and receipt. Without
                    // one, the receipt equals the discount.
                    if (subject.isJoinReceived == 1) {
                        // 优惠金额 = 原始金额-实收金额
                        if (subject.payDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                            actualReceiptAmount =
                                BigDecimal((avgRate * subject.actualReceiptAmount.toDouble()).toString())
                                    .setScale(2, RoundingMode.DOWN)
                            payDiscountAmount = discountAmount - actualReceiptAmount
                        } else {
                            actualReceiptAmount = discountAmount
                        }
                        //记录上一商品均摊的实收
                        avgActualReceiptAmountNum += actualReceiptAmount

                    }
                }
                PosLogger.log("orderPay", "均摊:" +
                                    "goodsAmt:$goodsAmt" +
                                    " temp：$temp" +
                                    "  goodSubjectModel ：${goodSubjectModel.toJson()}")
                if (goodSubjectModel.discountAmount.compareTo(BigDecimal.ZERO) != 0) {
                    goods.goodsCouponList.add(goodSubjectModel)
                }
            }
        }
        //均摊打包费到子商品明细
        updatePackageGoods(server, order)
    }

    /**
     * 均摊打包费到子商品明细
     */
    fun updatePackageGoods(server: CoreServer, order: OrderModel) {
        // Nothing happens unless the order has a package-fee line. Only the first such line found
        // is used as the source of coupons to spread.
        val packageFeeGoods =
            order.goodsList.find { it.supplyGoodsType == GoodsType.PACKAGE_FEE.value } ?: return
        // The package list is rebuilt from scratch on each call. Repeated runs therefore replace
        // earlier package lines, and the entries attached to them, rather than stacking new ones.
        order.goodsPackageList.clear()
        val skuListGoods = ArrayList<OrderGoodsModel>()
        order.goodsList.forEach { orderItemModel ->
            if (orderItemModel.packageMark != 0) {
                var goodsPrice = BigDecimal.ZERO    //设置份数后的金额
                // For a set meal, when the SET_MEAL_PACKING_CHARGE_SETTING parameter is on, the
                // packing price is the sum over children of packingCharge times convertRatio.
                // Otherwise the item's own packingCharge is used. Example: children 1.00 × 2 and
                // 0.50 × 1 give 2.50.
                if (orderItemModel.isAssembleGoods &&
                    server.checkBusinessParams(OrgBusinessParamsType.SET_MEAL_PACKING_CHARGE_SETTING)
                ) {
                    orderItemModel.goodsAssemblyList.forEach { goodsAssembly ->
                        val itemPrice =
                            goodsAssembly.packingCharge.multiply(goodsAssembly.convertRatio)
                        goodsPrice = goodsPrice.add(itemPrice)
                    }
                } else {
                    goodsPrice = orderItemModel.packingCharge
                }
                // Items whose packing price is zero or negative produce no package line.
                if (goodsPrice <= BigDecimal.ZERO) {
                    return@forEach
                }
                // Each package line is a special goods obtained from the server and tied to its
                // source item by sequenceId. Its quantity is the item's goodsPackage count, and
                // the computed price serves as both sale and original price.
                val newGoods = server.getSpecialGoods("DBF0001", "打包费")
                newGoods.sequenceId = orderItemModel.sequenceId
                newGoods.goodsPackage = orderItemModel.goodsPackage
                newGoods.goodsQty = BigDecimal.valueOf(orderItemModel.goodsPackage.toLong())
                newGoods.salesPrice = goodsPrice
                newGoods.originSalesPrice = goodsPrice
                newGoods.goodsType = GoodsType.SPECIAL_GOODS.value
                newGoods.supplyGoodsType = GoodsType.PACKAGE_FEE.value
                skuListGoods += newGoods
            }
        }
        order.goodsPackageList.addAll(skuListGoods)

        // Every coupon entry on the package-fee line is split across the new package lines,
        // including the one averageSubject just added. This runs after goodsPackageList is filled
        // because the split reads those lines.
        packageFeeGoods.goodsCouponList.forEach { couponModel ->
            // 均摊包含 打包费 优惠
            averagePackageDiscount(skuListGoods, couponModel)

        }
    }

    /**
     * 均摊打包费的优惠金额和实收金额
     */
    private fun averagePackageDiscount(
        skuListGoods: List<OrderGoodsModel>,
        orderGoodsCouponModel: OrderGoodsCouponModel
    ) {
        // The total is summed over all package lines, before the positive-amount filter below.
        val totalAmount = skuListGoods.map { it.goodsUnPaidPayAmount }
            .fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }
        val skuList = skuListGoods.filter { it.goodsUnPaidPayAmount > BigDecimal.ZERO } .sortedBy {
            it.goodsUnPaidPayAmount
        }

        // 记录上一商品的优惠
        var avgDiscountNum = BigDecimal.ZERO
        // 记录上一商品的实收
        var avgReceiptAmountNum = BigDecimal.ZERO
        // 计算每笔商品的均摊
        try {
            // Each line gets a copy of the coupon carrying its own amounts. The last line takes
            // discountAmount and actualReceiptAmount minus what earlier lines took. Any exception
            // ends the loop in the empty catch, and entries already attached stay in place.
            for (i in skuList.indices) {
                val goods = skuList[i]
                var temp = BigDecimal.ZERO
                // 每笔商品的优惠， 均摊公式=商品售价/订单总金额 * 好处金额
                val rate = goods.goodsUnPaidPayAmount.toDouble() / totalAmount.toDouble()
                val goodsAmt = goods.goodsUnPaidPayAmount
                var discountNum = if (i == skuList.size - 1) {
                    // 最后一个商品  没有小数点优惠， 否则取尾数处理
                    var discount = orderGoodsCouponModel.discountAmount - avgDiscountNum
                    //实收 = 优惠-直减
                    if (orderGoodsCouponModel.isJoinReceived == 1) {
                        // temp holds this line's receipt share. It is read only when the coupon
                        // has a non-zero payDiscountAmount; otherwise the receipt is set to the
                        // discount.
                        temp = orderGoodsCouponModel.actualReceiptAmount - avgReceiptAmountNum
                    }
                    discount
                } else {
                    val d = rate * orderGoodsCouponModel.discountAmount.toDouble()
                    val discount = BigDecimal(d.toString()).setScale(2, RoundingMode.DOWN)

                    //实收 = 优惠-直减
                    if (orderGoodsCouponModel.isJoinReceived == 1) {
                        // This is the same proportion as the discount ratio, written as amount ×
                        // receipt / total.
                        val receiptAmount = (goodsAmt.toDouble() * orderGoodsCouponModel.actualReceiptAmount.toDouble() / totalAmount.toDouble())
                        temp = BigDecimal(receiptAmount.toString()).setScale(2, RoundingMode.DOWN)
                    }
                    discount
                }
                val goodSubjectModel = orderGoodsCouponModel.copy()
                // Here the 0.01 snap applies to the last line too, and the snapped value feeds the
                // running total.
                with(goodSubjectModel) {
                    // 与商品支付金额相差不超过0.01时取商品支付金额
                    discountAmount = if (
                        (discountNum > goodsAmt && (discountNum - goodsAmt) <= BigDecimal("0.01")) ||
                            (goodsAmt > discountNum && (goodsAmt - discountNum) <= BigDecimal("0.01"))
                    ) goodsAmt else discountNum

                    //记录上一商品均摊的优惠
                    avgDiscountNum += discountAmount

                    if (goodSubjectModel.isJoinReceived == 1) {
                        //实收 = 优惠-直减
                        if (orderGoodsCouponModel.payDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                            actualReceiptAmount = temp
                            payDiscountAmount = discountAmount - actualReceiptAmount
                        } else {
                            actualReceiptAmount = discountAmount
                        }
                        avgReceiptAmountNum += actualReceiptAmount
                    }
                    // The copy keeps the coupon's subject and promotion fields but is re-pointed
                    // at the package line's goodsId, quantity and name.
                    goodsId = goods.goodsId
                    goodsQty = goods.goodsQty
                    goodsName = goods.goodsName
                }
                // Zero shares are not attached.
                if (goodSubjectModel.discountAmount.compareTo(BigDecimal.ZERO) != 0) {
                    goods.goodsCouponList.add(goodSubjectModel)
                }

            }
        } catch (e: Exception) {

        }
    }

    /**
     * 清除商品分摊的优惠信息，本次重新计算
     */
    private fun clearCoupon(skuListGoods: List<OrderGoodsModel>, subject: OrderSubjectModel) {
        // Removes this subject's earlier entries, matched by paySubjectCode and payId, from every
        // given line, including lines later filtered out. A rerun of averageSubject therefore
        // replaces allocations instead of duplicating them.
        skuListGoods.forEach {
            it.goodsCouponList.removeAll { item ->
                item.paySubjectCode == subject.paySubjectCode &&
                        item.payId == subject.payId
            }
            if (it.isAssembleGoods) {
                // For set-meal children, only the first entry that matches the subject and the
                // child's own goodsId is removed from each child.
                it.goodsAssemblyList.forEach { goodsAssembly ->
                    val item = goodsAssembly.goodsCouponList.find { broadItem ->
                        broadItem.paySubjectCode == subject.paySubjectCode &&
                                broadItem.goodsId == goodsAssembly.goodsId &&
                                broadItem.payId == subject.payId
                    }
                    item?.let { couponModel ->
                        goodsAssembly.goodsCouponList.remove(couponModel)
                    }
                }
            }
        }
    }

    /**
     * 均摊套餐明细优惠金额和实收金额
     */
    fun averageDiscountAssembly(
        goods: OrderGoodsModel,
        orderGoodsCouponModel: OrderGoodsCouponModel
    ) {
        // Uses the same remainder scheme as averageSubject, but over the item's children weighted
        // by their unpaid amounts. The 0.01 snap is applied to every child, the last one included.
        if (!goods.isAssembleGoods) return
        // The total includes every child, also those dropped by the positive filter below.
        val totalAmount = goods.goodsAssemblyList.map { it.goodsUnPaidPayAmount }
            .fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }

        // 记录上一商品的优惠
        var avgDiscountNum = BigDecimal.ZERO
        // 记录上一商品的实收
        var avgReceiptAmountNum = BigDecimal.ZERO
        // 计算每笔商品的均摊
        val skuListGoods = goods.goodsAssemblyList
            .filter {
                it.goodsUnPaidPayAmount > BigDecimal.ZERO
            }
            .sortedBy {
                it.goodsUnPaidPayAmount
            }
        // temp is declared outside the loop, so it keeps the previous child's value until it is
        // reassigned. It is read only when isJoinReceived is 1, and in that case both branches
        // assign it first.
        var temp = BigDecimal.ZERO
        try {
            for (i in skuListGoods.indices) {
                val currentGoodsIndex = i
                val currentGoodsItem = skuListGoods[i]
                // 每笔商品的优惠， 均摊公式=商品售价/订单总金额 * 好处金额
                val goodsAmt = currentGoodsItem.goodsUnPaidPayAmount

                // The last child takes discountAmount minus the earlier children's snapped shares,
                // and the receipt remainder likewise.
                val discount = if (currentGoodsIndex == skuListGoods.size - 1) {
                    // 最后一个商品  没有小数点优惠， 否则取尾数处理
                    var discount =
                        orderGoodsCouponModel.discountAmount - avgDiscountNum

                    //实收 = 优惠-直减
                    if (orderGoodsCouponModel.isJoinReceived == 1) {
                        temp =
                            orderGoodsCouponModel.actualReceiptAmount - avgReceiptAmountNum
                    }
                    discount
                } else {
                    val d = goodsAmt.toDouble() / totalAmount.toDouble()
                    val scale = BigDecimal(
                        (
                            d * orderGoodsCouponModel.discountAmount.toDouble()
                            ).toString()
                    ).setScale(2, RoundingMode.DOWN)
                    //实收 = 优惠-直减
                    if (orderGoodsCouponModel.isJoinReceived == 1) {

                        temp = BigDecimal(
                            (d * orderGoodsCouponModel.actualReceiptAmount.toDouble()).toString()
                        ).setScale(2, RoundingMode.DOWN)
                    }

                    scale
                }

                // Each child receives its own copy of the passed coupon, re-pointed at the child's
                // id, quantity and name.
                val goodsCouponModel = orderGoodsCouponModel.copy()

                with(goodsCouponModel) {
                    // 与商品支付金额相差不超过0.01时取商品支付金额
                    discountAmount = if (
                        (discount > goodsAmt && (discount - goodsAmt) <= BigDecimal("0.01")) ||
                        (goodsAmt > discount && (goodsAmt - discount) <= BigDecimal("0.01"))
                    ) goodsAmt else discount
                    // With a non-zero coupon pay-discount, the receipt is the proportional share
                    // and payDiscountAmount is the gap; otherwise the receipt equals the discount.
                    if (goodsCouponModel.isJoinReceived == 1) {
                        // 优惠金额 = 原始金额-实收金额
                        if (orderGoodsCouponModel.payDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                            actualReceiptAmount = temp
                            payDiscountAmount = discountAmount - actualReceiptAmount
                        } else {
                            actualReceiptAmount = discountAmount
                        }
                        //记录上一商品均摊的实收
                        avgReceiptAmountNum += actualReceiptAmount
                    }
                    //记录上一商品均摊的优惠
                    avgDiscountNum += discountAmount
                    goodsId = currentGoodsItem.goodsId
                    goodsQty = currentGoodsItem.goodsQty
                    goodsName = currentGoodsItem.goodsName
                }
                // Children whose share is zero get no entry. An exception in the loop is
                // swallowed, and earlier children keep their entries.
                if (goodsCouponModel.discountAmount.compareTo(BigDecimal.ZERO) != 0) {
                    currentGoodsItem.goodsCouponList.add(goodsCouponModel)
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * 均摊赠送组合明细的成交价
     */
    fun averageGoodsCombination(goods: OrderGoodsModel, ) {
        // Only combination master goods are re-priced. The master's goodsSaleAmount is divided
        // across its children.
        if (goods.goodsType != GoodsType.ASSEMBLE_MASTER.value) return
        val combinationSalesAmount = goods.goodsSaleAmount

        // A child's weight is sonPrice × quantity when combinationShareType is 1, otherwise
        // salesPrice × quantity. The same weight orders the children ascending below, so the
        // largest child takes the remainder.
        val totalGoodsCombinationAmount =
            goods.goodsAssemblyList.sumOf { if (1 == goods.combinationShareType) it.sonPrice.multiply(it.goodsQty) else it.salesPrice.multiply(it.goodsQty) }

        // 记录上一商品的均摊金额
        var avgSalesAmountNum = BigDecimal.ZERO
        // 组合优惠总金额
        var combinationDiscountAmountTotal = BigDecimal.ZERO
        val skuListGoods = goods.goodsAssemblyList.sortedBy {
            if (1 == goods.combinationShareType) it.sonPrice.multiply(it.goodsQty) else it.salesPrice.multiply(
                it.goodsQty
            )
        }
        try {
            // Writes are queued as closures and run only after every child's share is computed.
            // Each child's weight is therefore read from its values before any update, and a throw
            // leaves all of them untouched.
            val pendingUpdates = ArrayList<() -> Unit>()
            // Example: a master sale amount of 10.00 over three children of weight 1.00 each gives
            // 10 × 1/3 = 3.333 → 3.33 twice, and the last child gets 10.00 - 6.66 = 3.34.
            for (i in skuListGoods.indices) {
                val currentGoodsIndex = i
                val currentGoodsItem = skuListGoods[i]
                var goodsSalesAmount = BigDecimal.ZERO
                // 均摊公式=商品售价/订单总金额 * 好处金额
                if (currentGoodsIndex == skuListGoods.size - 1) {
                    // 最后一个商品 开支 = 组合总金额 - 均摊的总支付金额   兜底
                    goodsSalesAmount = combinationSalesAmount.minus(avgSalesAmountNum)
                } else {
                    // 公式 = 子商品金额/赠送组合总金额 * 组合售价
                    val d = (if (1 == goods.combinationShareType)
                        currentGoodsItem.sonPrice.multiply(
                            currentGoodsItem.goodsQty
                        ).toDouble()
                    else currentGoodsItem.salesPrice.multiply(
                        currentGoodsItem.goodsQty
                    ).toDouble()) * combinationSalesAmount.toDouble() / totalGoodsCombinationAmount.toDouble()
                    // The share is truncated toward zero at 2 decimals, after the double product
                    // is passed through its string form.
                    goodsSalesAmount =
                        BigDecimal(d.toString()).setScale(2, RoundingMode.DOWN)
                    // Only non-last shares go into the running total, because the last child's
                    // remainder is the final step and nothing reads the total after it.
                    avgSalesAmountNum += goodsSalesAmount
                }
                // 计算商品组合优惠金额  子商品承担的供货金额 - 子商品分摊的支付金额
                var discountAmount = currentGoodsItem.goodsSaleAmount.minus(goodsSalesAmount);

                //同步商品总的组合优惠金额
                combinationDiscountAmountTotal += discountAmount;
                // The unit price is truncated to 2 places, so salesPrice times quantity can fall
                // short of goodsSaleAmount. Example: 6.67 over quantity 3 gives 2.22. A zero
                // quantity throws here, and then no item or combination total is written.
                val newSalesPrice = goodsSalesAmount.divide(
                    currentGoodsItem.goodsQty,
                    2,
                    RoundingMode.DOWN
                )
                // A child's combination discount is its old goodsSaleAmount minus its new share.
                // These discounts are summed into the master's combinationDiscountAmount once all
                // closures have run.
                pendingUpdates += {
                    currentGoodsItem.goodsSaleAmount = goodsSalesAmount
                    currentGoodsItem.salesPrice = newSalesPrice
                    currentGoodsItem.combinationDiscountAmount = discountAmount
                }
            }
            pendingUpdates.forEach { it() }
            //将计算的分摊金额更新到组合优惠
            goods.combinationDiscountAmount = combinationDiscountAmountTotal
        } catch (e: Exception) {
            // Failures are logged at error level with the stack trace and otherwise ignored.
            PosLogger.log("order", "均摊套餐明细异常 ${e.stackTraceToString()}", PosLogger.LogLevel.ERROR)
        }
    }
}
