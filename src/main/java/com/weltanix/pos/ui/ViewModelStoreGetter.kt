/*
 * Returns the activity's ViewModelStore, read from the activity at call time rather than captured
 * earlier.
 */
package com.weltanix.pos.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: FragmentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
