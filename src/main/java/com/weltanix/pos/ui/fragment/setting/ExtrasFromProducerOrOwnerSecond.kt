package com.weltanix.pos.ui.fragment.setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [CreationExtras] for a fragment view model: the producer's extras if there are any,
 * otherwise the owner's default extras, otherwise [CreationExtras.Empty].
 *
 * @param extrasProducer The extra [CreationExtras] producer.
 * @param ownerDelegate The [Lazy] of the [ViewModelStoreOwner] that was passed-in [viewModels].
 */
class ExtrasFromProducerOrOwnerSecond(
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * The elvis branch runs only when no producer was given, because a producer's result is
     * non-null and always wins.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: run {
            // The owner's Lazy is read only here, so a producer means the owner is never resolved;
            // an owner without default extras yields Empty.
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
