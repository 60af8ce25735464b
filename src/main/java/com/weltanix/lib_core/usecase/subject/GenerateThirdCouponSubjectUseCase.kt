/*
 * Turns each verified third-party coupon into a payment promotion and a matching order subject,
 * then works out what the coupon pays, what was actually received and any overpayment. For each
 * result, run picks a payment subject, either from basic data or a default coupon subject, and
 * chooses the covered goods by verification mode and voucherType. It computes the amounts from
 * those goods and then hands them to dealGoods. dealGoods tags the covered goods with the
 * certificate, splitting a line whose package exceeds the quantity still to cover, and its output
 * feeds AverageUtil.averageSubject. params.order is changed in place throughout: subjects and
 * split lines are appended, and goods get thirdCoupon set.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PlatformCouponType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.util.AverageUtil
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.PromotionExtra
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import com.weltanix.lib_core.model.order.OrderGoodsCouponModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.remote.entity.CouponVerifyResult

/**
 * server supplies the basic subject list used for lookup and is passed on to the averaging step.
 */
class GenerateThirdCouponSubjectUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<CouponVerifySubjectParams, List<ExecutePromotion>>(server) {

    /**
     * Returns one promotion per entry of params.consumeResult, in the same order, and always as
     * Right. The order subjects it builds are appended to params.order.subjectList as a side
     * effect.
     */
    override suspend fun run(params: CouponVerifySubjectParams): Either<Failure, List<ExecutePromotion>> {
        val executePromotions: MutableList<ExecutePromotion> = ArrayList<ExecutePromotion>()
        for (result in params.consumeResult) {
            var paySubjectName: String
            var paySubjectCode: String

            // 根据券平台确定科目名称和编码
            paySubjectName = when (result.certificateWayType) {
                PlatformCouponType.TYPE_MEITUAN_COUPON.value -> SubjectType.MEITUANQUAN.subjectName
                PlatformCouponType.TYPE_DOUYIN_COUPON.value -> SubjectType.DOUYINQUAN.subjectName
                PlatformCouponType.TYPE_KS_COUPON.value -> SubjectType.KSQUAN.subjectName
                else -> SubjectType.ERROR.subjectName
            }
            // Uses the same mapping as the name above, so name and code always come from one
            // SubjectType entry; any unrecognised platform type falls to ERROR for both.
            paySubjectCode = when (result.certificateWayType) {
                PlatformCouponType.TYPE_MEITUAN_COUPON.value -> SubjectType.MEITUANQUAN.subjectCode
                PlatformCouponType.TYPE_DOUYIN_COUPON.value -> SubjectType.DOUYINQUAN.subjectCode
                PlatformCouponType.TYPE_KS_COUPON.value -> SubjectType.KSQUAN.subjectCode
                else -> SubjectType.ERROR.subjectCode
            }

            val payOrderNo = result.certificateNo
            val promotionName = result.voucherName

            // The certificate number is carried twice, as payOrderNo and inside extra.
            val extra = PromotionExtra(result.certificateNo)

            // voucherValue is only the starting promotion amount; it is overwritten with the
            // computed payAmount further down. The random payID is copied onto the order subject,
            // which links the two records.
            val promotion = ExecutePromotion(
                payOrderNo,
                promotionName,
                paySubjectCode,
                PromotionType.TYPE_PROMOTION_PAY.value,
                result.voucherValue,
                SubjectGroupType.coupon.groupCode,
                MathUtil.getRandomPayID(),
                mutableListOf(),
                extra = extra
            )

            var subjectModel: SubjectModel? = null

            // A subject code returned with the coupon takes priority over the platform code; if
            // several subjects share a code, the first in basic data wins.
            if (result.paySubjectCode != null) {
                // 按券返回的支付科目编码匹配，取第一个
                subjectModel = server.basicData.subjects.firstOrNull {
                    it.paySubjectCode == result.paySubjectCode
                }
            } else {
                // 未返回支付科目编码时按券平台科目编码匹配
                subjectModel = server.basicData.subjects.firstOrNull {
                    it.paySubjectCode == paySubjectCode
                }
            }


            // The fallback subject keeps the platform name and code and sets both flags to 1.
            if (subjectModel == null) {
                // 基础数据中没有对应科目时使用默认的券科目
                subjectModel = SubjectModel(
                    paySubjectGroupName = SubjectGroupType.coupon.groupName,
                    paySubjectGroupCode = SubjectGroupType.coupon.groupCode,
                    paySubjectName = paySubjectName,
                    paySubjectCode = paySubjectCode,
                    isJoinReceived = 1,
                    isPhysicalEvidence = 1
                )
            }

            /**
             * generate order subject
             */
            val orderSubject = subjectModel!!.asOrderSubject().apply {
                this.orderNo = params.order.orderNo
                this.promotionName = result.voucherName
                this.promotionId = result.voucherGiftId ?: ""
                this.couponCodes = result.voucherCode
                this.payOrderNo = result.certificateNo
                this.payId = promotion.payID
                this.giftItemCount = result.payQuantity
            }
            // The subject is added before its amounts are set; the later assignments still show in
            // the order's list because they change this same object.
            params.order.subjectList.add(orderSubject)

            var goodsList = mutableListOf<OrderGoodsModel>()

            // Front-verified coupons take the lines already tagged with this certificate.
            // voucherType "2" takes every real goods line that still owes money. Otherwise the
            // coupon takes untagged, still-owing lines whose skuCode equals thirdProductId.
            if (params.isFrontVerify) {
                params.order.goodsList.forEach {
                    if (it.thirdCoupon != null && result.certificateNo == it.thirdCoupon!!.certificateNo) {
                        goodsList.add(it)
                    }
                }
            } else if ("2" == result.voucherType) {

                params.order.realGoodsList.forEach {
                    if (it.goodsUnPaidPayAmount > BigDecimal.ZERO) {
                        goodsList.add(it)
                    }
                }
            } else {
                // 三方券：适用的商品列表需要从thirdProductId获取
                params.order.goodsList.forEach {
                    if (it.skuCode == result.thirdProductId) {
                        if (it.goodsUnPaidPayAmount > BigDecimal.ZERO && it.thirdCoupon == null) {
                            goodsList.add(it)
                        }
                    }
                }
            }

            // 实收金额
            val realPayAmountBig = if ("3" == result.voucherType) {
                // Here the per-unit receipt is truncated to two decimals before multiplying: 10.00
                // over totalQuantity 3 gives 3.33, and with payQuantity 2 the result is 6.66.
                result.realPayProAmount
                    .divide(BigDecimal(result.totalQuantity), 2, RoundingMode.DOWN)
                    .multiply(BigDecimal(result.payQuantity))
            } else {
                // Other voucher types treat realPayProAmount as a per-unit figure.
                result.realPayProAmount.multiply(BigDecimal(result.payQuantity))
            }
            orderSubject.actualReceiptAmount = realPayAmountBig
            if ("2" == result.voucherType) {
                orderSubject.debitAmountGiftTotal = result.voucherValue
                // 券面值总额超过订单未付金额时，超出部分记为溢收
                val orderUnPaidAmount = params.order.orderUnPaidPayAmount
                // The cap is face value times quantity. For example, 50 × 2 gives 100: with 80
                // unpaid, payAmount is 80 and overAmount is 20; with 120 unpaid, payAmount is 100
                // and overAmount is left as it was. Equal amounts take the else branch with an
                // overAmount of zero.
                val giftAmount = result.voucherValue.multiply(BigDecimal(result.payQuantity))
                if (orderUnPaidAmount > giftAmount) {
                    orderSubject.payAmount = giftAmount
                } else {
                    orderSubject.overAmount = giftAmount.subtract(orderUnPaidAmount)
                    orderSubject.payAmount = orderUnPaidAmount
                }
            } else {
                // 按商品原价计算抵用金额，超过商品未付金额的部分记为溢收
                var amount: BigDecimal = goodsList.map { it.goodsUnPaidPayAmount }
                    .fold(BigDecimal.ZERO) { total, value -> total.add(value) }
                // Both the per-unit debit and the cap come from the first selected line's
                // originSalesPrice, while the comparison uses the summed unpaid amount of all
                // selected lines. For example, price 30 × 2 = 60 against lines owing 25 + 25 = 50
                // gives payAmount 50 and overAmount 10.
                orderSubject.debitAmountGiftTotal = goodsList.get(0).originSalesPrice
                var amountTotal = goodsList.get(0).originSalesPrice
                    .multiply(BigDecimal(result.payQuantity))
                if (amount > amountTotal) {
                    orderSubject.payAmount = amountTotal
                } else {
                    orderSubject.overAmount = amountTotal.subtract(amount)
                    orderSubject.payAmount = amount
                }
            }

            promotion.promotionAmount = orderSubject.payAmount
            // The discount is what the coupon covers minus what was actually received; for
            // example, payAmount 80 with a receipt of 66.66 gives 13.34.
            orderSubject.payDiscountAmount =
                orderSubject.payAmount.subtract(orderSubject.actualReceiptAmount)

            //同步均摊金额
            AverageUtil.averageSubject(
                server,
                params.order,
                orderSubject,
                dealGoods(params.order, goodsList, result),
                isIncludePackingCharge = "2" == result.voucherType
            )

            // By the time the promotion is collected, dealGoods inside the averaging call has
            // already tagged or split the order's lines. The next result in the loop therefore
            // sees those tags, which the third-party branch relies on to skip lines already
            // covered.
            executePromotions.add(promotion)
        }
        return Either.Right(executePromotions)
    }
}

