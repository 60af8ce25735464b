/*
 * Sends a petty cash update to the shop center service and, only after the response passes
 * checkSuccess, copies the new petty cash amount onto the cached user in basic data.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.PettyCashReq
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

class SavePettyCashUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<PettyCashReq, BaseResp>(server) {
    override suspend fun run(params: PettyCashReq): Either<Failure, BaseResp> =
        server.remoteCenterDataStore.shopCenterAuthService.updatePettyCash(params).call()
            .flatMap { it.checkSuccess() }
            .map {
                // This runs only on a successful result, so a failed or rejected call leaves the
                // local value unchanged; the response itself is passed through as is.
                server.basicData.user().pettyCash = params.pettyCash
                it
            }
}
