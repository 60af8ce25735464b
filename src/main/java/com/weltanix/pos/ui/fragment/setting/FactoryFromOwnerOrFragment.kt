package com.weltanix.pos.ui.fragment.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [ViewModelProvider.Factory] for a fragment view model: the owner's default factory
 * if it has one, otherwise the fragment's default factory.
 *
 * @param thisViewModels The calling [Fragment].
 * @param ownerDelegate The [Lazy] of the [ViewModelStoreOwner] that was passed-in [viewModels].
 */
class FactoryFromOwnerOrFragment(
    internal val thisViewModels: Fragment,
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    /**
     * The fragment's own default factory is the fallback when the owner does not implement
     * HasDefaultViewModelProviderFactory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Once a Lazy's value is read it does not change, so repeated calls resolve the same
        // owner.
        val owner = ownerDelegate.value
        // The owner's factory takes priority, so a view model scoped to another owner is built
        // with that owner's defaults.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
