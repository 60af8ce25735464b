/*
 * Failure branch for the second hotfix-order request, which calls onSuccess regardless.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

class HotfixOrderSecondFailureHandler(
    private val onSuccess: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onSuccess()
    }
}
