/*
 * Rebuilds an order's promotion payment subjects and goods list from a promotion calculation
 * response. `run` first removes earlier promotion subjects and coupons, then sorts selectable
 * promotions into the response. If the response has calculated results, it adds one
 * `OrderSubjectModel` per result and rebuilds `goodsList` from the response goods.
 * `addGoodCouponModel` and `createSubjectCoupon` then attach per-goods coupons by looking up those
 * subjects by `promotionId`, so subjects must be added before goods are rebuilt. The instance
 * field `lastPayKeyMillis` persists across calls and keeps pay keys distinct.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.order.OrderSubjectModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.model.subject.createGoodsCoupon
import com.weltanix.lib_core.util.AverageUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.PromotionGoodExecute
import com.weltanix.lib_data.remote.entity.PromotionGoodsResp
import com.weltanix.lib_data.util.ServerTimeUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * 根据促销重新生成支付科目、更新赠品订单商品等
 */
class GeneratePromotionSubjectUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<GeneratePromotionSubjectParams, GeneratePromotionResponse>(server) {

    /**
     * Last millisecond used to build an `orderPayKey`, kept on the instance so each new key moves
     * forward. For example, two subjects created in the same millisecond 1000 get 1000 and 1001.
     */
    private var lastPayKeyMillis = 0L

