package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderGoodsCouponModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.remote.entity.CouponVerifyResult

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Assigns the coupon's payQuantity packages to goods lines and returns the lines marked with
 * couponType 2. A line whose package is larger than what is left is split, and the split part is
 * added to the order. The outer loop runs at most once: the first line without a thirdCoupon leads
 * to a return. Goods are returned unchanged when voucherType is "2", when goods is empty, or when
 * every line already has a thirdCoupon.
 */
fun dealGoods(
    order: OrderModel,
    goods: List<OrderGoodsModel>,
    resp: CouponVerifyResult
): List<OrderGoodsModel> {
    val goodsList: MutableList<OrderGoodsModel> = mutableListOf()
    // Voucher type "2" skips allocation entirely.
    if ("2" == resp.voucherType) {
        return goods
    }
    //没有商品直接返回
    if (goods.isNullOrEmpty()) {
        return goods
    }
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
            targetModel.thirdCoupon = CouponPreVerifyResp(certificateNo = resp.certificateNo, couponType = 2)
            realGoodsList.add(targetModel)
            return realGoodsList
        }
        // Larger packages are used first, so at most the last line used needs splitting.
        val sList = goods.sortedByDescending {
            it.goodsPackage
        }
        for (goodsModel: OrderGoodsModel in sList) {
            // Stops once the remaining count reaches zero or below.
            if (minCount > 0) {
                //规格大于剩余核销数量时需要拆分
                if (goodsModel.goodsPackage > minCount) {
                    //这里将商品拆分成两份
                    val itemGoods = goodsModel.copyGoods()
                    itemGoods.thirdCoupon = CouponPreVerifyResp(certificateNo = resp.certificateNo, couponType = 2)
                    //最小包装规格
                    itemGoods.goodsPackage = minCount
                    itemGoods.goodsQty = minCount.toBigDecimal()
                    // The share of the original qty that is split off, cut to 2 decimals: 2 of 5
                    // gives 0.40, 2 of 3 gives 0.66. It must be computed before the original qty
                    // is reduced.
                    val ratio = itemGoods.goodsQty.divide(
                        goodsModel.goodsQty,
                        2,
                        RoundingMode.DOWN
                    )
                    val childrenList = mutableListOf<OrderGoodsModel>()
                    for (model1 in itemGoods.goodsCouponList) {
                        model1.discountAmount = model1.discountAmount.multiply(ratio)
                            .setScale(2, RoundingMode.DOWN)
                        model1.actualReceiptAmount = model1.actualReceiptAmount.multiply(ratio)
                            .setScale(2, RoundingMode.DOWN)
                        // A zero payDiscountAmount stays zero. Otherwise it is rebuilt from the
                        // scaled amounts.
                        if (model1.payDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                            model1.payDiscountAmount =
                                model1.discountAmount.subtract(model1.actualReceiptAmount)
                        }
                        model1.goodsQty = itemGoods.goodsQty
                    }
                    // Ends up holding the qty of the last assembly item that has side dishes.
                    var realGoodsQty = BigDecimal.ZERO
                    if (itemGoods.isAssembleGoods) {
                        for (item in itemGoods.goodsAssemblyList) {
                            item.goodsQty = item.convertRatio.multiply(itemGoods.goodsQty)
                            // toInt drops any fraction, so 1.5 gives package 1.
                            item.goodsPackage = item.goodsQty.toInt()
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
                    // The split copy becomes its own order line, and the original stays with the
                    // remainder.
                    order.goodsList.add(itemGoods)
                    // The remainder is original minus split, so the two lines add back to the
                    // original qty.
                    goodsModel.goodsQty = goodsModel.goodsQty.subtract(itemGoods.goodsQty)
                    //商品包装规格拆分
                    goodsModel.goodsPackage = goodsModel.goodsPackage - itemGoods.goodsPackage

                    if (goodsModel.isAssembleGoods) {
                        for (item in goodsModel.goodsAssemblyList) {
                            // Assembly items of the remainder are rebuilt from its package count,
                            // not its qty.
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

                    // Remainder amounts are original minus the split copy's truncated amounts,
                    // matched by payId. Both lines then add up exactly to the original amounts.
                    // Example: 10.00 at ratio 0.66 gives 6.60 on the split and 3.40 left.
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
                    // Side dishes are paired between remainder and split by tagId and skuId. Only
                    // paired dishes have their amounts reduced.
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
                    // Only the split part counts against the coupon quantity.
                    minCount -= itemGoods.goodsPackage
                } else {
                    // The whole line fits within the remaining count, so it is marked without
                    // splitting.
                    goodsModel.thirdCoupon = CouponPreVerifyResp(certificateNo = resp.certificateNo, couponType = 2)
                    goodsList.add(goodsModel)
                    minCount -= goodsModel.goodsPackage
                }
            } else {
                break
            }
        }
        // Holds both split copies and whole lines that were marked.
        return goodsList
    }
    return goods
}