/**
 * Marks goods as covered by resp's certificate until payQuantity package units are covered, and
 * returns the lines to average over. It changes goods in place and can append split-off lines to
 * order.goodsList.
 */
fun dealGoods(
    order: OrderModel,
    goods: List<OrderGoodsModel>,
    resp: CouponVerifyResult
): List<OrderGoodsModel> {
    val goodsList: MutableList<OrderGoodsModel> = mutableListOf()
    // voucherType "2" covers the whole order, so its lines are returned untouched, with no tagging
    // or splitting.
    if ("2" == resp.voucherType) {
        return goods
    }
    //没有商品直接返回
    if (goods.isNullOrEmpty()) {
        return goods
    }
    // Tagged lines are skipped. The first untagged line always leads to a return inside the body,
    // so the loop only decides whether any untagged line exists; if none does, goods is returned
    // unchanged at the end.
    for (model in goods) {
        if (model.thirdCoupon != null) {
            continue
        }
        var minCount = resp.payQuantity
        //核销的商品
        val realGoodsList = mutableListOf<OrderGoodsModel>()
        //如果有规格正好等于核销数量的，直接使用，不用拆分
        val targetModel: OrderGoodsModel? = goods.find { it.goodsPackage == minCount }
        if (targetModel != null) {
            targetModel.thirdCoupon = CouponPreVerifyResp(certificateNo = resp.certificateNo, certificateStatus = 2)
            realGoodsList.add(targetModel)
            return realGoodsList
        }
        // Covers the quantity greedily, largest package first. For example, with payQuantity 5 and
        // packages 4 and 3: the 4 is tagged whole, leaving 1, then the 3 is split into 1 and 2.
        val sList = goods.sortedByDescending {
            it.goodsPackage
        }
        for (goodsModel: OrderGoodsModel in sList) {
            if (minCount > 0) {
                //规格大于剩余核销数量时需要拆分
                if (goodsModel.goodsPackage > minCount) {
                    //这里将商品拆分成两份
                    val itemGoods = goodsModel.copyGoods()
                    // Only the split-off copy carries the certificate; the remainder stays
                    // untagged.
                    itemGoods.thirdCoupon = CouponPreVerifyResp(certificateNo = resp.certificateNo, certificateStatus = 2)
                    //最小包装规格
                    itemGoods.goodsPackage = minCount
                    // The copy's quantity is set equal to its package count.
                    itemGoods.goodsQty = minCount.toBigDecimal()
                    // The share is truncated to two decimals: 2 of 5 gives 0.40, and 1 of 3 gives
                    // 0.33.
                    val ratio = itemGoods.goodsQty.divide(
                        goodsModel.goodsQty,
                        2,
                        RoundingMode.DOWN
                    )
                    val childrenList = mutableListOf<OrderGoodsModel>()
                    // Scales the copy's coupon shares down to its part of the line.
                    for (model1 in itemGoods.goodsCouponList) {
                        model1.discountAmount = model1.discountAmount.multiply(ratio)
                            .setScale(2, RoundingMode.DOWN)
                        model1.actualReceiptAmount = model1.actualReceiptAmount.multiply(ratio)
                            .setScale(2, RoundingMode.DOWN)
                        // A zero payDiscountAmount stays zero; only a nonzero one is recomputed
                        // from the scaled amounts.
                        if (model1.payDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                            model1.payDiscountAmount =
                                model1.discountAmount.subtract(model1.actualReceiptAmount)
                        }
                        model1.goodsQty = itemGoods.goodsQty
                    }
                    var realGoodsQty = BigDecimal.ZERO
                    // Each component's quantity is convertRatio times the copy's quantity, and its
                    // side dishes follow that component quantity. toInt drops any fraction from
                    // the package count, so convertRatio 2 on a copy of 2 gives 4.
                    if (itemGoods.isAssembleGoods) {
                        for (item in itemGoods.goodsAssemblyList) {
                            item.goodsQty = item.convertRatio.multiply(itemGoods.goodsQty)
                            item.goodsPackage = item.goodsQty.toInt()
                            // The copy's side dishes are gathered here so the remainder's matching
                            // side dishes can be found later.
                            if (item.sideDishSelectList.isNotEmpty()) {
                                childrenList.addAll(item.sideDishSelectList)
                                //套餐商品数量根据换算关系取值
                                realGoodsQty = item.goodsQty
                                for (sideDish in item.sideDishSelectList) {
                                    //小料的数量根据换算关系取值
                                    sideDish.goodsQty = sideDish.convertRatio.multiply(
                                        realGoodsQty
                                    )
                                    sideDish.goodsPackage = sideDish.goodsQty.toInt()
                                    for (model1 in sideDish.goodsCouponList) {
                                        model1.discountAmount = model1.discountAmount.multiply(ratio)
                                            .setScale(2, RoundingMode.DOWN)
                                        model1.actualReceiptAmount =
                                            model1.actualReceiptAmount.multiply(ratio)
                                                .setScale(2, RoundingMode.DOWN)
                                        if (model1.payDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                                            model1.payDiscountAmount =
                                                model1.discountAmount.subtract(model1.actualReceiptAmount)
                                        }
                                        model1.goodsQty = sideDish.goodsQty
                                    }
                                }
                            }
                        }
                    } else {
                        // For a plain line, side-dish quantities follow the copy's quantity
                        // directly.
                        if (itemGoods.sideDishSelectList.isNotEmpty()) {
                            childrenList.addAll(itemGoods.sideDishSelectList)
                            for (sideDish in itemGoods.sideDishSelectList) {
                                //小料的数量根据换算关系取值
                                sideDish.goodsQty = sideDish.convertRatio.multiply(
                                    itemGoods.goodsQty
                                )
                                sideDish.goodsPackage = sideDish.goodsQty.toInt()
                                for (model1 in sideDish.goodsCouponList) {
                                    model1.discountAmount = model1.discountAmount.multiply(ratio)
                                        .setScale(2, RoundingMode.DOWN)
                                    model1.actualReceiptAmount =
                                        model1.actualReceiptAmount.multiply(ratio)
                                            .setScale(2, RoundingMode.DOWN)
                                    if (model1.payDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                                        model1.payDiscountAmount =
                                            model1.discountAmount.subtract(model1.actualReceiptAmount)
                                    }
                                    model1.goodsQty = sideDish.goodsQty
                                }
                            }
                        }
                    }

                    //记录剩余商品的小料
                    val realList = mutableListOf<OrderGoodsModel>()
                    // The copy becomes its own line on the order, beside the reduced original.
                    order.goodsList.add(itemGoods)
                    // The original keeps the rest; for example, 5 − 2 leaves 3.
                    goodsModel.goodsQty = goodsModel.goodsQty.subtract(itemGoods.goodsQty)
                    //商品包装规格拆分
                    goodsModel.goodsPackage = goodsModel.goodsPackage - itemGoods.goodsPackage

                    // The remainder's components and side dishes are recalculated from its
                    // remaining package count, not from the copy.
                    if (goodsModel.isAssembleGoods) {
                        for (item in goodsModel.goodsAssemblyList) {
                            item.goodsQty = item.convertRatio.multiply(
                                goodsModel.goodsPackage.toBigDecimal()
                            )
                            item.goodsPackage = item.goodsQty.toInt()
                            if (item.sideDishSelectList.isNotEmpty()) {
                                realList.addAll(item.sideDishSelectList)
                                for (sideDish in item.sideDishSelectList) {
                                    //小料的数量根据换算关系取值
                                    sideDish.goodsQty = sideDish.convertRatio.multiply(
                                        item.goodsPackage.toBigDecimal()
                                    )
                                    sideDish.goodsPackage = sideDish.goodsQty.toInt()
                                }
                            }
                        }
                    } else {
                        if (goodsModel.sideDishSelectList.isNotEmpty()) {
                            realList.addAll(goodsModel.sideDishSelectList)
                            for (sideDish in goodsModel.sideDishSelectList) {
                                //小料的数量根据换算关系取值
                                sideDish.goodsQty = sideDish.convertRatio.multiply(
                                    goodsModel.goodsPackage.toBigDecimal()
                                )
                                sideDish.goodsPackage = sideDish.goodsQty.toInt()
                            }
                        }
                    }

                    // Subtracts the copy's amounts from the original, matched by payId, so the two
                    // lines still add up to the pre-split totals. For example, 10.00 at 0.40 gives
                    // 4.00 and 6.00; 9.00 at 0.33 gives 2.97 and 6.03. Entries with no matching
                    // payId keep their old amounts.
                    for (model1 in goodsModel.goodsCouponList) {
                        val originModel =
                            itemGoods.goodsCouponList.find { it.payId == model1.payId }
                        if (originModel != null) {
                            model1.discountAmount =
                                model1.discountAmount.subtract(originModel.discountAmount)
                            model1.actualReceiptAmount =
                                model1.actualReceiptAmount.subtract(originModel.actualReceiptAmount)
                            if (model1.payDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                                model1.payDiscountAmount =
                                    model1.discountAmount.subtract(model1.actualReceiptAmount)
                            }
                            model1.goodsQty = goodsModel.goodsQty
                        }
                    }
                    // Side dishes are paired by tagId and skuId before their coupon amounts are
                    // reduced the same way; unpaired side dishes are left as they were.
                    if (realList.isNotEmpty()) {
                        for (modelg in realList) {
                            val childSideModel =
                                childrenList.find { it.tagId == modelg.tagId && it.skuId == modelg.skuId }
                            if (childSideModel != null) {
                                for (model1 in modelg.goodsCouponList) {
                                    val originModel =
                                        childSideModel.goodsCouponList.find { it.payId == model1.payId }
                                    if (originModel != null) {
                                        model1.discountAmount =
                                            model1.discountAmount.subtract(originModel.discountAmount)
                                        model1.actualReceiptAmount =
                                            model1.actualReceiptAmount.subtract(originModel.actualReceiptAmount)
                                        if (model1.payDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                                            model1.payDiscountAmount =
                                                model1.discountAmount.subtract(model1.actualReceiptAmount)
                                        }
                                        model1.goodsQty = modelg.goodsQty
                                    }
                                }
                            }
                        }
                    }
                    goodsList.add(itemGoods)
                    // The copy's package equals the remaining count, so this brings minCount to
                    // zero and the next iteration breaks.
                    minCount -= itemGoods.goodsPackage
                } else {
                    // A line that fits within the remaining count is tagged whole, without a
                    // split.
                    goodsModel.thirdCoupon = CouponPreVerifyResp(certificateNo = resp.certificateNo, certificateStatus = 2)
                    goodsList.add(goodsModel)
                    minCount -= goodsModel.goodsPackage
                }
            } else {
                break
            }
        }
        // The result holds only the lines tagged for this certificate, including any split-off
        // copy.
        return goodsList
    }
    return goods
}
