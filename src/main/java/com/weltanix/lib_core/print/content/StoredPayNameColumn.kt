package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.StoredPay

/**
 * 储值明细-支付方式
 */
class StoredPayNameColumn(
    private val pay: StoredPay
) : Function0<String> {
    /**
     * Prints paySubjectName as received, with no fallback for a blank name.
     *
     * Shows the pay subject name unchanged.
     */
    override fun invoke(): String {
        return pay.paySubjectName
    }
}
