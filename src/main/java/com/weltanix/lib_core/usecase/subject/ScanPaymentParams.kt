/*
 * Builds the request body for a barcode scan charge from an order, the client's IP and serial
 * number, and an optional pay code. transformScanPaymentReq reads the store and user from
 * CoreServer each time it is called, so both must be loaded before then. It fills goodsDetails
 * through transformScanPaymentGoods.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.GoodScanPay
import com.weltanix.lib_data.remote.entity.ScanPaymentReq

class ScanPaymentParams(
    val orderModel: OrderModel,
    val clientIp: String,
    val payCode: String? = null,
    val clientSn: String
) {

    /**
     * The charge covers only the order's unpaid amount, not its total. groupId, orgId and operator
     * come from the current store and user.
     */
    fun transformScanPaymentReq(coreServer: CoreServer): ScanPaymentReq {
        return ScanPaymentReq(
            groupId = coreServer.basicData.store().groupId,
            orgId = coreServer.basicData.store().orgId,
            orderType = "ORDER",
            payCode = payCode,
            subject = "条码支付",
            businessType = "FOOD",
            orderNo = orderModel.orderNo,
            totalAmount = orderModel.orderUnPaidPayAmount,
            operator = coreServer.basicData.user().accountId,
            goodsDetails = transformScanPaymentGoods(orderModel.goodsList),
            clientIp = clientIp,
            clientSn = clientSn
        )
    }

    /**
     * Maps order lines one to one and keeps their order. An empty goods list gives an empty
     * goodsDetails list.
     */
    private fun transformScanPaymentGoods(goods: List<OrderGoodsModel>): List<GoodScanPay> {
        val goodsList = mutableListOf<GoodScanPay>()
        // goodsQty is converted with toInt, so the request carries whole-number quantities, while
        // salesPrice is passed as it is.
        goods.forEach { goodsList.add(GoodScanPay(it.goodsId, it.goodsName, it.goodsQty.toInt(), it.salesPrice)) }
        return goodsList
    }

}
