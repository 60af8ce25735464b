/*
 * Reports the current success and failure counts to an optional callback, and does nothing when
 * the callback is null.
 */
package com.weltanix.pos.repo

import java.util.concurrent.atomic.AtomicInteger

internal class CheckSyncProgressAction(
    private val onResult: ((Int, Int) -> Unit)?,
    private val successCount: AtomicInteger,
    private val failureCount: AtomicInteger
) {
    fun run() {
        onResult?.invoke(successCount.get(), failureCount.get())
    }
}
