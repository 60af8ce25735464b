/*
 * Fetches the clerk list for the current store by building the query map from groupId and orgId of
 * basicData.store(). params is never read, so any value can be passed.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryShopClerkResp
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

/**
 * 查询门店员工列表UseCase
 */
class QueryShopClerkUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<Any, QueryShopClerkResp>(server) {
    override suspend fun run(params: Any): Either<Failure, QueryShopClerkResp> {
        return (server.remoteCenterDataStore.shopCenterAuthService.queryShopClerk(HashMap<String, String>().apply {
            put("groupId", server.basicData.store().groupId)
            put("orgId", server.basicData.store().orgId)
        })).call().flatMap {
            // checkSuccess decides whether a received response becomes Left or Right; failures
            // from call() skip it.
            it.checkSuccess()
        }
    }
}
