/*
 * Routes the update-time query result with fold. Both branches run syncBasicData with the same
 * latch, counters and callback. A failure goes through SyncBasicUpdateFailureHandler with an empty
 * SyncBasicUpdateTimeResp, and a success goes through SyncBasicUpdateSuccessHandler with the
 * response received. The sync therefore runs however the query ends, and only the update times
 * handed to it differ.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeResp
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

internal class SyncBasicUpdateResultHandler(
    private val repository: SyncBasicDataRepository,
    private val countDownLatch: CountDownLatch,
    private val successCount: AtomicInteger,
    private val failureCount: AtomicInteger,
    private val onResult: (Int, Int) -> Unit
) : (Either<Failure, SyncBasicUpdateTimeResp>) -> Unit {
    override fun invoke(either: Either<Failure, SyncBasicUpdateTimeResp>) {
        either.fold(
            SyncBasicUpdateFailureHandler(
                repository,
                countDownLatch,
                successCount,
                failureCount,
                onResult
            ),
            SyncBasicUpdateSuccessHandler(
                repository,
                countDownLatch,
                successCount,
                failureCount,
                onResult
            )
        )
    }
}
