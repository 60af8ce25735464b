/*
 * Yields the CreationExtras for creating a view model, preferring the caller's producer.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda3(private val extrasProducer: (() -> Any?)?,
                                     private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If neither the producer nor an owner with a default factory supplies extras,
        // CreationExtras.Empty is returned rather than null.
        return extrasProducer?.invoke() as CreationExtras? ?:
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
