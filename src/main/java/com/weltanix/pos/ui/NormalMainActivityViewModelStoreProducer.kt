/*
 * Hands out the activity's own ViewModelStore, so ViewModels obtained through it are scoped to
 * that activity.
 */
package com.weltanix.pos.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class NormalMainActivityViewModelStoreProducer(private val activity: FragmentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
