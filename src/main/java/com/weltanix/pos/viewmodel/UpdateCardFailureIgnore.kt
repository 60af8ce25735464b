/*
 * Failure handler that discards any Failure it receives, for callers that need a (Failure) ->
 * Unit.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

object UpdateCardFailureIgnore : (Failure) -> Unit {

    override fun invoke(failure: Failure) { /* ignore */
    }

}
