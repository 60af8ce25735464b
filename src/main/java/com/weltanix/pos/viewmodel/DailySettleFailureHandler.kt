/*
 * Passes the failure message to the string callback, or a fixed fallback text when the message is
 * null.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal class DailySettleFailureHandler(
    private val onFailure: (String) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure.invoke(failure.message ?: "日结失败")
    }
}
