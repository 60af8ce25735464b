/*
 * Invokes the optional onSuccess even on failure, then returns the failure unchanged.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

class QuerySoldOutFailure(val onSuccess: (() -> Unit)?) : (Failure) -> Failure {

    override fun invoke(failure: Failure): Failure {
        onSuccess?.invoke()
        return failure
    }
}
