/*
 * Asks the shop center service for the status of an earlier scan payment, but only when the
 * request carries an order number.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.ScanPaymentQueryReq
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import javax.inject.Inject

class ScanPaymentQueryUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<ScanPaymentQueryReq, ScanPaymentResp>(server) {
    override suspend fun run(params: ScanPaymentQueryReq): Either<Failure, ScanPaymentResp> {
        val orderNo = params.orderNo
        // Null and empty order numbers both stop here with business failure code 001 and never
        // reach the network. A blank but non-empty value still goes through.
        if (!orderNo.isNullOrEmpty()) {
            return server.remoteCenterDataStore.shopCenterAuthService.scanPaymentQuery(params).call()
        }
        return Either.Left(Failure.BusinessFailure("订单号为空", "001"))
    }
}
