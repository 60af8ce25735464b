/*
 * Does nothing in any callback; passed to Scale.getReading, where subclasses override onNext to
 * receive each ScaleWeigh.
 */
package com.weltanix.lib_scale.scale

import io.reactivex.observers.DisposableObserver

open class ScaleReadingObserver : DisposableObserver<ScaleWeigh>() {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onNext(scaleWeigh: ScaleWeigh) {
    }
}
