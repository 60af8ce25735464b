/*
 * Fetches the call list by passing the caller's QueryCallListReq straight to the shop-center
 * service and returning the typed response or failure as Either.
 */
package com.weltanix.lib_core.usecase.call

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryCallListReq
import com.weltanix.lib_data.remote.entity.QueryCallListResp
import javax.inject.Inject

class QueryCallListUseCase @Inject constructor(service: CoreServer) :
    CoreUseCase<QueryCallListReq, QueryCallListResp>(service, null) {
    override suspend fun run(params: QueryCallListReq): Either<Failure, QueryCallListResp> {
        // No group or org ids are added here, so the request goes out exactly as the caller built
        // it.
        return server.remoteCenterDataStore.shopCenterAuthService.queryCallList(params).call()
    }
}
