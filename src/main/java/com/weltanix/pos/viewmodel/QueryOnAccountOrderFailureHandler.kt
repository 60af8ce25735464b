/*
 * Failure branch for the on-account order query, which ignores the failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

object QueryOnAccountOrderFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) = Unit
}
