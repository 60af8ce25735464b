/*
 * Two FragmentActivity extensions. One gives a lazily created ViewModel tied to the activity's
 * store. The other turns CameraXHelper's string callbacks into a cold Flow that is started on
 * collection and passed through throttleFirst(1000).
 */
package com.weltanix.lib_base.extension

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * activity中获取viewModel扩展函数
 */
inline fun <reified VM : ViewModel> FragmentActivity.viewModels(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory
    }
    // Store, factory and extras are all passed as lambdas, so the activity is only touched when
    // the Lazy value is first read. Without a factoryProducer the activity's default factory is
    // used.
    return ViewModelLazy(VM::class, { viewModelStore }, factoryPromise, {
        extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    })
}


@OptIn(ExperimentalCoroutinesApi::class)
fun FragmentActivity.asScanFlow(previewParent: ViewGroup? = null): Flow<String> =
    callbackFlow {
        val cameraXHelper = CameraXHelper(this@asScanFlow, previewParent) {
            // trySend does not suspend, and its result is ignored, so a value the channel cannot
            // accept is dropped.
            trySend(it)
        }
        cameraXHelper.startScan()
        // Keeps the flow open until the collector cancels, then destroys the helper. callbackFlow
        // fails if its block returns without awaitClose.
        awaitClose { cameraXHelper.destroy() }
    }.throttleFirst(1000)
