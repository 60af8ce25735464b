/*
 * Swallows an order-discount Failure: this failure-side function passed to fold does nothing, so
 * the caller hears nothing on error.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

object OrderDiscountFailureIgnorer : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // Failures are deliberately ignored
    }
}
