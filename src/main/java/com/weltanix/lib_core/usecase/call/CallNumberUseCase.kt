/*
 * Sends a call-number request for one order, scoped to the current store's group and org ids,
 * through the shop-center service, and returns its Either result.
 */
package com.weltanix.lib_core.usecase.call

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import javax.inject.Inject

class CallNumberUseCase @Inject constructor(service: CoreServer) :
    CoreUseCase<CallNumberParams, BaseResp>(service, null) {
    override suspend fun run(params: CallNumberParams): Either<Failure, BaseResp> {
        val map = hashMapOf(
            "groupId" to server.basicData.store().groupId,
            "orgId" to server.basicData.store().orgId,
            "orderNo" to params.orderNo
        )
        // An empty callId is left out of the request map entirely rather than sent as an empty
        // value.
        if (params.callId.isNotEmpty()) {
            map["callId"] = params.callId
        }
        return server.remoteCenterDataStore.shopCenterAuthService.callNumber(map).call()
    }
}
