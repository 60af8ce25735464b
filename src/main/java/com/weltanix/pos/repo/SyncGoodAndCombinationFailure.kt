/*
 * Failure handler that only increments the shared failure counter; the failure itself is
 * discarded.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import java.util.concurrent.atomic.AtomicInteger

class SyncGoodAndCombinationFailure(
    private val failureCount: AtomicInteger,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        failureCount.set(failureCount.get() + 1)
    }
}
