/*
 * An RxJava observer of PrintResult whose three callbacks do nothing, so subclasses override only
 * what they need.
 */
package com.weltanix.lib_printer.printer.print

import io.reactivex.observers.DisposableObserver

open class PrintObserver : DisposableObserver<PrintResult>() {
    override fun onNext(t: PrintResult) {}

    override fun onComplete() {}

    override fun onError(e: Throwable) {}
}