    /**
     * Both exits return `Either.Right`. The order in `params` is changed in place, while the
     * response only collects the selectable and executed promotions.
     */
    override suspend fun run(params: GeneratePromotionSubjectParams): Either<Failure, GeneratePromotionResponse> {
        val response = GeneratePromotionResponse()

        val orderModel = params.orderModel
        val memberCardInfo = params.memberCardInfo
        val promotionResp = params.promotionResp

        // Drops subjects left by an earlier run whose type `PromotionType.hasPromotionActivity`
        // accepts, so re-running does not duplicate them. Removing through the iterator avoids a
        // concurrent modification error.
        orderModel.subjectList.iterator().run {
            while (this.hasNext()) {
                val next = this.next()
                if (PromotionType.hasPromotionActivity(next.promotionType)) {
                    this.remove()
                }
            }
        }

        // 清空oldGoodList商品及其组合子商品上的优惠券
        orderModel.oldGoodsList.forEach {
            // When `calrResults` is null these same objects go straight back into `goodsList`, so
            // they return without earlier coupons.
            it.goodsCouponList.clear()
            it.goodsAssemblyList.forEach { au ->
                au.goodsCouponList.clear()
            }
        }


        //可选择的促销放入choosePromotion返回
        val optionResults = promotionResp.optionResults

        if (optionResults != null) {
            // Give and add-price promotions are left out here; they are handled by
            // `filterPromotionGiveAndPrice` below, which also checks their gifts against basic
            // data.
            val resultList = optionResults.filter {
                it.promotionType != PromotionType.TYPE_PROMOTION_GIVE.value && it.promotionType != PromotionType.TYPE_PROMOTION_ADD_PRICE.value
            }

            resultList.forEach { promotion ->
                if (promotion.coupons.isNullOrEmpty()) {
                    // A promotion without coupons is offered as it is.
                    response.choosePromotion.add(promotion)
                } else {
                    // 每张券拆分为一个单独的促销
                    promotion.coupons?.forEach { coupon ->
                        val executePromotion =
                            JsonUtil.gson.fromJson<ExecutePromotion>(promotion.toJson(), ExecutePromotion::class.java)
                        executePromotion.coupons = listOf(coupon)
                        response.choosePromotion.add(executePromotion)
                    }
                }
            }

            // `needChose` is false, so option gifts go into `choosePromotion` only, not
            // `chooseDialogPromotion`.
            filterPromotionGiveAndPrice(false, optionResults, response)
        }
        runCatching {
            // Wrapped in `runCatching` so a logging or serialisation error cannot abort payment
            // generation.
            PosLogger.log("orderPay", "执行促销生成支付科目，订单goodList:${orderModel.goodsList.size.toJson()},oldGoodList${orderModel.oldGoodsList.toJson()}")
        }

        // Without calculated results no promotion applies. The goods are restored from
        // `oldGoodsList` and that list is emptied, and the subjects removed above are not
        // re-added.
        if (promotionResp.calrResults == null) {
            orderModel.goodsList.clear()
            orderModel.goodsList.addAll(orderModel.oldGoodsList)
            orderModel.oldGoodsList.clear()

            return Either.Right(response)
        } else {
            val calResult = promotionResp.calrResults
            calResult?.forEach { promotion ->
                when (promotion.promotionType) {
                    1006, 1008 -> {
                        // For types 1006 and 1008 with no give count, no subject is created. The
                        // promotion is passed with `needChose` true, so it lands in both choose
                        // lists if any gift survives the basic-data check.
                        if (promotion.hasGiveCount <= BigDecimal.ZERO) {
                            //无赠送数量时作为待选促销返回
                            filterPromotionGiveAndPrice(true, listOf(promotion), response)
                        } else {
                            val subject = createPromotionSubject(
                                promotion,
                                orderModel,
                                memberCardInfo,
                                SubjectType.ORDERMARKET,
                                SubjectGroupType.billDiscount
                            )

                            // `payID` ties the executed promotion back to its subject. Every
                            // branch below sets it the same way and differs only in the subject
                            // type and group passed.
                            promotion.payID = subject.payId

                            orderModel.subjectList.add(subject)
                            response.alreadyExecutePromotion.add(promotion)
                        }
                    }

                    // The branches that follow repeat the same pattern; only the `SubjectType` and
                    // `SubjectGroupType` arguments change.
                    3001 -> {
                        val subject = createPromotionSubject(
                            promotion,
                            orderModel,
                            memberCardInfo,
                            SubjectType.MEMBERDISCOUNT,
                            SubjectGroupType.membershipCard
                        )
                        promotion.payID = subject.payId
                        orderModel.subjectList.add(subject)
                        response.alreadyExecutePromotion.add(promotion)
                    }

                    3002 -> {
                        val subject = createPromotionSubject(
                            promotion,
                            orderModel,
                            memberCardInfo,
                            SubjectType.MEMBERMARKET,
                            SubjectGroupType.membershipCard
                        )
                        promotion.payID = subject.payId

                        orderModel.subjectList.add(subject)
                        response.alreadyExecutePromotion.add(promotion)
                    }

                    2001,
                    2002,
                    2003,
                    2004 -> {
                        val subject = createPromotionSubject(
                            promotion,
                            orderModel,
                            memberCardInfo,
                            SubjectType.COUPON,
                            SubjectGroupType.coupon
                        )

                        promotion.payID = subject.payId

                        orderModel.subjectList.add(subject)
                        response.alreadyExecutePromotion.add(promotion)
                    }

                    4001, 4002 -> {
                        val subject = createPromotionSubject(
                            promotion,
                            orderModel,
                            memberCardInfo,
                            SubjectType.MEMBER_RIGHT,
                            SubjectGroupType.membershipCard
                        )

                        promotion.payID = subject.payId

                        orderModel.subjectList.add(subject)
                        response.alreadyExecutePromotion.add(promotion)
                    }

                    //优先购
                    PromotionType.TYPE_PROMOTION_PREFERENTIAL_PAY.value -> {
                        // For this type `createPromotionSubject` also fills `overAmount` when the
                        // coupon is really received.
                        val subject = createPromotionSubject(
                            promotion,
                            orderModel,
                            memberCardInfo,
                            SubjectType.PREFERENTIAL_PAY,
                            SubjectGroupType.coupon
                        )

                        promotion.payID = subject.payId

                        orderModel.subjectList.add(subject)
                        response.alreadyExecutePromotion.add(promotion)
                    }

                    else -> {
                        // Any type not listed is treated like 1006/1008 with a positive give
                        // count: an order-market subject in the bill-discount group.
                        val subject = createPromotionSubject(
                            promotion,
                            orderModel,
                            memberCardInfo,
                            SubjectType.ORDERMARKET,
                            SubjectGroupType.billDiscount
                        )

                        promotion.payID = subject.payId

                        orderModel.subjectList.add(subject)
                        response.alreadyExecutePromotion.add(promotion)
                    }
                }
            }


            // This is the same list object as `oldGoodsList`, not a copy; it is used to find the
            // original item by `sequenceId`.
            val rebootGoodsList = orderModel.oldGoodsList
            val newGoodList = mutableListOf<OrderGoodsModel>()
            //保留带有第三方券的原商品
            newGoodList.addAll(orderModel.oldGoodsList.filter { it.thirdCoupon != null })
            // `compareTo` is used so a zero with any scale, such as 0.00, counts as zero, which
            // BigDecimal `equals` would not do.
            promotionResp.order.goods.filter {
                it.buyCount.compareTo(BigDecimal.ZERO) != 0 && it.goodsType != 3
            }.forEach { promotionGood ->
                var orderGoods: OrderGoodsModel? = null
                // Types 1 and 2 are built fresh from basic data by `skuId`. A single execute
                // history is made from the item's promotion amount and id (empty if null), so
                // coupons are always attempted for them. A sku missing from basic data leaves
                // `orderGoods` null and the item is dropped.
                if (promotionGood.goodsType == 2 || promotionGood.goodsType == 1) {
                    val executeHistory = mutableListOf<PromotionGoodExecute>()
                    val promotionAmount =
                        PromotionGoodExecute((promotionGood.promotionAmount), promotionGood.promotionId ?: "")
                    executeHistory.add(promotionAmount)
                    promotionGood.executeHistorys = executeHistory

                    //根据基础资料中的商品生成订单商品
                    val goods = server.basicData.goods.find { model -> model.skuId == promotionGood.skuId }
                    goods?.asOrderGoods()?.let {
                        it.goodsQty = promotionGood.buyCount
                        // The quantity is rounded up to one decimal and then truncated. For
                        // example, 2.34 becomes 2.4 and then 2, while 2.96 becomes 3.0 and then 3.
                        it.goodsPackage = it.goodsQty.setScale(1, RoundingMode.UP).toInt()

                        it.promotionGoodType = promotionGood.goodsType
                        orderGoods = it
                    }
                } else {
                    // Other types copy the original item whose `sequenceId` equals `extInfo`; with
                    // no match the item is dropped.
                    orderGoods = rebootGoodsList.find { it.sequenceId == promotionGood.extInfo }?.copyGoods()
                    orderGoods?.let {
                        it.goodsQty = promotionGood.buyCount
                        it.goodsPackage = it.goodsQty.setScale(1, RoundingMode.UP).toInt()

                        if (it.isAssembleGoods) {
                            it.goodsAssemblyList.forEach { au ->
                                au.goodsQty = au.convertRatio.multiply(it.goodsPackage.toBigDecimal())
                                au.goodsPackage = au.goodsQty.toInt()

                                if (au.sideDishSelectList.isNotEmpty()) {
                                    au.sideDishSelectList.forEach { aij ->
                                        aij.goodsQty = aij.convertRatio.multiply(au.goodsPackage.toBigDecimal())
                                        aij.goodsPackage = aij.goodsQty.toInt()
                                    }
                                }
                            }
                        }

                        if (it.sideDishSelectList.isNotEmpty()) {
                            it.sideDishSelectList.forEach { aij ->
                                aij.goodsQty = aij.convertRatio.multiply(it.goodsPackage.toBigDecimal())
                                aij.goodsPackage = aij.goodsQty.toInt()
                            }
                        }

                        // Copied items get a fresh server timestamp.
                        it.timeMillis = ServerTimeUtil.getCurrentTimeMillis().toString()
                    }
                }

                if (orderGoods != null) {
                    //存在促销执行记录时，生成商品上的优惠券
                    val goods = orderGoods!!
                    if (!promotionGood.executeHistorys.isNullOrEmpty()) {
                        // `calrResults` is non-null in this branch. `subjectList` already holds
                        // the subjects added above, which `createSubjectCoupon` needs in order to
                        // match by `promotionId`.
                        addGoodCouponModel(goods, promotionGood, orderModel.subjectList, promotionResp.calrResults!!)
                    }
                    newGoodList.add(orderGoods!!)
                }
            }

            //重新给订单赋值
            orderModel.goodsList.clear()
            orderModel.goodsList.addAll(newGoodList)
            // Runs after `goodsList` is replaced, so it sees the rebuilt goods.
            AverageUtil.updatePackageGoods(server, orderModel)

            return Either.Right(response)
        }
    }

