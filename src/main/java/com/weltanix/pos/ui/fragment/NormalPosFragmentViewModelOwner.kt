/*
 * Wraps an owner producer as a function object and calls it again on each invoke.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class NormalPosFragmentViewModelOwner(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
