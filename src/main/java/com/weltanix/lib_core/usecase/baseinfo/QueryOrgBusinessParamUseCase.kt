/*
 * Queries the merchant parameter configuration of the current store, asking for every code defined
 * in OrgBusinessParamsType in one request. The request goes out through call(), and its Either is
 * then passed through checkSuccess. Only a reply that passes that check reaches the caller as a
 * right value.
 */
package com.weltanix.lib_core.usecase.baseinfo

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.OrgBusinessParamReq
import com.weltanix.lib_data.remote.entity.OrgBusinessParamsResp
import com.weltanix.lib_data.util.checkSuccess

import javax.inject.Inject

/**
 * @description 查询商户参数配置
 */
class QueryOrgBusinessParamUseCase @Inject constructor(
    server: CoreServer,
) : CoreUseCase<String, OrgBusinessParamsResp>(server) {
    override suspend fun run(params: String): Either<Failure, OrgBusinessParamsResp> {
        return server.remoteCenterDataStore.shopCenterAuthService.queryOrgBusinessParams(
            OrgBusinessParamReq(
                groupId = server.basicData.store().groupId,
                orgIdSet = setOf(server.basicData.store().orgId),
                paramCodeSet = OrgBusinessParamsType.entries.map {
                    // Each enum entry contributes its value, and collecting them into a set drops
                    // duplicate codes. Adding an entry to the enum widens the query with no change
                    // here.
                    it.value
                }.toSet()
            )
        ).call().flatMap {
            // flatMap runs only when the call succeeded; if checkSuccess yields a Failure, it
            // replaces the reply.
            it.checkSuccess()
        }

    }
}
