/*
 * Gives the ViewModelStore of a lazily resolved owner, deferring the owner lookup until a store is
 * asked for.
 */
package com.weltanix.pos.ui.fragment.shift

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreOfLazyOwner(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
