/*
 * Passes a third-party coupon Failure unchanged to the caller's onFailure, adding no logging.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

class ThirdCouponFailureHandler(
    private val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure(failure)
    }
}
