/*
 * Counts a failed subject sync by incrementing the shared atomic counter passed in by the caller.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import java.util.concurrent.atomic.AtomicInteger

internal class SubjectBasicFailureHandler(
    private val failureCount: AtomicInteger
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        failureCount.incrementAndGet()
    }
}
