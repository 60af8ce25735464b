package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.StoredPay

/**
 * 储值明细-储值金额
 */
class StoredPayAmountColumn(
    private val pay: StoredPay
) : Function0<String> {
    /**
     * Always formatted with 2 as the argument, for every payment row.
     *
     * Actual received amount for this pay method, fixed at two decimals.
     */
    override fun invoke(): String {
        return pay.actualReceiptAmount.format(2)
    }
}
