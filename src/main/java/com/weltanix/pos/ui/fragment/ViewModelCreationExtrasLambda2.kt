/*
 * Builds CreationExtras for view-model creation from an optional producer, falling back to the
 * owner's defaults.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda2(private val extrasProducer: (() -> Any?)?,
                                     private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is read only when the producer is missing or returns null; otherwise the
        // owner is never touched here.
        return extrasProducer?.invoke() as CreationExtras? ?:
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
