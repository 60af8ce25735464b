/*
 * Logs a failed daily-settle query under the store tag; a null message is concatenated as the text
 * null.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger

object QueryDailySettleFailure : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        PosLogger.log("store", "查询门店日结信息失败..." + failure.message)
    }
}
