/*
 * Queries the state of a member card consumption and takes the consume request type as its input.
 * It builds a query request from the store's groupId plus the card id, order number and pay number
 * from that input, then returns the service response.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.MemberCardConsumeQueryReq
import com.weltanix.lib_data.remote.entity.MemberCardConsumeReq
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import javax.inject.Inject

/**
 * 会员卡消费查询
 */
class MemberCardConsumeQueryUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<MemberCardConsumeReq, MemberCardConsumeResp>(server) {

    override suspend fun run(params: MemberCardConsumeReq): Either<Failure, MemberCardConsumeResp> {
        // Only these three fields of params are read. The group comes from
        // server.basicData.store(), not from the caller.
        val req = MemberCardConsumeQueryReq(
            server.basicData.store().groupId,
            params.cardId,
            params.transOrderNo,
            params.transPayNo
        )
        // map { it } leaves the response unchanged. No checkSuccess step runs here, so any status
        // inside the response is left for the caller.
        return server.remoteCenterDataStore.shopCenterAuthService
            .memberCardConsumeQuery(req).call().map { it }
    }
}