    /**
     * 筛选赠品与加价购促销，剔除基础资料中不存在的赠品
     * */
    private fun filterPromotionGiveAndPrice(
        needChose: Boolean,
        promotionList: List<ExecutePromotion>,
        giftDishesResponse: GeneratePromotionResponse
    ) {
        // Promotions of other types are ignored.
        val giveList = promotionList.filter {
            it.promotionType == PromotionType.TYPE_PROMOTION_GIVE.value ||
                    it.promotionType == PromotionType.TYPE_PROMOTION_ADD_PRICE.value
        }

        giveList.forEach { executePromotion ->
            val gives = executePromotion.gives.toMutableList()

            // The filtering works on a copy, so a promotion's `gives` is replaced only when at
            // least one gift still matches a basic-data `skuId`.
            val itr = gives.iterator()
            while (itr.hasNext()) {
                val give = itr.next()
                val goods = server.basicData.goods.find { it.skuId == give.giveTargetId }
                if (goods == null) {
                    itr.remove()
                }
            }

            // A promotion whose gifts are all missing from basic data is offered nowhere.
            if (gives.isNotEmpty()) {
                executePromotion.gives = gives
                giftDishesResponse.choosePromotion.add(executePromotion)

                if (needChose) {
                    giftDishesResponse.chooseDialogPromotion.add(executePromotion)
                }
            }
        }
    }

