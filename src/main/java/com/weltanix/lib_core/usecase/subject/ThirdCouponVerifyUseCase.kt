/*
 * Sends the verification request built by buildOnlineParams to the shop center auth service and
 * does no local checks on the result.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.CouponVerifyResp
import javax.inject.Inject

class ThirdCouponVerifyUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<CouponVerifyParams, CouponVerifyResp>(server) {

    override suspend fun run(params: CouponVerifyParams): Either<Failure, CouponVerifyResp> {
        // The Either from call is returned as it is, success or failure.
        return server.remoteCenterDataStore.shopCenterAuthService.thirdCouponVerify(params.buildOnlineParams(server)).call()
    }
}
