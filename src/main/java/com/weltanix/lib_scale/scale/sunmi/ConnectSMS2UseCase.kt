/*
 * Wraps the scale library's service binding in an Observable: when executed, it gets the
 * ScaleManager for the given context and emits it once the service reports it is connected, with
 * the result delivered on UiThread.
 */
package com.weltanix.lib_scale.scale.sunmi

import android.content.Context

import com.weltanix.lib_scale.utils.ThreadExecutor
import com.weltanix.lib_scale.utils.UiThread
import com.sunmi.scalelibrary.ScaleManager

import io.reactivex.Observable

class ConnectSMS2UseCase(
    threadExecutor: ThreadExecutor
) : UseCase<ScaleManager, ConnectSMS2UseCase.Params>(threadExecutor, UiThread) {

    data class Params(val mContext: Context)

    override fun buildUseCaseObservable(params: Params): Observable<ScaleManager> {
        return Observable.create { emitter ->
            val scaleManager = ScaleManager.getInstance(params.mContext)
            scaleManager.connectService(object : ScaleManager.ScaleServiceConnection {
                override fun onServiceConnected() {
                    // Emits the same instance that connectService was called on, then completes,
                    // so each connect gives the observer exactly one value.
                    emitter.onNext(scaleManager)
                    emitter.onComplete()
                }

                // A disconnect is ignored: nothing is emitted or signalled to the subscriber.
                override fun onServiceDisconnect() {

                }
            })
        }
    }
}
