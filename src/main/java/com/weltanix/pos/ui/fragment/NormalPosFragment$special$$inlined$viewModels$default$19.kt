/*
 * Produces CreationExtras for a ViewModel. The result comes from the optional producer first. If
 * there is no producer or it yields null, the Lazy's owner supplies default extras when it can,
 * else empty extras.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class `NormalPosFragment$special$$inlined$viewModels$default$19`(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(/* arity = */ 0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Null from the producer and a missing producer are handled alike by the elvis fallback
        // below.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
