/*
 * Drops a third-party coupon Failure: the call does nothing and returns Unit.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

internal object ThirdCouponFailureIgnorer : (Failure) -> Unit {
    override fun invoke(failure: Failure) = Unit
}
