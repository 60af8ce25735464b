/*
 * Fetches the petty cash for the current store org and the logged-in operator, and unwraps the
 * response through checkSuccess. It then copies the amount onto the in-memory user, so later reads
 * of basicData.user() see it.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryPettyCashResp
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

/**
 * 查询备用金UseCase
 */
class QueryPettyCashUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<Any, QueryPettyCashResp>(server) {
    override suspend fun run(params: Any): Either<Failure, QueryPettyCashResp> {
        return (server.remoteCenterDataStore.shopCenterAuthService.queryPettyCash(HashMap<String, String>().apply {
            put("orgId", server.basicData.store().orgId)
            put("operatorId", server.basicData.user().accountId)
        })).call().flatMap {
            it.checkSuccess()
        }.map {
            // A value of -1 leaves the cached user amount unchanged. For example, a response with
            // pettyCash 200 updates the user, while one with -1 is only returned to the caller.
            if (-1.0 != it.pettyCash.toDouble()) {
                server.basicData.user().pettyCash = it.pettyCash
            }
            return@map it
        }
    }
}
