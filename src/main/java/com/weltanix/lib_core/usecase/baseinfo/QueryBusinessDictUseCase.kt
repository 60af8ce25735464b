/*
 * Looks up the industry dictionary for the current store. The caller's single type code is wrapped
 * in a one-element list and sent with the group and org ids from server.basicData.store(), and the
 * service reply comes back as call()'s Either.
 */
package com.weltanix.lib_core.usecase.baseinfo

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.BusinessDictReq
import com.weltanix.lib_data.remote.entity.BusinessDictResp

import javax.inject.Inject

/**
 * @description 查询行业字典
 */
class QueryBusinessDictUseCase @Inject constructor(
    server: CoreServer,
) : CoreUseCase<String, BusinessDictResp>(server) {
    override suspend fun run(params: String): Either<Failure, BusinessDictResp> {
        return server.remoteCenterDataStore.shopCenterAuthService.queryBusinessDict(
            BusinessDictReq(
                groupId = server.basicData.store().groupId,
                orgId = server.basicData.store().orgId,
                dictTypeCodeList = listOf(params)
            )
        ).call()
    }
}
