/*
 * Casts the producer's result to ViewModelStoreOwner, throwing ClassCastException when it is
 * anything else.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
