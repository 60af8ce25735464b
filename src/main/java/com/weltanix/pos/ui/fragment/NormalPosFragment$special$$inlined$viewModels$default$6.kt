/*
 * Returns a ViewModelStore on request, reading it from the store of the owner behind the held
 * Lazy.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$6`(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(/* arity = */ 0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The Lazy is consulted only here, so no owner is obtained before a store is needed.
        return ownerDelegate.value.viewModelStore
    }
}