    /**
     * 给商品添加优惠券subjectCoupon
     * 同时给配菜（组合商品则为各子商品的配菜）生成优惠券
     */
    private fun addGoodCouponModel(
        goods: OrderGoodsModel,
        promotionGood: PromotionGoodsResp,
        subjectList: MutableList<OrderSubjectModel>,
        result: List<ExecutePromotion>
    ) {
        // The main item's coupons are created first; side-dish coupons follow only when the
        // response lists `jardinieres`.
        createSubjectCoupon(goods, promotionGood, subjectList, result)
        if (!promotionGood.jardinieres.isNullOrEmpty()) {
            // For assembly goods the side dishes of all sub-items are flattened into one list.
            val sides = if (goods.isAssembleGoods) {
                goods.goodsAssemblyList.map { it.sideDishSelectList }.flatten()
            } else {
                goods.sideDishSelectList
            }
            sides.forEach { side ->
                val promotionItem = promotionGood.jardinieres?.find { side.skuId == it.skuId }
                // A side dish with no response entry of the same `skuId` gets no coupon.
                if (promotionItem != null) {
                    createSubjectCoupon(side, promotionItem, subjectList, result)
                }
            }
        }
    }

    /**
     * 创建OrderSubjectCoupon加入到goods中
     */
    private fun createSubjectCoupon(
        goods: OrderGoodsModel,
        promotionGood: PromotionGoodsResp,
        subjectList: MutableList<OrderSubjectModel>,
        result: List<ExecutePromotion>
    ) {
        // A history entry yields a coupon only if a subject and a calculated promotion share its
        // `promotionId` and its amount is non-zero; otherwise it is skipped. Only the first
        // matching subject is used.
        promotionGood.executeHistorys?.forEach {
            val subject = subjectList.find { subject -> it.promotionId == subject.promotionId }
            val execute = result.find { promotion -> it.promotionId == promotion.promotionId }
            if (execute != null && subject != null && it.promotionAmount.compareTo(BigDecimal.ZERO) != 0) {
                //创建subjectCoupon
                val subjectCoupon = subject.createGoodsCoupon(
                    it.promotionAmount,
                    goods.goodsQty,
                    goods.skuId,
                    goods.goodsName
                )

                //真实领券时重新计算实收金额与优惠金额
                if (subject.isJoinReceived == 1) {
                    // A missing received amount counts as zero. For example, a discount of 10 with
                    // 6 received gives a pay discount of 4.
                    subjectCoupon.actualReceiptAmount = it.couponActualReceiptAmount ?: BigDecimal.ZERO
                    subjectCoupon.payDiscountAmount =
                        (subjectCoupon.discountAmount.subtract(subjectCoupon.actualReceiptAmount))
                }
                goods.goodsCouponList.add(subjectCoupon)
            }
        }
    }

