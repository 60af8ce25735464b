/*
 * Fetches the call detail of one order by its number, scoped to the current store's group and org
 * ids, and returns it as a QueryOrderDetailResp inside Either.
 */
package com.weltanix.lib_core.usecase.call

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryOrderDetailResp
import javax.inject.Inject

class QueryCallDetailUseCase @Inject constructor(service: CoreServer) :
    CoreUseCase<String, QueryOrderDetailResp>(service, null) {
    override suspend fun run(params: String): Either<Failure, QueryOrderDetailResp> {
        // Unlike the list query, the request body is a map built here rather than a request object
        // supplied by the caller.
        return (server.remoteCenterDataStore.shopCenterAuthService.queryCallDetail(
                hashMapOf(
                    "groupId" to server.basicData.store().groupId,
                    "orgId" to server.basicData.store().orgId,
                    "orderNo" to params
                )
            )).call()
    }
}
