/*
 * Sends a heartbeat for this device and returns the server reply as is. It combines the store's
 * group, org and device ids from basic data with the app version and first-ping flag from the
 * params.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.HeartDetectResp
import javax.inject.Inject

class HeartDetectUseCase @Inject constructor(server: CoreServer) : CoreUseCase<HeartDetectUseCase.PingParams, HeartDetectResp>(server) {

    override suspend fun run(params: PingParams): Either<Failure, HeartDetectResp> {
        // Reads the store three times, so basic data must hold a store before this runs.
        return server.remoteCenterDataStore.shopCenterAuthService.heartDetect(hashMapOf<String, Any>().apply {
            put("groupId", server.basicData.store().groupId)
            put("deviceId", server.basicData.store().deviceId)
            put("version", params.version)
            put("firstPing", params.firstPing)
            put("orgId", server.basicData.store().orgId)
        }).call()
    }

    /**
     * Both fields go into the map unchanged, and firstPing is sent as an Int.
     */
    data class PingParams(val version: String, val firstPing: Int)
}
