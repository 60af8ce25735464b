/*
 * Thin wrapper that calls the given owner producer each time it is invoked.
 */
package com.weltanix.pos.ui.fragment.setting

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
