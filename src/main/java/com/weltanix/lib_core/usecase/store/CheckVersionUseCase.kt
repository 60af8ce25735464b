/*
 * Picks the store whose ids go with the app version check, then asks the server about that
 * version. When from is 0, it reloads the last logged-in user from the local table and looks the
 * store up by the requested group id. Any other value uses the store already held in basic data.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.store.asModel
import com.weltanix.lib_core.model.user.asModel
import com.weltanix.lib_data.remote.entity.CheckVersionReq
import com.weltanix.lib_data.remote.entity.CheckVersionResp
import javax.inject.Inject

class CheckVersionUseCase @Inject constructor(server: CoreServer) : CoreUseCase<CheckVersionReq, CheckVersionResp>(server) {
    override suspend fun run(params: CheckVersionReq): Either<Failure, CheckVersionResp> {
        val store = when (params.from) {
            0 -> {
                // Replaces the cached user, and sets it to null when no account row was found.
                server.basicData.user = server.localDataStore.userDao.queryLastLoginAccount()?.asModel()
                // A missing group id looks up store 0; an unknown store leaves both ids below
                // null.
                server.localDataStore.storeDao.getStore(params.groupId?.toLong() ?: 0)?.asModel()
            }
            else -> server.basicData.store()
        }
        // The resolved ids are written back into params, and a fresh request carries them with the
        // version number.
        params.groupId = store?.groupId
        params.shopId = store?.orgId
        return server.remoteCenterDataStore.shopCenterAuthService
                .checkAppVersion(CheckVersionReq(versionNo = params.versionNo, groupId = params.groupId, shopId = params.shopId)).call()
    }
}
