/*
 * Fetches OEM information for a group whose id the caller passes in, rather than reading it from
 * the stored store data.
 */
package com.weltanix.lib_core.usecase.baseinfo

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryOemResp

import javax.inject.Inject

/**
 * @description 查询OEM信息
 */
class QueryOemInfoUseCase @Inject constructor(
    server: CoreServer,
) : CoreUseCase<String, QueryOemResp>(server) {
    override suspend fun run(groupId: String): Either<Failure, QueryOemResp> {
        // The request is a plain map holding only the groupId key.
        return server.remoteCenterDataStore.shopCenterAuthService.queryOem(
            req = mapOf("groupId" to groupId)
        ).call()
    }
}
