/*
 * Holds what a coupon pre-verification needs and turns it into the remote request, adding store,
 * device and operator data from the server context.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.CouponPreVerifyReq
import com.weltanix.lib_data.remote.entity.CouponVerifyGoods

/**
 * description ：预核销
 */
class CouponPreVerifyParams(val order: OrderModel, val voucherCode:String, val deviceID:String,var isPreVerification:Int = 1) {

    fun buildOnlineParams(context: CoreServer):CouponPreVerifyReq{
        return CouponPreVerifyReq(
            groupId = context.basicData.store().groupId,
            orgId = context.basicData.store().orgId,
            voucherCode = voucherCode,
            deviceInfo = deviceID,
            deviceName = context.basicData.store().deviceCode,
            operatorId = context.basicData.user().accountId,
            operatorName = context.basicData.user().userName,
            orderDetails = order.goodsList.map {
                // Each order goods line becomes one CouponVerifyGoods carrying group id, name,
                // codes, sale unit and goodsPackage; an empty goods list sends no lines.
                CouponVerifyGoods(context.basicData.store().groupId,it.goodsName,it.goodsCode,it.skuCode,it.saleUnit,it.goodsPackage)
            },
            isPreVerification = isPreVerification,
            isRelated = context.getBusinessParams(OrgBusinessParamsType.VERIFICATION_PRODUCT_MATCH,
                "1"
            )

        )
    }
}
