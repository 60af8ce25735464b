/*
 * Requests print templates for the current store from the shop center service, or stops early with
 * a business failure when the caller passes false. The request body is a map of the store's group
 * and org ids, a fixed industry type and a fixed list of receipt codes. `call()` turns the remote
 * response into the Either handed back to the caller.
 */
package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.SyncPrintTemplateResp
import javax.inject.Inject

/** 同步打印模版 */
class SyncPrintTemplateUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<Boolean, SyncPrintTemplateResp>(server) {


    override suspend fun run(params: Boolean): Either<Failure, SyncPrintTemplateResp> {
        // A skip comes back as Left, the same side as a failed request, so only the message and
        // code "3" set it apart.
        if (!params) {
            PosLogger.log("syncBasic", "打印模版不需要同步......")
            return Either.Left(Failure.BusinessFailure("当前打印模版不需要同步", "3"))
        }
        // The fixed receipt code list decides which templates the server sends back.
        return (server.remoteCenterDataStore.shopCenterAuthService.syncPrintTemplate(
                hashMapOf(
                    "groupId" to server.basicData.store().groupId,
                    "shopId" to server.basicData.store().orgId,
                    "industryType" to 5,
                    "receiptCodeList" to listOf(
                        "1002",
                        "1005",
                        "2001",
                        "2002",
                        "3001",
                        "3003",
                        "4001",
                        "1012",
                        "1013"
                    )
                )
            )).call()
    }
}
