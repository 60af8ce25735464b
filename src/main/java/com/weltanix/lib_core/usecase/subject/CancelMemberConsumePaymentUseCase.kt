/*
 * Cancels a member-card consumption by sending the store's group id and the given string to the
 * remote member cancel-consume service.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.CancelMemberCardConsumeReq
import javax.inject.Inject

/**
 * description ：取消会员卡扣款
 */
class CancelMemberConsumePaymentUseCase@Inject constructor(server: CoreServer) :CoreUseCase<String, BaseResp>(server) {
    override suspend fun run(params: String): Either<Failure, BaseResp> {
        // params is passed as the request's second field, alongside the group id from the current
        // store.
        val req = CancelMemberCardConsumeReq(server.basicData.store().groupId,params)
        return server.remoteCenterDataStore.shopCenterAuthService.memberCancelConsume(req).call()

    }
}
