/*
 * Builds the upload request for one settled order from the local database and sends it to the shop
 * center. The order row supplies the header. Package and goods rows become detail lines with
 * flavor and package data. Coupon rows are attached to the matching details, and payment subject
 * rows become the pay list. The stored order's isRepair flag picks the hotfix or the normal upload
 * endpoint, and each path writes the local upload status with the current server time; the
 * isRepair argument only picks the log wording.
 */
package com.weltanix.lib_core.usecase.order

import com.google.gson.reflect.TypeToken
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.UploadStatus
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.lib_core.model.order.asUploadOrderGoodsCouponReq
import com.weltanix.lib_core.model.order.asUploadOrderGoodsReq
import com.weltanix.lib_core.model.order.asUploadReq
import com.weltanix.lib_data.remote.entity.UploadGoodsPackageReq
import com.weltanix.lib_data.remote.entity.UploadGoodsPracticeReq
import com.weltanix.lib_data.remote.entity.UploadOrderGoodsReq
import com.weltanix.lib_data.remote.entity.UploadOrderParams
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.lib_data.util.checkSuccess

/**
 * 定时上传已结账订单
 */
fun uploadOrder(
    service: CoreServer,
    orderNo: String,
    isRepair: Boolean = false
) {

    // Returns null when no row exists for the number; a null order fails the status check below,
    // so nothing is sent.
    val orderEntity = service.localDataStore.orderDao.queryOrder(orderNo)

    if (orderEntity?.orderStatus == OrderStatus.SETTLED.value) {
        if (orderEntity.orderNo.isEmpty()) return

        //订单
        val orderReq = orderEntity.asUploadReq()
        //套餐实体
        val orderGoodsPackageList =
            service.localDataStore.orderGoodsDao.queryOrderPackage(orderNo)
        //商品
        val orderGoodsList = service.localDataStore.orderGoodsDao.queryOrderGoodsList(orderNo)
        // Detail lines go in this order: at most one package header line first, then one line per
        // goods row; coupons are attached to these same objects later.
        val detailList = arrayListOf<UploadOrderGoodsReq>()

        //套餐本身
        orderGoodsPackageList
            .firstOrNull {it.relationGoodsDetailId == null }
            ?.let {
                // Only the first package row without a relationGoodsDetailId is treated as the
                // package itself; any further such rows are ignored.
                detailList.add(it.asUploadOrderGoodsReq())
            }

        //重新创建 商品列表
        val orderGoodsDetailList = orderGoodsList
            .map {
                // Each goods row becomes a detail line; a package row whose relationGoodsDetailId
                // equals the row's detailId adds package data, with its numbers passed through
                // toString() to build BigDecimal values.
                it.asUploadOrderGoodsReq().apply {
                    //口味
                    if (it.practiceSelectList.isNotEmpty()) {
                        // Flavors are stored as a JSON string, so a TypeToken is needed to keep
                        // the generic element type when Gson parses the list.
                        val type = object : TypeToken<List<PracticeModel>>() {}.type
                        val practiceList = JsonUtil.gson.fromJson<List<PracticeModel>>(it.practiceSelectList, type)
                        this.practiceList = practiceList.map {
                            UploadGoodsPracticeReq(
                                it.practiceItemId,
                                it.practiceItemName,
                                it.addPriceTotal,
                                it.practiceId,
                                it.practiceName
                            )
                        }
                    }
                    //套餐商品明细
                    orderGoodsPackageList
                        .firstOrNull {p -> p.relationGoodsDetailId == it.detailId }
                        ?.let { pg ->
                            this.packageDetail =
                                UploadGoodsPackageReq(
                                    pg.goodsQty.toString().toBigDecimal(),
                                    pg.salesPrice.toString().toBigDecimal(),
                                    pg.goodsSaleAmount.toString().toBigDecimal(),
                                    pg.goodsDiscountAmount.toString().toBigDecimal(),
                                    pg.memberGiveAmount.toString().toBigDecimal()
                                )
                        }
                }
            }

        detailList.addAll(orderGoodsDetailList)

        //优惠券
        val promotionList = service.localDataStore.orderGoodsCouponDao.queryGoodsCoupons(orderNo)?.groupBy { it.detailId }
        // Coupons are grouped by detailId and attached to the first detail line with that id; a
        // group with no matching line is dropped. Every coupon contributes its payId, but only
        // those with isJoinReceived equal to 0 become promotion entries, so a line with coupons
        // flagged 0 and 1 gets two pay ids and one promotion.
        promotionList?.forEach { (t, u) ->
            detailList.firstOrNull { it.detailId == t }
                ?.apply {
                    this.payIdList = u.map { c -> c.payId }
                    this.promotionList =
                        u.filter { f -> f.isJoinReceived == 0 }
                            .map { it.asUploadOrderGoodsCouponReq() }
                }
        }

        val orderPayList =
            service.localDataStore.orderSubjectDao.queryOrderSubjectList(orderNo)?.map {
                it.asUploadReq()
            }

        orderReq.detailList = detailList.toMutableList()
        // A null pay subject query result is sent as an empty list.
        orderReq.payList = orderPayList?.toMutableList() ?: mutableListOf()

        val params = UploadOrderParams(orderReq)

        // On the hotfix path a failed call leaves the order marked UPLOADING and a successful one
        // marks it UPLOADED; the normal path marks it UPLOADING before the call and does not act
        // on the result.
        if (orderEntity.isRepair) {
            service.remoteCenterDataStore.shopCenterAuthService
                .hotfixOrder(params)
                .call()
                .flatMap { it.checkSuccess() }
                .fold({

                    service.localDataStore.orderDao.updateOrderUploadStatus(
                        orderNo,
                        UploadStatus.UPLOADING.value,
                        ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss"
                        )
                    )
                }, {
                    service.localDataStore.orderDao.updateOrderUploadStatus(
                        orderNo,
                        UploadStatus.UPLOADED.value,
                        ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss"
                        )
                    )
                })
        }else {
            service.localDataStore.orderDao.updateOrderUploadStatus(
                orderNo,
                UploadStatus.UPLOADING.value,
                ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss"
                )
            )
            service.remoteCenterDataStore.shopCenterAuthService
                .uploadOrder(params)
                .call()
                .flatMap { it.checkSuccess() }
        }


        // The log is written after the request, whatever its outcome.
        if (isRepair) {
            PosLogger.log("order", "修复订单参数${params.toJson()}")
        }else {
            PosLogger.log("order", "补传订单参数${params.toJson()}")
        }
    }
}
