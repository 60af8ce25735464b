package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.StoredPay

class StoredPayNameColumn(
    private val pay: StoredPay
) : Function0<String> {
    /**
     * Shows the pay subject name unchanged.
     */
    override fun invoke(): String {
        return pay.paySubjectName
    }
}
