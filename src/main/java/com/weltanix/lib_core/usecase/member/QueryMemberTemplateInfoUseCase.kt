/*
 * Fetches member card template information for the current store. The request map is built from
 * the store's groupId and orgId, and the result is returned as an Either.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryTemplateInfoResp
import javax.inject.Inject

/**
 * 查询会员卡面额
 * */
class QueryMemberTemplateInfoUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<String, QueryTemplateInfoResp>(server) {


    /**
     * The request is keyed only by the store's groupId and orgId. store() is called once for each
     * key.
     */
    override suspend fun run(params: String): Either<Failure, QueryTemplateInfoResp> {
        // call() wraps the service response in the Either that is returned, with no further
        // mapping.
        return (server.remoteCenterDataStore.shopCenterAuthService.queryTemplateInfo(
                hashMapOf(
                    "groupId" to server.basicData.store().groupId,
                    "orgId" to server.basicData.store().orgId
                )
            )).call()
    }
}
