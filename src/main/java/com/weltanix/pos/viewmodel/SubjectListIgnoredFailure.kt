package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

/**
 * Failures are dropped; subjectListData keeps whatever value it had.
 */
internal object SubjectListIgnoredFailure : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
