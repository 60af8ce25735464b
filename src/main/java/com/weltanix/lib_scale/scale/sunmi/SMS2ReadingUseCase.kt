package com.weltanix.lib_scale.scale.sunmi

import android.os.RemoteException

import com.weltanix.lib_scale.scale.ScaleUnit
import com.weltanix.lib_scale.scale.ScaleWeigh
import com.weltanix.lib_scale.utils.ScaleInitializedException
import com.weltanix.lib_scale.utils.ThreadExecutor
import com.weltanix.lib_scale.utils.UiThread
import com.sunmi.electronicscaleservice.ScaleCallback
import com.sunmi.scalelibrary.ScaleManager

import io.reactivex.Observable

import java.math.BigDecimal

/**
 * Reads one weight from the connected ScaleManager and emits it as a single ScaleWeigh on the UI
 * thread.
 */
class SMS2ReadingUseCase(
    threadExecutor: ThreadExecutor
) : UseCase<ScaleWeigh, SMS2ReadingUseCase.Params>(threadExecutor, UiThread) {

    data class Params(val mScaleManager: ScaleManager?, val mUnit: ScaleUnit)

    override fun buildUseCaseObservable(params: Params): Observable<ScaleWeigh> {
        return Observable.create { emitter ->
            if (params.mScaleManager == null) {
                emitter.onError(ScaleInitializedException())
                return@create
            }

            params.mScaleManager.getData(object : ScaleCallback.Stub() {
                @Throws(RemoteException::class)
                override fun getData(netWeight: Int, peelWeight: Int, scalePrice: Int) {
                    // Values go into companion fields shared by every instance; scalePrice is not kept.
                    net = netWeight
                    peel = peelWeight
                }
            })
            // The emitted weight is the last net value stored by the scale callback
            try {
                val kg:BigDecimal = BigDecimal(net)
                // The net weight is in grams, given in the chosen unit, e.g. net 1250 is 1.25 in
                // KG.
                emitter.onNext(ScaleWeigh.forReading(params.mUnit.fromGrams(kg), params.mUnit))
                emitter.onComplete()
            } catch (e: NumberFormatException) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Hold the latest callback values across all readings and stay 0 until the first callback
     * arrives.
     */
    companion object {
        var net: Int = 0
        var peel: Int = 0
    }
}
