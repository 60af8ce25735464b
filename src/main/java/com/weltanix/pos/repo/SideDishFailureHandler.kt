/*
 * Failure branch for the side dish sync; it discards the failure.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

internal object SideDishFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
