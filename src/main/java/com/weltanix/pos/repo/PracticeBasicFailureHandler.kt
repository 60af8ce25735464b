/*
 * Failure branch for the practice sync; it ignores the failure entirely.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

internal object PracticeBasicFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
