/*
 * Turns an in-memory order into an upload request and sends it to the shop center. run builds the
 * request with convertOrderToReq, marks the local order UPLOADING with the current server time,
 * then posts it, checks the response and logs the outcome. convertOrderToReq flattens the goods
 * tree into detail lines, and dealGoods fills each line with flavors, package data, pay ids and
 * promotions.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.UploadStatus
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.asUploadOrderGoodsCouponReq
import com.weltanix.lib_core.model.order.asUploadOrderGoodsReq
import com.weltanix.lib_core.model.order.asUploadReq
import com.weltanix.lib_data.remote.entity.UploadGoodsPackageReq
import com.weltanix.lib_data.remote.entity.UploadGoodsPracticeReq
import com.weltanix.lib_data.remote.entity.UploadOrderGoodsReq
import com.weltanix.lib_data.remote.entity.UploadOrderParams
import java.math.BigDecimal

/**
 * 订单上传
 */
class UploadOrderUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<OrderModel, BaseResp>(server) {

    override suspend fun run(params: OrderModel): Either<Failure, BaseResp>  {

        val orderRequest = convertOrderToReq(params)

        // The status is written before the network call and is not changed here by the result.
        server.localDataStore
            .orderDao
            .updateOrderUploadStatus(
                params.orderNo,
                UploadStatus.UPLOADING.value,
                ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss")
            )

        return server.remoteCenterDataStore.shopCenterAuthService
            .uploadOrder(orderRequest)
            .call()
            .flatMap { it.checkSuccess() }
            .apply {
                val tag = "order"
                this.fold({
                    PosLogger.log(tag, "订单上传失败:${orderRequest.toJson()}", PosLogger.LogLevel.ERROR)
                }, {
                    PosLogger.log(tag, "订单上传成功:${params.orderNo}")
                })
            }

    }
}

fun convertOrderToReq(params: OrderModel): UploadOrderParams {

    val req = params.asUploadReq()
    val details = mutableListOf<UploadOrderGoodsReq>()

    // Each goods is followed by its assembly items, each assembly item by its own side dishes, and
    // then the goods' own side dishes: goods A with assembly B (side dish C) and side dish D gives
    // A, B, C, D. Side dishes are not walked further.
    params.goodsList.forEach { g ->
        details.add(dealGoods(params, g))
        if (g.goodsAssemblyList.isNotEmpty()) {
            g.goodsAssemblyList.forEach {
                details.add(dealGoods(params, it))
                if (it.sideDishSelectList.isNotEmpty()) {
                    it.sideDishSelectList.forEach { sg ->
                        details.add(dealGoods(params, sg))
                    }
                }
            }
        }
        if (g.sideDishSelectList.isNotEmpty()) {
            g.sideDishSelectList.forEach { sg ->
                details.add(dealGoods(params, sg))
            }
        }

    }

    val payDetail = params.subjectList.map { it.asUploadReq() }

    req.detailList = details.toMutableList()
    req.payList = payDetail.toMutableList()
    return UploadOrderParams(req)
}

private fun dealGoods(
    order: OrderModel,
    detail: OrderGoodsModel,
): UploadOrderGoodsReq {

    val req = detail.asUploadOrderGoodsReq()

    // Here the flavor selections are already a typed list, so they map straight to request
    // entries.
    if (detail.practiceSelectList.isNotEmpty()) {
        req.practiceList = detail.practiceSelectList.map {
            UploadGoodsPracticeReq(
                it.practiceItemId,
                it.practiceItemName,
                it.addPriceTotal,
                it.practiceId,
                it.practiceName
            )
        }
    }

    // 处理商品套餐
    order.goodsPackageList.find { it.sequenceId == detail.sequenceId }?.let {
        // The package entry is matched by sequenceId; its member gift amount is the sum of
        // discountAmount over its coupons with the MEMBERGIFT subject code, e.g. 2.00 and 3.00
        // give 5.00, and zero when none match.
        req.packageDetail = UploadGoodsPackageReq(
            it.goodsQty,
            it.salesPrice,
            it.goodsSaleAmount,
            it.goodsDiscountAmount,
            it.goodsCouponList.filter { that -> that.paySubjectCode == SubjectType.MEMBERGIFT.subjectCode }
                .map { that -> that.discountAmount }
                .fold(BigDecimal.ZERO) { acc, item -> acc.add(item) }
        )
    }

    // 处理商品支付id
    req.payIdList = detail.goodsCouponList.map { it.payId }
    // 处理商品优惠券
    req.promotionList =
        detail.goodsCouponList.filter { it.isJoinReceived == 0 }.map {
            // Every coupon adds its payId above, but only coupons with isJoinReceived equal to 0
            // become promotions.
            it.asUploadOrderGoodsCouponReq()
        }

    return req

}
