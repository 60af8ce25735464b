/*
 * Left branch for deleting unmarketable goods; its empty body takes no action on a failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal object DeleteUnmarketableGoodsFailure : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
