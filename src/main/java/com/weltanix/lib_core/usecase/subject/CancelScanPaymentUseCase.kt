/*
 * Cancels a scan payment by forwarding the caller-built request to the remote service unchanged.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.CancelScanPaymentReq
import javax.inject.Inject

/**
 * description ：取消扫码支付
 */
class CancelScanPaymentUseCase@Inject constructor(server: CoreServer) :CoreUseCase<CancelScanPaymentReq,BaseResp>(server) {

    override suspend fun run(params: CancelScanPaymentReq): Either<Failure, BaseResp> {
        // No local state is read or changed; the result is returned as call() wraps it.
        return server.remoteCenterDataStore.shopCenterAuthService.cancelScanPayment(params).call()
    }


}
