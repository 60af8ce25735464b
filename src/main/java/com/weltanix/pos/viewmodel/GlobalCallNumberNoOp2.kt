/*
 * A shared zero-argument callback that does nothing when it is invoked.
 */
package com.weltanix.pos.viewmodel

object GlobalCallNumberNoOp2 : () -> Unit {

    override fun invoke() {
    }
}
