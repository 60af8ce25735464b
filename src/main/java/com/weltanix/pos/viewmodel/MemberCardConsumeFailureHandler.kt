/*
 * Failure branch for a member-card consume call, forwarding the failure unchanged to onFailure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

class MemberCardConsumeFailureHandler(
    private val onFailure: (Failure) -> Unit
) : Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
        onFailure(failure)
    }
}
