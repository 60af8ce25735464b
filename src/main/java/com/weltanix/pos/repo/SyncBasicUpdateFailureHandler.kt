/*
 * Handles a failed update-time query by still running syncBasicData, with an empty
 * SyncBasicUpdateTimeResp, so the sync goes ahead as in a forced run. The Failure itself is
 * dropped, while the latch, counters and callback pass through unchanged.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeResp
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

internal class SyncBasicUpdateFailureHandler(
    private val repository: SyncBasicDataRepository,
    private val countDownLatch: CountDownLatch,
    private val successCount: AtomicInteger,
    private val failureCount: AtomicInteger,
    private val onResult: (Int, Int) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        repository.syncBasicData(
            countDownLatch,
            successCount,
            failureCount,
            onResult,
            SyncBasicUpdateTimeResp()
        )
    }
}
