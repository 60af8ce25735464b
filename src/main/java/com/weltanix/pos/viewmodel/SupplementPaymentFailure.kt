/*
 * Wraps a message callback as a function object and passes each failure message straight to
 * onFailure.
 */
package com.weltanix.pos.viewmodel

class SupplementPaymentFailure(private val onFailure: (String) -> Unit) : (String) -> Unit {

    override fun invoke(message: String) {
        onFailure(message)
    }

}
