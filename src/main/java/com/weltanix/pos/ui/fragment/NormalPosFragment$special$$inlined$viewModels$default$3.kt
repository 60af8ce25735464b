/*
 * Builds the CreationExtras handed to ViewModel creation. A non-null result from the optional
 * producer is returned as is. Failing that, the owner from the Lazy contributes its default
 * extras, or empty extras if it has none.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$3`(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(/* arity = */ 0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An absent producer and one that returns null both fall through to the owner-based
        // branch.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
