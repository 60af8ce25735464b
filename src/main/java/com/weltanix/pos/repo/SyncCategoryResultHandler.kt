/*
 * Continues the sync chain after the category step. Whatever the result, it calls
 * syncGoodAndCombinationBasic with the shared latch, counters and callback, plus the three flags
 * for goods, combination and side-dish data. It never folds the Either, so it records nothing
 * about whether the category step itself succeeded.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

internal class SyncCategoryResultHandler(
    private val repository: SyncBasicDataRepository,
    private val countDownLatch: CountDownLatch,
    private val successCount: AtomicInteger,
    private val failureCount: AtomicInteger,
    private val onResult: (Int, Int) -> Unit,
    private val isSyncGoodBasic: Boolean,
    private val isSyncCombinationBasic: Boolean,
    private val isSyncSideDishBasic: Boolean
) : (Either<Failure, BaseResp>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp>) {
        repository.syncGoodAndCombinationBasic(
            countDownLatch,
            successCount,
            failureCount,
            onResult,
            isSyncGoodBasic,
            isSyncCombinationBasic,
            isSyncSideDishBasic
        )
    }
}
