/*
 * Reports a failure's message to onFailure, substituting a fixed fallback text when the message is
 * null, then returns the failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

class QueryTempAccountAuthFailure(
    private val onFailure: (String) -> Unit
) : (Failure) -> Failure {

    override fun invoke(it: Failure): Failure {
        onFailure(it.message ?: "查询失败")
        return it
    }
}
