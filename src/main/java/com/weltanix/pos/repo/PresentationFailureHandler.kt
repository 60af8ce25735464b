/*
 * Failure branch for the presentation fetch; it does nothing with the failure.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

internal object PresentationFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
