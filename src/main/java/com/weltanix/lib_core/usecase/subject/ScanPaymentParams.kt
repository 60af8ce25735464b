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
     * The charge covers only the order's unpaid amount, not its total. clientSn is sent as
     * outTransactionId. Merchant and user numbers come from the current store and user.
     */
    fun transformScanPaymentReq(coreServer: CoreServer): ScanPaymentReq {
        return ScanPaymentReq(
            merchantNo = coreServer.basicData.store().groupId,
            subMerchantNo = coreServer.basicData.store().orgId,
            payOrderType = "ORDER",
            authCode = payCode,
            subject = "条码支付",
            goodsType = "FOOD",
            orderNo = orderModel.orderNo,
            payAmt = orderModel.orderUnPaidPayAmount,
            userNo = coreServer.basicData.user().accountId,
            goodsList = transformScanPaymentGoods(orderModel.goodsList),
            clientIp = clientIp,
            outTransactionId = clientSn
        )
    }

    private fun transformScanPaymentGoods(goods: List<OrderGoodsModel>): List<GoodScanPay> {
        val goodsList = mutableListOf<GoodScanPay>()
        // Quantities are sent as whole numbers. toInt() drops any fractional part, so 1.5 becomes
        // 1.
        goods.forEach { goodsList.add(GoodScanPay(it.goodsId, it.goodsName, it.goodsQty.toInt(), it.salesPrice)) }
        return goodsList
    }

}
