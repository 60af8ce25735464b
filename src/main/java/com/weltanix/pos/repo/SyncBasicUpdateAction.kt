/*
 * Starts a basic-data sync in one of two ways. A forced run skips the update-time query and calls
 * syncBasicData directly with an empty SyncBasicUpdateTimeResp. Otherwise, the stored update info
 * gets the current store's group and org IDs and is sent to syncBasicUpdateInfoUseCase on the
 * repository's scope, and SyncBasicUpdateResultHandler receives the result. Both paths hand the
 * same latch, counters and result callback to syncBasicData, so the caller sees one shared count
 * whichever path runs.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeResp
import com.weltanix.pos.util.MMKVUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

internal class SyncBasicUpdateAction(
    private val isForce: Boolean,
    private val repository: SyncBasicDataRepository,
    private val countDownLatch: CountDownLatch,
    private val successCount: AtomicInteger,
    private val failureCount: AtomicInteger,
    private val onResult: (Int, Int) -> Unit
) {
    fun run() {
        if (isForce) {
            PosLogger.log("syncBasic", "强制从云端同步数据.....")
            repository.syncBasicData(
                countDownLatch,
                successCount,
                failureCount,
                onResult,
                SyncBasicUpdateTimeResp()
            )
        } else {
            MMKVUtil.updateBasicInfo.apply {
                groupId = repository.coreServer.basicData.store().groupId
                orgId = repository.coreServer.basicData.store().orgId
            }.let { param ->
                repository.syncBasicUpdateInfoUseCase(
                    param,
                    repository.scope,
                    SyncBasicUpdateResultHandler(
                        repository,
                        countDownLatch,
                        successCount,
                        failureCount,
                        onResult
                    )
                )
            }
        }
    }
}
