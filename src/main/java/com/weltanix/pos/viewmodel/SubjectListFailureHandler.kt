package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal object SubjectListFailureHandler : Function1<Failure, Unit> {
    /**
     * Failures are dropped; subjectListData keeps whatever it last held.
     */
    override fun invoke(failure: Failure) {
    }
}
