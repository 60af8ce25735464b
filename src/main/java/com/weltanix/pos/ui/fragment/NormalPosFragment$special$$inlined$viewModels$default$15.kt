/*
 * Resolves CreationExtras for ViewModel creation. It prefers extras from the optional producer. It
 * falls back to the lazily held owner's default extras, or to CreationExtras.Empty when that owner
 * has no default factory interface.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$15`(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(/* arity = */ 0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null counts as absent, so control moves on to the owner-based
        // fallback.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
