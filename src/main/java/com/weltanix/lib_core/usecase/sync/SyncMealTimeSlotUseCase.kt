/*
 * Downloads the meal time slots for the current store's groupId and orgId and replaces the stored
 * slots with them, returning the response as received; the params string is not read.
 */
package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase

import javax.inject.Inject

/**
 * 同步时间段
 */
class SyncMealTimeSlotUseCase @Inject constructor(server: CoreServer) : CoreUseCase<String, BaseResp>(server) {

    override suspend fun run(params: String): Either<Failure, BaseResp> {
        return server.remoteCenterDataStore.shopCenterAuthService
            .queryMealTimeSlot(
                hashMapOf(
                    "groupId" to server.basicData.store().groupId,
                    "orgId" to server.basicData.store().orgId
                )
            )
            .call()
            .map {
                // The old slots are deleted even when the response list is null, which leaves the
                // table empty.
                server.localDataStore.mealTimeSlotDao.deleteALl()
                it.list?.let { slots -> server.localDataStore.mealTimeSlotDao.insertSlots(slots) }
                it
            }
    }
}
