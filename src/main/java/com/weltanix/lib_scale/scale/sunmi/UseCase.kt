package com.weltanix.lib_scale.scale.sunmi

import com.weltanix.lib_scale.utils.ExecutionThread
import com.weltanix.lib_scale.utils.ThreadExecutor

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Base for one-shot Rx jobs: work runs on threadExecutor and results are delivered on
 * postExecutionThread.
 */
abstract class UseCase<T, Params>(
    private var threadExecutor: ThreadExecutor,
    private val postExecutionThread: ExecutionThread
) {
    /**
     * Stores our observable
     * so that it can later be disposed of
     */
    protected open val disposables = CompositeDisposable()

    /**
     * Build an observable to be used by the use case
     */
    abstract fun buildUseCaseObservable(params: Params): Observable<T>

    /**
     * Execute our use case
     */
    fun execute(observer: DisposableObserver<T>, params: Params) {
        // Exceptions thrown while building or subscribing are caught here and not passed to the
        // observer.
        try {
            val observable = this.buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
            addDisposable(observable.subscribeWith(observer))
        } catch (e: Exception) {
        }
    }

    /**
     * Dispose our use case
     */
    open fun dispose() {
        // Once disposed, the container disposes anything added afterwards, so this instance cannot
        // execute again.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Add our disposable to the disposables
     */
    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
