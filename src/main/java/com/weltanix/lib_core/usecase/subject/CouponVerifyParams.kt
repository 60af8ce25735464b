/*
 * Holds an order and its consume details for final coupon verification and builds the remote
 * request from them plus store and operator data.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ConsumeDetail
import com.weltanix.lib_data.remote.entity.CouponVerifyGoods
import com.weltanix.lib_data.remote.entity.CouponVerifyReq

class CouponVerifyParams(val order: OrderModel, val list:List<ConsumeDetail>) {

    /**
     * orderNo carries the order number. The verified details in list are sent unchanged as consumeDetaiList.
     */
    fun buildOnlineParams(context: CoreServer):CouponVerifyReq{
        return CouponVerifyReq(
            groupId = context.basicData.store().groupId,
            orgId = context.basicData.store().orgId,
            empCode = context.basicData.user().accountId,
            empName = context.basicData.user().userName,
            orderNo = order.orderNo,
            consumeDetaiList = list,
            orderDetails = order.goodsList.map {
                // One CouponVerifyGoods per order goods line, built the same way as for
                // pre-verification.
                CouponVerifyGoods(context.basicData.store().groupId,it.goodsName,it.goodsCode,it.skuCode,it.saleUnit,it.goodsPackage)
            }
            )
    }
}
