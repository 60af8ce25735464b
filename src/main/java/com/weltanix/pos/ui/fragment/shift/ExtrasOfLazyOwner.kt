/*
 * Supplies CreationExtras for ViewModel creation, preferring an explicit producer, then the lazy
 * owner's default extras, then CreationExtras.Empty.
 */
package com.weltanix.pos.ui.fragment.shift

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasOfLazyOwner(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when extrasProducer is null, and an owner without
        // default extras falls back to Empty.
        return extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}
