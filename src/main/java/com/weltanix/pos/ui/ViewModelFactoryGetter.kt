/*
 * Returns the activity's default ViewModelProvider factory, read from the activity on each call.
 */
package com.weltanix.pos.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider.Factory

class ViewModelFactoryGetter(private val activity: FragmentActivity): (() -> Factory) {
    override fun invoke(): Factory {
        return activity.defaultViewModelProviderFactory
    }
}
