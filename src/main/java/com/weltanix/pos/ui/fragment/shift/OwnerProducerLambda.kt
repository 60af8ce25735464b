/*
 * Wraps an owner-producing function so the ViewModelStoreOwner is fetched on each invoke rather
 * than held.
 */
package com.weltanix.pos.ui.fragment.shift

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambda(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
