/*
 * Starts a customer scan payment: the params build the request with the server context, and the
 * remote service's reply comes back as CustomerScanPaymentResp.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.CustomerScanPaymentResp
import javax.inject.Inject

/**
 * description ：扫码支付
 */
class CustomerScanPaymentUseCase@Inject constructor(server: CoreServer) :CoreUseCase<ScanPaymentParams,CustomerScanPaymentResp>(server) {


    override suspend fun run(params: ScanPaymentParams): Either<Failure, CustomerScanPaymentResp> {
        // The server is handed to transformScanPaymentReq, which builds the request.
        val req = params.transformScanPaymentReq(server)
        return server.remoteCenterDataStore.shopCenterAuthService.customerScanPayment(req).call()
    }

}
