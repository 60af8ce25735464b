/*
 * Turns a failure into a string for the callback, with a fixed fallback text when its message is
 * null.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal class MemberConsumeSecurityFailureHandler(
    private val onFailure: (String) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure.invoke(failure.message ?: "获取失败")
    }
}
