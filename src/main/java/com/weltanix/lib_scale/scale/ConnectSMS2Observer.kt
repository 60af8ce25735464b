/*
 * Provides a DisposableObserver of ScaleManager whose three callbacks all do nothing, so
 * subclasses override only what they need.
 */
package com.weltanix.lib_scale.scale

import com.sunmi.scalelibrary.ScaleManager
import io.reactivex.observers.DisposableObserver

open class ConnectSMS2Observer : DisposableObserver<ScaleManager>() {

    override fun onComplete() {


    }

    override fun onError(e: Throwable) {
    }

    override fun onNext(scaleManager: ScaleManager) {
    }
}
