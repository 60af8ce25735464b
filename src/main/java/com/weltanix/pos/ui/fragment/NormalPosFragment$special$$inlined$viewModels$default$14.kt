/*
 * Returns a ViewModelStore on request, taken from the store of the owner that the held Lazy
 * provides.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$14`(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(/* arity = */ 0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is fetched through the Lazy at call time, never while the object is built.
        return ownerDelegate.value.viewModelStore
    }
}
