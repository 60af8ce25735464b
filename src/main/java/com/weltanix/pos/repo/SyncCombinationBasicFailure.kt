/*
 * Failure branch for the combination sync; the failure is ignored.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

object SyncCombinationBasicFailure : (Failure) -> Unit {
    override fun invoke(failure: Failure) {

    }
}
