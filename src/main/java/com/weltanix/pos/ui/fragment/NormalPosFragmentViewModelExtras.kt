/*
 * Supplies the CreationExtras for a ViewModel lookup as a function object, so it fits wherever a
 * () -> CreationExtras lambda is expected. The owner is read through a Lazy, so it is resolved
 * only when invoke runs.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras if given, else the owner's default extras, else empty extras.
class NormalPosFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The local copy lets the null check smart-cast the nullable function type before it is
        // called.
        val extrasProducer = extrasProducer
        return if (extrasProducer != null)
            extrasProducer.invoke()
                ?: (this.ownerDelegate.value as?
                        HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        else
            (this.ownerDelegate.value as?
                    HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
