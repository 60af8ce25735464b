/*
 * Returns the ViewModelStore of the owner held in ownerDelegate, so the owner is resolved only
 * when a store is requested.
 */
package com.weltanix.pos.ui.fragment.shift

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreOfLazyOwnerAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
