/*
 * Marks some or all units of a goods line as a free gift and books their value on one give-goods
 * payment subject. When the whole line is given, the line itself is flagged. When only part is
 * given, the line is shrunk and a copy holding the given units is inserted. A gift side dish is
 * then merged with the other gifts of the same sku under its parent through mergeFeed. The order's
 * goods list, side dish lists and subject list are all changed in place. After that, a goods
 * coupon for salesPrice × qty is attached to the gift line, and its discount is added to the
 * subject's payAmount.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.model.subject.createGoodsCoupon
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal
import javax.inject.Inject

class GenerateGiveSubjectUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<GiveParams, ExecutePromotion>(server, null) {
    override suspend fun run(params: GiveParams): Either<Failure, ExecutePromotion> {
        // Fails with SubjectNotExistError when basic data has no give-goods subject.
        val subject = server.basicData.subjects.find {
            SubjectType.GIVEGOODS.subjectCode == it.paySubjectCode
        } ?: return Either.Left(Failure.SubjectNotExistError)
        var orderSubject = subject.asOrderSubject() ?: return Either.Left(Failure.SubjectNotExistError)
        // Assembled goods are replaced by their components, and other lines are kept as they are.
        // This list is searched by detailId to find the parent line of a side dish.
        val flatList = params.order.goodsList.flatMap { goods ->
            val goodsList = arrayListOf<OrderGoodsModel>()
            if(goods.goodsAssemblyList.isNotEmpty()){
                goods.goodsAssemblyList.forEach {
                    goodsList.add(it)
                }
            }else{
                goodsList.add(goods)
            }
            goodsList
        }
        // A gift of the full package flags the line itself. Otherwise the line is split: with
        // goodsPackage 5 and qty 2, the original keeps 3 and a new gift line gets 2.
        var goods = when (params.qty == params.goods.goodsPackage) {
            // 赠送的是整个商品数量
            true -> {
                // The original line and its gift copy share one giveFlag, which links them.
                if (params.goods.giveFlag.isEmpty()) {
                    params.goods.giveFlag = MathUtil.getRandomSequenceID()
                }
                params.goods.isGift = 1
                if (params.goods.isAssembleGoods) {
                    params.goods.goodsAssemblyList.forEach { it.isGift = 1 }
                }
                params.goods
            }
            // 赠送的是部分商品
            false -> {
                params.goods.goodsPackage = params.goods.goodsPackage - params.qty
                if (params.goods.isWeight != 1) { //计重商品不处理
                    params.goods.goodsQty = params.goods.goodsPackage.toBigDecimal()
                }

                if (params.goods.giveFlag.isEmpty()) {
                    params.goods.giveFlag = MathUtil.getRandomSequenceID()
                }

                // Components are rescaled from the reduced package. With convertRatio 2 and
                // package 3, goodsQty is 6 and goodsPackage is 6. Their side dishes are then
                // rescaled from that component package.
                if(params.goods.isAssembleGoods){
                    params.goods.goodsAssemblyList.forEach {
                        it.goodsQty = it.convertRatio.multiply(params.goods.goodsPackage.toBigDecimal())
                        it.goodsPackage = it.goodsQty.toInt()
                        it.sideDishSelectList.forEach { sub->
                            sub.goodsQty = sub.convertRatio.multiply(it.goodsPackage.toBigDecimal())
                            sub.goodsPackage = sub.goodsQty.toInt()
                        }
                    }
                }
                params.goods.sideDishSelectList.forEach {
                    it.goodsQty = it.convertRatio.multiply(params.goods.goodsPackage.toBigDecimal())
                    it.goodsPackage = it.goodsQty.toInt()
                }

                // The copy gets a new sequenceId, so it is a separate line, but it keeps the
                // original's giveFlag.
                val newGoods = params.goods.copyGoods()
                newGoods.isGift = 1
                newGoods.sequenceId = MathUtil.getRandomSequenceID()
                newGoods.giveFlag = params.goods.giveFlag
                newGoods.goodsPackage = params.qty
                if (newGoods.isWeight != 1) { //计重商品不处理
                    newGoods.goodsQty = params.qty.toBigDecimal()
                }

                // A gift side dish goes to the front of its parent's side dish list. The parent is
                // the line whose detailId equals fixingsRelationId, and the !! throws if flatList
                // has no such line.
                if (newGoods.goodsType == GoodsType.SIDE_DISH.value) {
                    val detail =
                        flatList.find { detail -> detail.detailId == newGoods.fixingsRelationId }
                    detail!!.sideDishSelectList.add(0, newGoods)

                } else {
                    // Copied lines with side dishes get a fresh detailId. Their copied side dishes
                    // are then pointed at it, so they point at the copy and not at the original
                    // parent.
                    if (newGoods.isAssembleGoods) {
                        newGoods.goodsAssemblyList.forEach {
                            it.isGift = 1
                            it.goodsQty = it.convertRatio.multiply(newGoods.goodsPackage.toBigDecimal())
                            it.goodsPackage = it.goodsQty.toInt()
                            if(it.sideDishSelectList.isNotEmpty()){
                                it.detailId = MathUtil.getRandomPayID()
                                it.sideDishSelectList.forEach { detail->
                                    detail.fixingsRelationId = it.detailId
                                    detail.goodsQty = detail.convertRatio.multiply(it.goodsPackage.toBigDecimal())
                                    detail.goodsPackage = detail.goodsQty.toInt()
                                }
                            }
                        }
                    } else {
                        if(newGoods.sideDishSelectList.isNotEmpty()){
                            newGoods.detailId = MathUtil.getRandomPayID()
                            newGoods.sideDishSelectList.forEach {
                                it.fixingsRelationId = newGoods.detailId
                                it.goodsQty = it.convertRatio.multiply(newGoods.goodsPackage.toBigDecimal())
                                it.goodsPackage = it.goodsQty.toInt()
                            }
                        }
                    }
                    params.order.goodsList.add(0, newGoods)
                }
                newGoods
            }
        }
        // Whether given whole or split, a side dish gift is replaced by the merged line from
        // mergeFeed, so the coupon below goes on that merged line.
        goods = when (goods.goodsType == GoodsType.SIDE_DISH.value) {
            true -> {
                val detail =
                    flatList.find { detail -> detail.detailId == goods.fixingsRelationId }
                mergeFeed(detail!!,params.order, goods.skuId)
            }
            false -> {
                goods
            }
        }

        // All gifts share one give-goods subject on the order. It is looked up only after
        // mergeFeed, which may have removed it. In that case the fresh subject is added.
        val s = params.order.subjectList.find { subject ->
            SubjectType.GIVEGOODS.subjectCode == subject.paySubjectCode
        }

        if (s == null) {
            params.order.subjectList.add(orderSubject)
        }else{
            orderSubject = s
        }

        // For example, salesPrice 12 × goodsQty 2 gives a coupon amount of 24.
        val amount = goods.salesPrice * goods.goodsQty

        val couponModel = orderSubject.createGoodsCoupon(
            amount = amount,
            num = goods.goodsQty,
            goodsID = goods.skuId,
            goodsName = goods.goodsName
        )
        goods.goodsCouponList.add(couponModel)

        // The subject's payAmount adds up the coupon discounts of every gift booked on it.
        orderSubject.payAmount = orderSubject.payAmount.add(couponModel.discountAmount)
        goods.giveGoodsReson = params.reason

        return Either.Right(
            ExecutePromotion(
                promotionId = orderSubject.orderPayKey,
                promotionName = orderSubject.paySubjectName,
                promotionCode = orderSubject.paySubjectCode,
                promotionType = PromotionType.TYPE_PROMOTION_PAY.value,
                ruleEngineId = orderSubject.paySubjectGroupCode,
                promotionAmount = orderSubject.payAmount,
                payID = orderSubject.payId,
            )
        )
    }

    /**
     * Merges the gift side dishes of [skuId] and returns their line; other skus' gift lines keep their coupons.
     */
    private fun mergeFeed(detail: OrderGoodsModel, order: OrderModel, skuId: String): OrderGoodsModel {
        // Groups by sku then by isGift, so the gift group of skuId is merged once and the other
        // groups stay as they are.
        val groupedData = detail.sideDishSelectList.groupBy { it.skuId }

        // Holds the rebuilt side dish list that replaces the parent's list at the end.
        val models = arrayListOf<OrderGoodsModel>()
        // If no gift of skuId is found, a blank OrderGoodsModel is returned.
        var g = OrderGoodsModel()
        groupedData.forEach { (_, list) ->
            val list1 = list.groupBy { feed -> feed.isGift }
            loop@ for (entry1 in list1) {
                loop1@ for (feed in entry1.value) {
                    // Each group holds one sku and one isGift value. So the first feed that passes
                    // this check means the whole group is the gift group of skuId.
                    if (feed.isGift == 0 || feed.skuId != skuId) {
                        continue@loop1
                    }
                    //统计已有的赠菜优惠金额
                    var oldDiscountAmount = BigDecimal.ZERO
                    entry1.value.flatMap { it.goodsCouponList }.forEach {
                        if (it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode) {
                            oldDiscountAmount += it.discountAmount
                        }
                    }

                    // The give-goods discount already booked for this group is taken off the
                    // order's subject before the coupons are cleared. This way the caller's new
                    // coupon for the merged quantity is not counted twice. The subject is removed
                    // once its payAmount drops to zero or below.
                    if (oldDiscountAmount.compareTo(BigDecimal.ZERO) != 0) {
                        val s = order.subjectList.find { orderSubject ->
                            SubjectType.GIVEGOODS.subjectCode == orderSubject.paySubjectCode
                        }
                        s?.let {
                            it.payAmount -= oldDiscountAmount
                            if (s.payAmount <= BigDecimal.ZERO) {
                                order.subjectList.remove(s)
                            }
                        }
                    }
                    entry1.value.forEach { it.goodsCouponList.clear() }
                    // The merged line copies the first gift line. Packages 1 and 2 give
                    // goodsPackage 3 and goodsQty 3.
                    g = entry1.value[0].copyGoods()
                    var package1 = 0
                    entry1.value.forEach { package1 += it.goodsPackage }
                    g.goodsPackage = package1
                    g.goodsQty = g.goodsPackage.toBigDecimal()
                    models.add(g)
                    // Skips the addAll below, so the separate gift lines are dropped in favour of
                    // the merged one.
                    continue@loop
                }
                // Groups that are not gifts of skuId are kept unchanged, coupons included.
                models.addAll(entry1.value)
            }
        }
        // The new list is ordered by each sku's first appearance, then by isGift group within that
        // sku.
        detail.sideDishSelectList.clear()
        detail.sideDishSelectList.addAll(models)

        return g
    }
}
