/*
 * Asks the server whether a temporary account holds a right. It sends the current store's groupId
 * and orgId together with the login name, password and rightCode from params, and returns the raw
 * response.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryTempAccountAuthResp
import javax.inject.Inject

/**
 * 查询临时账号授权UseCase
 */
class QueryTempAccountAuthUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<QueryTempAccountParams, QueryTempAccountAuthResp>(server) {
    override suspend fun run(params: QueryTempAccountParams): Either<Failure, QueryTempAccountAuthResp> {
        // The login name, password and rightCode are passed on as given.
        val queryMap = mutableMapOf<String, String>(
            "groupId" to server.basicData.store().groupId,
            "orgId" to server.basicData.store().orgId,
            "userLoginName" to params.userLoginName,
            "userLoginPwd" to params.userLoginPwd,
            "rightCode" to params.rightCode
        )
        // Unlike the other store queries here, the response is not passed through checkSuccess:
        // map { it } returns whatever call() yields. A response carrying a business error code
        // therefore still arrives as Right, and callers must inspect it themselves.
        return server.remoteCenterDataStore.shopCenterAuthService.queryTempAccountAuth(queryMap).call().map { it }
    }
}
