/*
 * A shared callback that does nothing when invoked.
 */
package com.weltanix.pos.ui.fragment

object OrderDiscountDialogAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
