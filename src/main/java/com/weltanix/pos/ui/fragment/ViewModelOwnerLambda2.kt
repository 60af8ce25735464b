/*
 * Turns an untyped owner producer into a typed one by casting each result.
 */
package com.weltanix.pos.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda2(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
