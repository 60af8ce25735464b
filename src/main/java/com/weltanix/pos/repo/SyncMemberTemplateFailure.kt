/*
 * Failure branch for the member template sync; the failure is ignored.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

object SyncMemberTemplateFailure : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
