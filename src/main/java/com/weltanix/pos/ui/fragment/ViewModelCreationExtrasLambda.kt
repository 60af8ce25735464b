/*
 * Supplies the CreationExtras used when a view model is created, trying three sources in turn.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(private val extrasProducer: (() -> Any?)?,
                                    private val ownerDelegate: Lazy<ViewModelStoreOwner>
                                    ) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The order is the producer's result, then the owner's default extras, then Empty; a
        // producer result of another type throws ClassCastException.
        return extrasProducer?.invoke() as CreationExtras? ?:
                (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
