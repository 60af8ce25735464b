package com.weltanix.pos.ui.fragment.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [ViewModelStore] of the owner for a fragment view model.
 *
 * @param ownerDelegate The [Lazy] of the [ViewModelStoreOwner] that was passed-in [viewModels].
 */
class StoreFromOwner(
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    /**
     * The store comes from the owner, not the fragment, so the view model lives as long as the
     * owner's store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
