/*
 * Sends a member card consumption request to the shop center auth service as given and returns its
 * response or a Failure.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.MemberCardConsumeReq
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import javax.inject.Inject

/**
 * 会员卡消费
 */
class MemberCardConsumeUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<MemberCardConsumeReq, MemberCardConsumeResp>(server) {

    override suspend fun run(params: MemberCardConsumeReq): Either<Failure, MemberCardConsumeResp> {
        // The identity map passes the response through untouched. Unlike the gift card use cases,
        // no checkSuccess step runs here.
        return server.remoteCenterDataStore.shopCenterAuthService
            .memberCardConsume(params).call().map { it }
    }
}
