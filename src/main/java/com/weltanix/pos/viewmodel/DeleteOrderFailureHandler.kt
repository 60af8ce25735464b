/*
 * Failure branch for order deletion; the failure is discarded.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal object DeleteOrderFailureHandler : Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
    }
}
