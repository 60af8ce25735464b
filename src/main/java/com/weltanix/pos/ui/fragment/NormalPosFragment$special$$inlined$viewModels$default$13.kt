/*
 * Adapts a supplied owner producer into a zero-argument function; each call runs the producer anew
 * and passes its owner straight back.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$13`(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(/* arity = */ 0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
