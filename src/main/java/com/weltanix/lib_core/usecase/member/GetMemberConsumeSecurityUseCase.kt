/*
 * Sends the caller's member consume security request to the shop center auth service unchanged and
 * returns the outcome as an Either.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.GetMemberConsumeSecurityReq
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

/**
 * 查询会员消费安全校验
 */
class GetMemberConsumeSecurityUseCase @Inject constructor(server:CoreServer): CoreUseCase<GetMemberConsumeSecurityReq, BaseResp>(server) {

    override suspend fun run(params: GetMemberConsumeSecurityReq): Either<Failure, BaseResp> {
        // flatMap hands a successful response to checkSuccess, so its Either, not the raw
        // response, becomes the result; a Failure from call() skips that step.
        return server.remoteCenterDataStore.shopCenterAuthService.getMemberConsumeSecurity(params).call().flatMap{ it.checkSuccess() }
    }

}
