/*
 * Removes the coupon allocations tied to one goods line and takes their money back out of the
 * order's settlement subjects. run gathers the line, its side dishes and, for assembly goods, the
 * side dishes of each assembly part. It sums their coupons by the goods and gift subject codes and
 * subtracts each sum from the matching order subject, dropping that subject and its execute
 * promotion once it falls to zero or below. It then clears coupon lists, dedupes side dishes by
 * skuId and recomputes their quantities, mutating params in place and returning "success" on both
 * paths.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel

import java.math.BigDecimal.ZERO

import javax.inject.Inject

/**
 * 删除商品关联优惠分摊
 */
class DeleteGoodsCouponUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<DeleteGoodCouponParams, String>(server) {
    override suspend fun run(params: DeleteGoodCouponParams): Either<Failure, String> {
        val allGoodsList = mutableListOf<OrderGoodsModel>()
        allGoodsList.add(params.orderGoodsModel)
        if (params.orderGoodsModel.sideDishSelectList.isNotEmpty()) {
            allGoodsList.addAll(params.orderGoodsModel.sideDishSelectList)
        }
        // Only the parts' side dishes join the list here; the assembly parts themselves are
        // handled later through goodsAssemblyList.
        if (params.orderGoodsModel.isAssembleGoods) {
            val allSkuList = params.orderGoodsModel.goodsAssemblyList.map {
                it.sideDishSelectList
            }.flatten()
            allGoodsList.addAll(allSkuList)
        }
        if (allGoodsList.isEmpty()) {
            return Either.Right("success")
        }
        //获取商品关联订单商品/赠品金额
        var savePromotionMoney = ZERO
        var giftPromotionMoney = ZERO
        // Coupons with any other subject code are ignored, e.g. a goods coupon of 5 and a gift
        // coupon of 3 give savePromotionMoney 5 and giftPromotionMoney 3.
        allGoodsList.map {
            it.goodsCouponList
        }.flatten().forEach {
            if (it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode) {
                savePromotionMoney = savePromotionMoney.add(it.discountAmount)
            }
            if (it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode) {
                giftPromotionMoney = giftPromotionMoney.add(it.discountAmount)
            }
        }
        // compareTo is used rather than equals so that values of different scale, such as 0.00 and
        // 0, both count as zero.
        if (savePromotionMoney.compareTo(ZERO) != 0) {
            // Only the top-level line's discountNum is reset, not that of its side dishes.
            params.orderGoodsModel.discountNum = ZERO
            val goodsSubject =
                params.orderModel.subjectList.find { it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode }
            if (goodsSubject != null) {

                // Example: payAmount 10 minus 4 leaves 6 and the subject stays, while 10 minus 12
                // gives -2 and the subject is removed.
                goodsSubject.payAmount = goodsSubject.payAmount.subtract(savePromotionMoney)
                if (goodsSubject.payAmount.compareTo(ZERO) <= 0) {
                    //商品金额清除
                    params.orderModel.subjectList.remove(goodsSubject)
                    // The execute promotion is matched through payID, the value
                    // GenerateCashSubjectUseCase copies from the subject's payId; only the first
                    // match is removed.
                    params.executePromotions.find { it.payID == goodsSubject.payId }
                        ?.let {
                            params.executePromotions.remove(it)
                        }
                }
            }
        }
        if (giftPromotionMoney.compareTo(ZERO) != 0) {
            val giftSubject =
                params.orderModel.subjectList.find { it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode }
            if (giftSubject != null) {
                giftSubject.payAmount = giftSubject.payAmount.subtract(giftPromotionMoney)
                if (giftSubject.payAmount.compareTo(ZERO) <= 0) {
                    params.orderModel.subjectList.remove(giftSubject)
                    params.executePromotions.find { it.payID == giftSubject.payId }?.let {
                        params.executePromotions.remove(it)
                    }
                    // The gift flag is cleared on every gathered item, but only when the gift
                    // subject has been used up.
                    allGoodsList.forEach { orderGoodsItem ->
                        orderGoodsItem.isGift = 0
                    }
                }
            }
        }

        // This loop must run after the sums above, since it clears the goodsCouponList those sums
        // were read from.
        allGoodsList.forEach { orderGoodsItem ->
            orderGoodsItem.goodsCouponList.clear()
            if (orderGoodsItem.isAssembleGoods) {
                orderGoodsItem.goodsAssemblyList.forEach {
                    // Only the first goods or gift coupon whose goodsId equals the part's own
                    // goodsId is removed; other coupons on the part stay.
                    val promotionKey = it.goodsCouponList.find { assemblyCoupon ->
                        ((assemblyCoupon.paySubjectCode == SubjectType.ORDERGOOD.subjectCode
                                || assemblyCoupon.paySubjectCode == SubjectType.GIVEGOODS.subjectCode)
                                && assemblyCoupon.goodsId == it.goodsId)
                    }
                    it.goodsCouponList.remove(promotionKey)
                    // distinctBy keeps the first side dish for each skuId and drops later
                    // duplicates.
                    it.sideDishSelectList = it.sideDishSelectList.distinctBy { assemblySide ->
                        assemblySide.skuId
                    }.toMutableList()
                    it.sideDishSelectList.forEach { sideGoods ->
                        sideGoods.isGift = 0
                        // Example: convertRatio 2 and a part goodsPackage of 3 give goodsQty 6 and
                        // goodsPackage 6; toInt truncates a fractional quantity such as 1.5 to 1.
                        sideGoods.goodsQty =
                            sideGoods.convertRatio.multiply(it.goodsPackage.toBigDecimal())
                        sideGoods.goodsPackage = sideGoods.goodsQty.toInt()
                    }
                }
                // The sum covers coupons left after the removal above whose isJoinReceived is 0,
                // added across all parts of this item.
                val assMoney = orderGoodsItem.goodsAssemblyList.map {
                    val assCouponMoney =
                        it.goodsCouponList.filter { assCoupon -> assCoupon.isJoinReceived == 0 }
                            .map { assCoupon ->
                                assCoupon.discountAmount
                            }.sumOf { bigDecimal -> bigDecimal }
                    assCouponMoney
                }.sumOf { bigDecimal -> bigDecimal }

                // The ORDERASSEMBLY subject is reduced once for each assembly item in
                // allGoodsList.
                if (assMoney.compareTo(ZERO) != 0) {
                    params.orderModel.subjectList.find { subject ->
                        subject.paySubjectCode == SubjectType.ORDERASSEMBLY.subjectCode
                    }?.apply {
                        this.payAmount = payAmount.subtract(assMoney)
                        // Like the goods and gift subjects, the assembly subject is removed at
                        // zero or below.
                        if (this.payAmount.compareTo(ZERO) <= 0) {
                            //套餐金额清除
                            params.orderModel.subjectList.remove(this)
                            params.executePromotions.find { promotion -> promotion.payID == this.payId }
                                ?.let { promotionReq ->
                                    params.executePromotions.remove(promotionReq)
                                }
                        }
                    }
                }
            } else {
                // Plain goods scale their side dishes by their own goodsPackage rather than by an
                // assembly part's.
                orderGoodsItem.sideDishSelectList = orderGoodsItem.sideDishSelectList.distinctBy {
                    it.skuId
                }.toMutableList()
                orderGoodsItem.sideDishSelectList.forEach {
                    it.isGift = 0
                    it.goodsQty = it.convertRatio.multiply(orderGoodsItem.goodsPackage.toBigDecimal())
                    it.goodsPackage = it.goodsQty.toInt()
                }
            }
        }
        return Either.Right("success")
    }
}
