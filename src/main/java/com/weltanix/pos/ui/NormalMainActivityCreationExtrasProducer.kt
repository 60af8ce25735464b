/*
 * Supplies CreationExtras for a ViewModel lookup: the given producer's result when both it and its
 * value are non-null, otherwise the activity's default extras.
 */
package com.weltanix.pos.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class NormalMainActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: FragmentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return activity.defaultViewModelCreationExtras
    }


}