    /**
     * Builds the order payment subject for one executed promotion. The basic-data subject with the
     * type's code is used if present; otherwise a new one is made, marked as physical evidence
     * only in the coupon group.
     */
    private fun createPromotionSubject(
        promotion: ExecutePromotion,
        orderModel: OrderModel,
        memberCardInfo: MemberCardInfo?,
        subjectType: SubjectType,
        subjectGroupType: SubjectGroupType,
    ): OrderSubjectModel {
        // 基础资料中没有对应科目时按科目类型新建
        val subject = server.basicData.subjects
            .find { it.paySubjectCode == subjectType.subjectCode }
            ?: SubjectModel(
                paySubjectGroupName = subjectGroupType.groupName,
                paySubjectGroupCode = subjectGroupType.groupCode,
                paySubjectCode = subjectType.subjectCode,
                paySubjectName = subjectType.subjectName,
                isPhysicalEvidence = if (subjectGroupType.groupCode == SubjectGroupType.coupon.groupCode) 1 else 0
            )

        val orderSubject = subject.asOrderSubject()
        orderSubject.payOrderNo = orderModel.orderNo
        // The key is the order number followed by the current time as HHmmssSSS, e.g. an order
        // number plus "153045123"; the time is advanced by a millisecond when needed so keys differ.
        val payKeyMillis = maxOf(Calendar.getInstance().timeInMillis, lastPayKeyMillis + 1)
        lastPayKeyMillis = payKeyMillis
        orderSubject.orderPayKey = orderModel.orderNo + SimpleDateFormat("HHmmssSSS", Locale.getDefault()).format(
            Calendar.getInstance().apply { timeInMillis = payKeyMillis }.time
        )
        orderSubject.orderNo = orderModel.orderNo
        orderSubject.promotionName = promotion.promotionName
        orderSubject.payAmount = promotion.promotionAmount
        orderSubject.promotionType = promotion.promotionType
        orderSubject.promotionId = promotion.promotionId
        orderSubject.memberCardId = memberCardInfo?.cardId ?: ""
        orderSubject.memberCardNo = memberCardInfo?.cardNo ?: ""

        orderSubject.payStatus = 2
        orderSubject.type = 1

        // Applies only when the subject's `isJoinReceived` is 1, as carried over from the subject.
        // It also requires non-null coupons; the first coupon's id becomes `couponCodes`.
        if (subjectGroupType.groupCode == SubjectGroupType.coupon.groupCode
            && orderSubject.isJoinReceived == 1
        ) {
            promotion.coupons?.also {
                orderSubject.actualReceiptAmount = promotion.couponActualReceiptAmount
                orderSubject.payDiscountAmount =
                    (orderSubject.payAmount.subtract(orderSubject.actualReceiptAmount))
                orderSubject.couponCodes = it[0].couponId
            }
        }

        if (promotion.promotionType == PromotionType.TYPE_PROMOTION_PREFERENTIAL_PAY.value
            && orderSubject.isJoinReceived == 1
        ) {

            orderSubject.actualReceiptAmount = promotion.couponActualReceiptAmount

            //判断是否存在超出部分
            val ruleAmount = promotion.ruleValue.multiply(promotion.hasGiveCount)
            // The rule value times the give count is compared with the promotion amount. For
            // example, 5 × 3 = 15 against 12 sets `overAmount` to 3; if the product is 12 or less,
            // `overAmount` is not set.
            if (ruleAmount > promotion.promotionAmount) {
                orderSubject.overAmount = ruleAmount.subtract(promotion.promotionAmount)
            }

            orderSubject.payDiscountAmount = (orderSubject.payAmount.subtract(orderSubject.actualReceiptAmount))
        }

        //促销是否真实领券
        promotion.isJoinReceived = orderSubject.isJoinReceived
        return orderSubject
    }
}
