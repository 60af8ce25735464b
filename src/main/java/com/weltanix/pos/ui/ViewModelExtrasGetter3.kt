/*
 * Returns the optional producer's CreationExtras if a producer exists, and otherwise returns the
 * activity's defaultViewModelCreationExtras.
 */
package com.weltanix.pos.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasGetter3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: FragmentActivity
    ) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Read into a local val so the nullable function type can be called after the null check.
        val extrasProducer = extrasProducer
        return when {
            extrasProducer != null -> extrasProducer() ?: activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
