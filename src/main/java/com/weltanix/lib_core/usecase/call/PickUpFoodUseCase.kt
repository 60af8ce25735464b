/*
 * Reports that an order's food was picked up by sending the store's group and org ids with the
 * order number to the shop-center service, and returns the response as Either.
 */
package com.weltanix.lib_core.usecase.call

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import javax.inject.Inject

class PickUpFoodUseCase @Inject constructor(service: CoreServer) :
    CoreUseCase<String, BaseResp>(service, null) {
    override suspend fun run(params: String): Either<Failure, BaseResp> {
        // The params string is the order number, and nothing here checks it for emptiness.
        return (server.remoteCenterDataStore.shopCenterAuthService.pickUpFood(
                hashMapOf(
                    "groupId" to server.basicData.store().groupId,
                    "orgId" to server.basicData.store().orgId,
                    "orderNo" to params
                )
            )).call()
    }
}
