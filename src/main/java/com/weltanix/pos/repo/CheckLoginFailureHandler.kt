/*
 * Wraps a failure callback as a function object and passes each Failure to it unchanged.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

internal class CheckLoginFailureHandler(
    private val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure(failure)
    }
}
