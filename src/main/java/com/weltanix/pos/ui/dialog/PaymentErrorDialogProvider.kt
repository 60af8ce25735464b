/*
 * Creates a new PaymentErrorDialog on the held Activity on every call.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity

/**
 * 支付失败
 */
class PaymentErrorDialogProvider(
    private val activity: Activity
) : () -> PaymentErrorDialog {
    override fun invoke(): PaymentErrorDialog {
        return PaymentErrorDialog(activity)
    }
}
