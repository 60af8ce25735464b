/*
 * Handles a successful update-time query by passing the returned SyncBasicUpdateTimeResp to
 * syncBasicData, together with the shared latch, counters and result callback, so the sync works
 * from those update times.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeResp
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

internal class SyncBasicUpdateSuccessHandler(
    private val repository: SyncBasicDataRepository,
    private val countDownLatch: CountDownLatch,
    private val successCount: AtomicInteger,
    private val failureCount: AtomicInteger,
    private val onResult: (Int, Int) -> Unit
) : (SyncBasicUpdateTimeResp) -> Unit {
    override fun invoke(value: SyncBasicUpdateTimeResp) {
        repository.syncBasicData(
            countDownLatch,
            successCount,
            failureCount,
            onResult,
            value
        )
    }
}
