/*
 * Success branch for order deletion; runs onSuccess if present and returns the string unchanged.
 */
package com.weltanix.pos.viewmodel

class DeleteOrderSuccessHandler(
    private val onSuccess: (() -> Unit)?
) : Function1<String, String> {
    override fun invoke(value: String): String {
        onSuccess?.invoke()
        return value
    }
}
