/*
 * Fetches shift handover records for the current store. It overwrites groupId and orgId on the
 * caller's request object with the values from basicData.store(), so any ids the caller set there
 * are replaced.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.QueryShiftRecordReq
import com.weltanix.lib_data.remote.entity.QueryShiftRecordResp
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

/**
 * 查询交班记录UseCase
 */
class QueryShiftRecordUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<QueryShiftRecordReq, QueryShiftRecordResp>(server) {
    override suspend fun run(params: QueryShiftRecordReq): Either<Failure, QueryShiftRecordResp> {
        params.groupId = server.basicData.store().groupId
        params.orgId = server.basicData.store().orgId
        // Failures from call() pass straight through flatMap; a received response goes to
        // checkSuccess, whose Either becomes the result.
        return server.remoteCenterDataStore.shopCenterAuthService.queryShiftRecord(params).call().flatMap {
            it.checkSuccess()
        }
    }
}
