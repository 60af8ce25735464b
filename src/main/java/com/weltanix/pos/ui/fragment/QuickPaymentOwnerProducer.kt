package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the view-model store owner by delegating to [ownerProducer].
 */
class QuickPaymentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Runs the producer on every call; no result is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
