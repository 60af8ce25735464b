/*
 * On a control template sync failure the optional callback still runs, then the failure passes
 * through unchanged.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

class SyncControlTemplateFailure(private val onResult: (() -> Unit)?) : (Failure) -> Failure {
    override fun invoke(failure: Failure): Failure {
        onResult?.invoke()
        return failure
    }
}
