/*
 * Fetches the business daily report for a single day for the current store. The same day string is
 * sent as both start and end time, the store's orgId is added, and the response must pass
 * checkSuccess before it is returned; a failed call or check becomes a Left.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_data.util.checkSuccess

import javax.inject.Inject

/**
 * 查询业务日报
 */
class QueryBusinessDailyReportUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<String, DailySalesReportResp>(server) {


    override suspend fun run(params: String)
            : Either<Failure, DailySalesReportResp> {

        // params is passed straight into stime and etime without validation, so it must already be
        // in the format the service accepts.
        val requestParams = HashMap<String, String>()
        requestParams["flag"] = "2"
        requestParams["stime"] = params
        requestParams["etime"] = params
        requestParams["orgId"] = server.basicData.store().orgId
        return server.remoteCenterDataStore.shopCenterAuthService.queryBusinessDailyReport(
            requestParams
        )
            .call()
            .flatMap { it.checkSuccess() }
            .map {
                it
            }
    }
}
