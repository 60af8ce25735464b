/*
 * Verifies an electronic voucher for a promotion: the check request is built from the promotion
 * params and the server context, then sent remotely.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.usecase.promotion.ExecutePromotionParams
import com.weltanix.lib_data.remote.entity.PromotionResp
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

/**
 * description ：电子凭证验证
 */
class CouponCertificateCheckUseCase@Inject constructor(server: CoreServer):CoreUseCase<ExecutePromotionParams,PromotionResp>(server) {
    override suspend fun run(params: ExecutePromotionParams): Either<Failure, PromotionResp> {
        // After call(), the result is passed to flatMap with checkSuccess, which decides the value
        // that reaches the caller.
        return server.remoteCenterDataStore.shopCenterAuthService.couponCertificateCheck(params.buildCheckReq(server)).call().flatMap{it.checkSuccess()}
    }
}
