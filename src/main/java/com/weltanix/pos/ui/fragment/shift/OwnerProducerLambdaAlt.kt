/*
 * Defers to the given producer on every invoke, so the ViewModelStoreOwner is looked up when asked
 * for, not stored.
 */
package com.weltanix.pos.ui.fragment.shift

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambdaAlt(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
