package com.weltanix.pos.repo

import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/** 处理获取日结报表数据成功 */
class PrintDailySettleReportSuccessHandler(
    private val repository: PayRepository,
    private val oldWorkDate: String
) : (DailySalesReportResp) -> Unit {
    /**
     * Reads DAILY_PRINT_DATA_REPORT with "0" as its second argument and passes it on.
     */
    override fun invoke(resp: DailySalesReportResp) {
        // 打印门店日结
        repository.printRepository.printDailyReport(
            resp,
            oldWorkDate,
            repository.coreServer.getBusinessParams(
                OrgBusinessParamsType.DAILY_PRINT_DATA_REPORT,
                "0"
            ),
            true
        )
    }
}
