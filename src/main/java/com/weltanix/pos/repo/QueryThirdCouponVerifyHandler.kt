/*
 * Routes a third-party coupon verify query result: a Failure triggers the argument-less failure
 * callback, so its details are dropped, and a response goes unchanged to the success callback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.CouponVerifyResp

/** 处理第三方券核销查询的结果 */
class QueryThirdCouponVerifyHandler(
    private val onFailure: () -> Unit,
    private val onSuccess: (resp: CouponVerifyResp) -> Unit
) :
    (Either<Failure, CouponVerifyResp>) -> Unit {
    override fun invoke(either: Either<Failure, CouponVerifyResp>) {
        either.fold(
            QueryThirdCouponVerifyFailureHandler(onFailure),
            QueryThirdCouponVerifySuccessHandler(onSuccess)
        )
    }
}
