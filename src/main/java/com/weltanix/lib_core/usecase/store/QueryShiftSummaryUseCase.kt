/*
 * Fetches the summary detail of one shift handover record and forwards the caller's request
 * unchanged. Unlike the shift record query, no store ids are filled in here.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryReq
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

/**
 * 查询交班记录记录详情UseCase
 */
class QueryShiftSummaryUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<QueryShiftSummaryReq, QueryShiftSummaryResp>(server) {
    override suspend fun run(params: QueryShiftSummaryReq): Either<Failure, QueryShiftSummaryResp> {
        return (server.remoteCenterDataStore.shopCenterAuthService.queryShiftSummary(
                params
            )).call().flatMap {
            // Transport failures from call() pass through flatMap untouched; a received response
            // is handed to checkSuccess, and its Either is returned as is.
            it.checkSuccess()
        }
    }
}
