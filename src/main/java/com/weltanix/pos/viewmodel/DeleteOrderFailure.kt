/*
 * Left branch for order deletion; its empty body takes no action on a failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal object DeleteOrderFailure : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
