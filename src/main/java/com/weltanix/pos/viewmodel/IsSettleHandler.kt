/*
 * Receives a settled flag and takes no action on it.
 */
package com.weltanix.pos.viewmodel

internal object IsSettleHandler : Function1<Boolean, Unit> {
    override fun invoke(settled: Boolean) {
    }
}
