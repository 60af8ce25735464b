/*
 * Builds the CreationExtras for a ViewModel from a caller-given producer first, else from the
 * lazily resolved owner's defaults, else an empty set.
 */
package com.weltanix.pos.ui.fragment.shift

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasOfLazyOwnerAlt(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value happens only when extrasProducer is null, so a given
        // producer never forces the owner to resolve.
        return extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}
