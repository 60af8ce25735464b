/*
 * Runs the optional callback if one is given, and returns the success string unchanged.
 */
package com.weltanix.pos.viewmodel

internal class DeleteOrderSuccess(private val onSuccess: (() -> Unit)?) : (String) -> String {
    override fun invoke(value: String): String {
        onSuccess?.invoke()
        return value
    }

}
