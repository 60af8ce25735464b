/*
 * Looks up gift card information by a card identifier string. The request pairs that string with
 * the store's groupId, orgId, orgName and orgPath. The response is returned only after
 * checkSuccess accepts it through flatMap.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryGiftCardReq
import com.weltanix.lib_data.remote.entity.QueryGiftCardResp
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

/**
 * 查询礼品卡卡信息
 */
class QueryGiftCardUseCase @Inject constructor(server: CoreServer) : CoreUseCase<String, QueryGiftCardResp>(server) {

    override suspend fun run(params: String): Either<Failure, QueryGiftCardResp> {
        // store() is called once for each org field, and each call reads from server.basicData.
        // The first argument is the caller's string, unchanged.
        return server.remoteCenterDataStore.shopCenterAuthService.queryGiftCard(
            QueryGiftCardReq(
                params,
                server.basicData.store().groupId,
                server.basicData.store().orgId,
                server.basicData.store().orgName,
                server.basicData.store().orgPath
            )
        ).call().flatMap { it.checkSuccess() }
    }

}
