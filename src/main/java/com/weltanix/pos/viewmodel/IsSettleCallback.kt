/*
 * A Boolean callback that receives the settled flag and does nothing.
 */
package com.weltanix.pos.viewmodel

object IsSettleCallback : (Boolean) -> Unit {
    override fun invoke(settled: Boolean) = Unit
}
