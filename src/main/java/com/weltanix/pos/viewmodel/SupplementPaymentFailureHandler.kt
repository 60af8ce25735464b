/*
 * Forwards the failure message unchanged to the onFailure callback.
 */
package com.weltanix.pos.viewmodel

internal class SupplementPaymentFailureHandler(val onFailure: (orderNumber: String) -> Unit) :
    (String) -> Unit {
    override fun invoke(message: String) {
        onFailure(message)
    }
}
