/*
 * Exposes a ViewModelStore through a zero-argument function, reading it from the owner held behind
 * a Lazy.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$18`(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(/* arity = */ 0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the Lazy's value happens only here, so owner resolution waits until a store is
        // requested.
        return ownerDelegate.value.viewModelStore
    }
}
