/*
 * Left branch for the last-order lookup; its empty body takes no action on a failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal object GetLastOrderFailure : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
