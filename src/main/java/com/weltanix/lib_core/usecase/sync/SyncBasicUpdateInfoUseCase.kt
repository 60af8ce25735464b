/*
 * Fetches the organization's basic-data update info from the shop center auth service and always
 * returns it as a Right. A failed call is swallowed: the result becomes a default-constructed
 * response instead of a Left, so callers never see the failure.
 */
package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeReq
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeResp
import javax.inject.Inject

class SyncBasicUpdateInfoUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<SyncBasicUpdateTimeReq, SyncBasicUpdateTimeResp>(server) {

    override suspend fun run(params: SyncBasicUpdateTimeReq): Either<Failure, SyncBasicUpdateTimeResp> {
        var result: SyncBasicUpdateTimeResp? = null
        server.remoteCenterDataStore
            .shopCenterAuthService
            .queryOrgBasicUpdateInfo(params)
            .call()
            .fold({ failure ->
                // On failure fall back to a response with all default values
                result = SyncBasicUpdateTimeResp()
                failure
            }, { resp ->
                result = resp
                resp
            })

        // The non-null assertion holds because each fold branch assigns result before this line.
        return Either.Right(result!!)
    }

}
