/*
 * Fetches the industry permission list for the current store. The group and org ids from
 * server.basicData.store() are sent as a HashMap, and call()'s Either is returned.
 */
package com.weltanix.lib_core.usecase.baseinfo

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.PresentationResp

import javax.inject.Inject

/**
 * @description 获取行业权限列表
 */
class QueryPresentationUseCase @Inject constructor(
    server: CoreServer,
) : CoreUseCase<String, PresentationResp>(server) {
    override suspend fun run(params: String): Either<Failure, PresentationResp> {
        // Both ids are read from store() at each run, so the request carries whatever store data
        // is held at that moment.
        return server.remoteCenterDataStore.shopCenterAuthService.queryPresentation(
            hashMapOf("groupId" to server.basicData.store().groupId,
                "orgId" to server.basicData.store().orgId)
        ).call()
    }
}
