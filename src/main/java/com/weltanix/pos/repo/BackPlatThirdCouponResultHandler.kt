/*
 * Folds the platform third-party coupon result. Failures are silently dropped by the shared
 * failure object, so only a success triggers onSuccess.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

/**
 * 平台 - 第三方券的结果处理器
 */
internal class BackPlatThirdCouponResultHandler(
    private val onSuccess: () -> Unit
) : (Either<Failure, BaseResp>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp>) {
        either.fold(
            BackPlatThirdCouponFailureHandler,
            BackPlatThirdCouponSuccessHandler(onSuccess)
        )
    }
}
