/*
 * Sends a barcode scan charge to the shop center service. The request is built from
 * ScanPaymentParams with the current server, so store and user data are read when run executes.
 * The service result, passed through call(), is returned as is.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import javax.inject.Inject

class ScanPaymentUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<ScanPaymentParams, ScanPaymentResp>(server) {
    override suspend fun run(params: ScanPaymentParams): Either<Failure, ScanPaymentResp> {
        return (server.remoteCenterDataStore.shopCenterAuthService.scanPayment(
                params.transformScanPaymentReq(
                    server
                )
            )).call()
    }
}
