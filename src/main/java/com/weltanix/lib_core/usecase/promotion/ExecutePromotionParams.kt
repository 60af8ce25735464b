/*
 * Turns an order and the promotions chosen for it into a PromotionReq for the promotion service.
 * Each builder first makes an order goods line for every nonzero gift of a give or add-price
 * promotion, looking up its SKU in the store's loaded goods. It then adds the order's existing
 * goods and wraps everything with the store group, execute type and member card data.
 * buildCheckReq follows the same path and also attaches the coupon pre-verification, so any change
 * to the gift mapping must be made in both builders.
 */
package com.weltanix.lib_core.usecase.promotion

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.order.asCheckReq
import com.weltanix.lib_core.model.order.asPromotionReq
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.PromotionReq
import com.weltanix.lib_data.remote.entity.transformProMotionReq

import java.math.BigDecimal

/**
 * A null executePromotion adds no gift lines and sends an empty promotion list.
 */
class ExecutePromotionParams constructor(
    val orderModel: OrderModel, var executePromotion: List<ExecutePromotion>?,
    val cardInfo: MemberCardInfo?, val couponPreVerifyResp: CouponPreVerifyResp? = null
) {
    fun buildPromotionReq(server: CoreServer): PromotionReq {
        val orderGoodsList = mutableListOf<OrderGoodsModel>()

        executePromotion?.forEach { executePromotion ->
            if (executePromotion.promotionType == PromotionType.TYPE_PROMOTION_GIVE.value ||
                executePromotion.promotionType == PromotionType.TYPE_PROMOTION_ADD_PRICE.value) {
                // compareTo is used instead of equals, so a count of 0.00 is skipped just like 0;
                // equals would treat the differing scales as unequal.
                executePromotion.gives.filter { it.giveCount.compareTo(BigDecimal.ZERO) != 0 }.forEach { bean ->
                    server.basicData.goods.firstOrNull { bean.giveTargetId == it.skuId }?.let {
                        it.asOrderGoods()?.run {
                            // toInt truncates: a giveCount of 1.5 gives goodsPackage 1, while
                            // goodsQty keeps 1.5.
                            goodsPackage = bean.giveCount.toInt()
                            goodsQty = bean.giveCount

                            // Gift items are tagged 2 and add-price items 1.
                            promotionGoodType = when (executePromotion.promotionType) {
                                PromotionType.TYPE_PROMOTION_GIVE.value -> 2
                                PromotionType.TYPE_PROMOTION_ADD_PRICE.value -> 1
                                else -> 0
                            }
                            promotionId = executePromotion.promotionId
                            orderGoodsList.add(this)
                            PosLogger.log("order", "执行促销前 当前是选的商品,加入到goods$this")
                        }
                    }
                }
            }
        }
        // Gift lines come before the order's existing goods in the list passed to asPromotionReq.
        orderGoodsList.addAll(orderModel.oldGoodsList)

        // When executeType is 1, no executed promotions are sent, even if some were chosen.
        return PromotionReq(
            server.basicData.store().groupId,
            0,
            orderModel.executeType,
            cardInfo?.transformProMotionReq(orderModel.orderTotalAmount),
            orderModel.asPromotionReq(server, orderGoodsList),
            if (1 == orderModel.executeType) emptyList() else (executePromotion ?: emptyList())
        )
    }

    /**
     * Builds the same request as buildPromotionReq, plus the coupon pre-verification as the last
     * argument, which is null when no couponPreVerifyResp was given.
     */
    fun buildCheckReq(server: CoreServer): PromotionReq {
        val orderGoodsList = mutableListOf<OrderGoodsModel>()

        executePromotion?.forEach { executePromotion ->
            if (executePromotion.promotionType == PromotionType.TYPE_PROMOTION_GIVE.value ||
                executePromotion.promotionType == PromotionType.TYPE_PROMOTION_ADD_PRICE.value) {
                executePromotion.gives.filter { it.giveCount.compareTo(BigDecimal.ZERO) != 0 }.forEach { bean ->
                    server.basicData.goods.firstOrNull { bean.giveTargetId == it.skuId }?.let {
                        it.asOrderGoods()?.run {
                            goodsPackage = bean.giveCount.toInt()
                            goodsQty = bean.giveCount
                            promotionGoodType = when (executePromotion.promotionType) {
                                PromotionType.TYPE_PROMOTION_GIVE.value -> 2
                                PromotionType.TYPE_PROMOTION_ADD_PRICE.value -> 1
                                else -> 0
                            }
                            promotionId = executePromotion.promotionId
                            orderGoodsList.add(this)
                            PosLogger.log("order", "执行促销前 当前是选的商品,加入到goods$this")
                        }
                    }
                }
            }
        }
        orderGoodsList.addAll(orderModel.oldGoodsList)

        return PromotionReq(
            server.basicData.store().groupId,
            0,
            orderModel.executeType,
            cardInfo?.transformProMotionReq(orderModel.orderTotalAmount),
            orderModel.asPromotionReq(server, orderGoodsList),
            if (1 == orderModel.executeType) emptyList() else (executePromotion ?: emptyList()),
            couponPreVerifyResp?.asCheckReq(server)
        )
    }
}
