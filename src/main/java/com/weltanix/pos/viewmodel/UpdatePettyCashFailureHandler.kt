/*
 * Calls the optional failure callback if there is one, then returns the failure itself.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

class UpdatePettyCashFailureHandler(private val onFailure: ((Failure) -> Unit)?) : (Failure) -> Any {

    override fun invoke(failure: Failure): Any {
        onFailure?.invoke(failure)
        return failure
    }
}
