package com.weltanix.pos.ui.fragment.setting

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [ViewModelStoreOwner] for a fragment view model from its producer.
 *
 * @param ownerProducer The [ViewModelStoreOwner] producer that was passed-in [viewModels].
 */
class OwnerFromProducerSecond(
    internal val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    /**
     * Nothing is cached here: every call runs the producer again.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
