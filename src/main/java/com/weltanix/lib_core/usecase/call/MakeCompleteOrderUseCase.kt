/*
 * Marks an order as made complete. It builds a request with the store's group and org ids, the
 * current user's name as actionBy, the order number and a fixed isPlatform of "0", then posts it
 * through the shop-center service and returns the response as Either.
 */
package com.weltanix.lib_core.usecase.call

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.util.ServerTimeUtil
import javax.inject.Inject

class MakeCompleteOrderUseCase @Inject constructor(service: CoreServer) :
    CoreUseCase<String, BaseResp>(service, null) {
    override suspend fun run(params: String): Either<Failure, BaseResp> {
        // The completion time comes from ServerTimeUtil rather than the device clock, and is
        // formatted by transToStringTime before it is sent.
        return (server.remoteCenterDataStore.shopCenterAuthService.makeCompleteOrder(
                hashMapOf(
                    "groupId" to server.basicData.store().groupId,
                    "orgId" to server.basicData.store().orgId,
                    "actionBy" to server.basicData.user().userName,
                    "orderNo" to params,
                    "isPlatform" to "0",
                    "makeCompleteTime" to ServerTimeUtil.getCurrentTimeMillis()
                        .transToStringTime()
                )
            )).call()
    }
}
