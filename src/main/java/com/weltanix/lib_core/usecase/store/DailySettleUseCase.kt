/*
 * Runs the end-of-day settlement for the current store. The request map combines store and
 * operator fields from basic data with the work date and force flag from the params. The call
 * result is passed through checkSuccess, so its Left replaces an otherwise successful reply.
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
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

class DailySettleUseCase @Inject constructor(server: CoreServer) : CoreUseCase<DailySettleUseCase.DailySettleParams, BaseResp>(server) {

    override suspend fun run(params: DailySettleParams): Either<Failure, BaseResp> {
        // Both store and user must already be set in basic data, because each is read several
        // times here.
        return server.remoteCenterDataStore.shopCenterAuthService.dailySettle(hashMapOf<String, String>().apply {
            put("groupId", server.basicData.store().groupId)
            put("orgId", server.basicData.store().orgId)
            put("closeOperatorId", server.basicData.user().accountId)
            put("closeOperatorName", server.basicData.user().userName)
            put("closeDeviceId", server.basicData.store().deviceId)
            // workDate and forceSettle are forwarded as strings, with no parsing or checking in
            // this method.
            put("workDate", params.toWorkDate)
            put("forceSettle", params.forceSettle)
        }).call().flatMap { it.checkSuccess() }.map { it }
    }

    data class DailySettleParams(val toWorkDate: String, val forceSettle: String)
}
