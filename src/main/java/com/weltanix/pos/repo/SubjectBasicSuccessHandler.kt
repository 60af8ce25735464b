/*
 * Counts a successful subject sync in the shared atomic counter; the string value itself is
 * ignored.
 */
package com.weltanix.pos.repo

import java.util.concurrent.atomic.AtomicInteger

internal class SubjectBasicSuccessHandler(
    private val successCount: AtomicInteger
) : (String) -> Unit {
    override fun invoke(value: String) {
        successCount.incrementAndGet()
    }
}
