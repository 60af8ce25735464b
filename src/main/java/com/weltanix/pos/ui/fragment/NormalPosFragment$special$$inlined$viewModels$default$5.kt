/*
 * Exposes the supplied owner producer as a zero-argument function; each invoke runs it again and
 * returns the resulting owner directly.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$5`(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(/* arity = */ 0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
