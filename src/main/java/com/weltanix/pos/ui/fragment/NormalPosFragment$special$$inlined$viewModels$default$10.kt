/*
 * Supplies a ViewModelStore on demand by reading the store of whatever owner the given Lazy
 * yields.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$10`(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(/* arity = */ 0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The constructor never touches the Lazy, so the owner is read only at this call.
        return ownerDelegate.value.viewModelStore
    }
}
