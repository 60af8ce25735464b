/*
 * Wraps a supplied owner producer as a zero-argument function, so every invoke calls that producer
 * again and returns its owner unchanged.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$1`(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(/* arity = */ 0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
