/*
 * Passes the saved order's number to the optional callback, and does nothing when it is null.
 */
package com.weltanix.pos.viewmodel

internal class SaveOrderSuccessHandler(val onSuccess: ((orderNumber: String) -> Unit)?) :
    (String) -> Unit {
    override fun invoke(orderNumber: String) {
        onSuccess?.invoke(orderNumber)
    }
}
