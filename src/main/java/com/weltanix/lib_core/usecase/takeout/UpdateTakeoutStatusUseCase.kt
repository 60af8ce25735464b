/*
 * Sends the caller's integer as the take-out state for the current store, together with the
 * device, group and organisation ids read from the store record, to the shop-center auth service.
 */
package com.weltanix.lib_core.usecase.takeout

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

class UpdateTakeoutStatusUseCase @Inject constructor(server: CoreServer) : CoreUseCase<Int, BaseResp>(server) {
    /**
     * The call result is flat-mapped through checkSuccess, so a reply that fails that check
     * becomes Left.
     */
    override suspend fun run(params: Int): Either<Failure, BaseResp> =
            (server.remoteCenterDataStore.shopCenterAuthService.updateTakeOutStatus(hashMapOf(
                    "deviceId" to server.basicData.store().deviceId,
                    "groupID" to server.basicData.store().groupId,
                    "orgId" to server.basicData.store().orgId,
                    "takeOutState" to params
            ))).call().flatMap { it.checkSuccess() }
}
