/*
 * Fetches the control template for the current store by sending its group and organisation ids to
 * the shop-center auth service. The call result is returned as an Either without a checkSuccess
 * step.
 */
package com.weltanix.lib_core.usecase.template

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.SyncControlTemplateReq
import com.weltanix.lib_data.remote.entity.SyncControlTemplateResp
import javax.inject.Inject

class SyncControlTemplateUseCase @Inject constructor(server: CoreServer) : CoreUseCase<String, SyncControlTemplateResp>(server, null) {

    override suspend fun run(params: String): Either<Failure, SyncControlTemplateResp> =
            (server.remoteCenterDataStore.shopCenterAuthService.syncControlTemplate(
                    SyncControlTemplateReq(server.basicData.store().groupId, server.basicData.store().orgId))).call()
}
