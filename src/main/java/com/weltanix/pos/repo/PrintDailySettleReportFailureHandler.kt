/*
 * Logs a failed daily report query under the "store" tag, appending the failure's string form.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger

/** 处理获取日结报表数据失败 */
object PrintDailySettleReportFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        PosLogger.log("store", "门店日结查询日报表失败$failure")
    }
}
