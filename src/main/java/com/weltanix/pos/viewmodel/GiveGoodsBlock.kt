/*
 * Wraps a no-argument block so that each invocation of this object runs it once.
 */
package com.weltanix.pos.viewmodel

internal class GiveGoodsBlock(private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block.invoke()
    }
}
