/*
 * Reports a failed save by passing the literal string "failure" to the optional callback, and does
 * nothing when it is null.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal class SaveOrderFailureHandler(val onSuccess: ((orderNumber: String) -> Unit)?) :
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onSuccess?.invoke("failure")
    }
}
