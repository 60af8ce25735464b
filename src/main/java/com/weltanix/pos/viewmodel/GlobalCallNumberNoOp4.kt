/*
 * A stateless zero-argument function object whose invoke has no effect.
 */
package com.weltanix.pos.viewmodel

object GlobalCallNumberNoOp4 : () -> Unit {

    override fun invoke() {
    }
}
