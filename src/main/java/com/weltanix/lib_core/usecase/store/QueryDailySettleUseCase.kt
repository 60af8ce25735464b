/*
 * Works out how far the store's business day lags behind the current date and builds a prompt
 * asking for a daily settlement. run first sends a heartbeat to get the server time as yyyyMMdd,
 * falling back to the device clock if that call fails, and then queries the settlement record. The
 * returned work date is saved on the current store, compared with that time, and packed into
 * DailySettleResp with the day gap, the tip text and the work date it would move to.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.addDay
import com.weltanix.lib_base.extension.daysBetween
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.extension.transTimePattern
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase

import java.util.Date

import javax.inject.Inject

/**
 * 获取日结信息
 */
class QueryDailySettleUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<HeartDetectUseCase.PingParams, QueryDailySettleUseCase.DailySettleResp>(server) {

    override suspend fun run(params: HeartDetectUseCase.PingParams)
            : Either<Failure, DailySettleResp> {
        // Set inside the fold branches; the fold's own result is discarded, so only this variable
        // carries the time on to queryDailySettle.
        var serverTime = ""
        server.remoteCenterDataStore.shopCenterAuthService.heartDetect(
            hashMapOf(
                "groupId" to server.basicData.store().groupId,
                "deviceId" to server.basicData.store().deviceId,
                "version" to params.version,
                "firstPing" to 0,
                "orgId" to server.basicData.store().orgId
            )
        ).call()
            .fold({
                serverTime = Date().time.transToStringTime("yyyyMMdd")
                PosLogger.log("store", "查询日结同步服务器时间失败")
            }, {
                serverTime = it.systemTime.transTimePattern(newPattern = "yyyyMMdd")
                PosLogger.log("store", "查询日结同步服务器时间成功$serverTime")
                serverTime
            })

        return queryDailySettle(serverTime)
    }

    private fun queryDailySettle(serverTime: String): Either<Failure, DailySettleResp> {
        return server.remoteCenterDataStore.shopCenterAuthService.queryDailySettle(
            hashMapOf(
                "groupId" to server.basicData.store().groupId,
                "orgId" to server.basicData.store().orgId,
                "closeOperatorId" to server.basicData.user().accountId,
                "closeOperatorName" to server.basicData.user().userName,
                "closeDeviceId" to server.basicData.store().deviceId
            )
        )
            .call()
            .map {
                server.basicData.store().updateWorkDate(workDate = it.workDate)
                // daysBetween gives the gap between the server day and the work date; a negative
                // gap is clamped to 0 so the target date never falls before the work date. For
                // example, a gap of 3 takes the >= 2 branch, and toWorkDate is the work date plus
                // 3 days.
                var diffDays = serverTime.daysBetween(it.workDate).toInt()
                if (diffDays < 0) diffDays = 0
                val dailySettleTip: String
                val toWorkDate = it.workDate.addDay(diffDays, outputPattern = "yyyy-MM-dd")
                dailySettleTip = when {
                    diffDays == 1 -> {
                        "你的营业时长已超过1天，建议您进行日结，日结后营业日将变成${toWorkDate},确定日结吗?"
                    }
                    diffDays >= 2 -> {
                        "你的营业时长已超过2天，需要进行日结，日结后营业日将变成$toWorkDate"
                    }
                    else -> {
                        ""
                    }
                }
                // toWorkDate was built as yyyy-MM-dd for the tip text and is reformatted to
                // yyyyMMdd here by adding zero days.
                DailySettleResp(
                    dailySettleDiffDays = diffDays,
                    dailySettleTip = dailySettleTip,
                    workDate = it.workDate,
                    toWorkDate = toWorkDate.addDay(0, "yyyy-MM-dd", "yyyyMMdd")
                )

            }
    }

    /**
     * 日结信息
     */
    data class DailySettleResp(
        var dailySettleDiffDays: Int,
        var dailySettleTip: String = "",
        var workDate: String,
        var toWorkDate: String
    )
}
