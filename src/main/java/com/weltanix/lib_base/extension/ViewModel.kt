/*
 * Returns the activity-scoped T, created by NewInstanceFactory, so T needs a no-argument
 * constructor.
 */
package com.weltanix.lib_base.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> AppCompatActivity.viewModel(): T {
    return ViewModelProvider(
        this,
        ViewModelProvider.NewInstanceFactory()
    )[T::class.java]
}
