package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.StoredPay

/**
 * 储值明细-支付方式
 */
class StoredPayNameColumn(private val pay: StoredPay) : () -> String {

    /**
     * Prints paySubjectName as received, with no fallback for a blank name.
     */
    override fun invoke(): String {
        return pay.paySubjectName
    }
}
