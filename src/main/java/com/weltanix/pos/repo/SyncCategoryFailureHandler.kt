/*
 * Counts one failed category sync in the shared failure counter and ignores the Failure's
 * contents.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import java.util.concurrent.atomic.AtomicInteger

internal class SyncCategoryFailureHandler(
    private val failureCount: AtomicInteger
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        failureCount.set(failureCount.get() + 1)
    }
}
