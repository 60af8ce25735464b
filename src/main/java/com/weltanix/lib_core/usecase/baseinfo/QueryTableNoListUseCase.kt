/*
 * Loads the table list of the current store in a single request, keyed by group id, the store's
 * org id and a fixed page size.
 */
package com.weltanix.lib_core.usecase.baseinfo

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryTableNoListResp

import javax.inject.Inject

/**
 * @description 查询桌台信息
 */
class QueryTableNoListUseCase @Inject constructor(
    server: CoreServer,
) : CoreUseCase<String, QueryTableNoListResp>(server) {
    override suspend fun run(params: String): Either<Failure, QueryTableNoListResp> {
        // Every map value is a string, so the page size goes out as "1000". Only the current
        // store's one org id is sent, under the plural key orgIds.
        return server.remoteCenterDataStore.shopCenterAuthService.queryTableNoList(
           req = mapOf(
               "groupId" to server.basicData.store().groupId,
               "orgIds" to server.basicData.store().orgId,
               "pageSize" to "1000"
           )
        ).call()
    }
}
