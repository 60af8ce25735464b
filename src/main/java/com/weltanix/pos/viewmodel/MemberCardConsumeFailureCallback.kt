/*
 * Passes a member-card consume failure, unchanged, to the wrapped onFailure callback.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

class MemberCardConsumeFailureCallback(
    private val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure(failure)
    }
}
