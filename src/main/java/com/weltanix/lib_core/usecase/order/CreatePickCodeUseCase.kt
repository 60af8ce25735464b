/*
 * Makes sure an order has a delivery number and then a pickup code. When deliveryNumber is empty,
 * it asks the shop-center service for a code for the current store's group and org. If that call
 * fails, settled orders fall back to the device code plus a serial. createSerialNo then derives
 * pickupCode. The result is always Right(""), so the outcome shows only in the changed OrderModel.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.GetShopPickUpCodeReq

import javax.inject.Inject

/**
 * 创建取货号
 */
class CreatePickCodeUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<OrderModel, String>(server) {
    override suspend fun run(params: OrderModel): Either<Failure, String> {
        if (params.deliveryNumber.isEmpty()) {
            (server.remoteCenterDataStore.shopCenterAuthService.getShopPickCode(
                    GetShopPickUpCodeReq(
                        server.basicData.store().groupId, server.basicData.store().orgId
                    )
                )).call().fold({ fail ->
                if (params.orderStatus == OrderStatus.SETTLED) {
                    // 设备编号 + 三位流水号
                    val orderNo = if (params.serialNo >= 1000) params.serialNo - 1000 else params.serialNo
                    params.deliveryNumber = String.format(
                        "%s%s",
                        server.basicData.store().deviceCode,
                        String.format("%03d", orderNo)
                    )
                }
                fail
            }, {
                params.deliveryNumber = it.pickupCode
                it
            })
            createSerialNo(server, params)
        }
        return Either.Right("")
    }
}
