/*
 * Turns the supplied owner producer into a zero-argument function whose every invoke simply calls
 * the producer and returns its owner.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$17`(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(/* arity = */ 0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
