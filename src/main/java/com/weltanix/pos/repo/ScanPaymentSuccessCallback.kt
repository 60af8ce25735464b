/*
 * Callback given to finishOrder; it discards the String it receives and calls the no-argument
 * onSuccess.
 */
package com.weltanix.pos.repo

class ScanPaymentSuccessCallback(
    private val onSuccess: () -> Unit
) : (String) -> Unit {
    override fun invoke(message: String) {
        onSuccess()
    }
}
