package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.StoredPay

class StoredPayAmountColumn(
    private val pay: StoredPay
) : Function0<String> {
    /**
     * Actual received amount for this pay method, fixed at two decimals.
     */
    override fun invoke(): String {
        return pay.actualReceiptAmount.format(2)
    }
}
