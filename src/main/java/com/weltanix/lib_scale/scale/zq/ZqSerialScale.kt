/*
 * Drives a serial-port scale through the zqebsdk library behind the Scale interface. connect must
 * succeed first, because it creates the SDK object that getReading, resetZero and tare use and
 * that disconnect closes. Each reading is one SDK poll, run on an io thread and delivered on the
 * main thread. Readings in flight sit in a CompositeDisposable so disconnect can cancel them, and
 * failures are logged or passed to the listener rather than thrown.
 */
package com.weltanix.lib_scale.scale.zq

import android.annotation.SuppressLint
import android.content.Context

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.log.PosLogger.LogLevel
import com.weltanix.lib_scale.scale.OnScaleConnectListener
import com.weltanix.lib_scale.scale.Scale
import com.weltanix.lib_scale.scale.ScaleReadingObserver
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.lib_scale.scale.ScaleUnit
import com.weltanix.lib_scale.scale.ScaleWeigh
import com.zqebsdk.zqebsdk

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

class ZqSerialScale : Scale {

    /**
     * Set only by connect; other methods either check isInitialized or let runCatching absorb the
     * access error.
     */
    private lateinit var zqSdk: zqebsdk
    private val disposables = CompositeDisposable()
    private var _brand: String = ""

    override fun connect(
        context: Context,
        model: ScaleSetting,
        listener: OnScaleConnectListener
    ) {
        if (model.deviceName.isEmpty()) {
            listener.onError(Throwable("device not found"))
            return
        }
        kotlin.runCatching {
            zqSdk = zqebsdk()
            // Builds "port:baud" from the last path segment: deviceName "/dev/ttyS4" with baud
            // 9600 gives "ttyS4:9600".
            val zcomId = model.deviceName.split("/").last()
            val SCALE_COMM_ZCOMID = "%s:%s".format(zcomId, model.baud.toString())
            val iRet = zqSdk.EB_Connect(SCALE_COMM_ZCOMID, context)
            // The SDK signals success with 0; any other code goes to onError and leaves _brand
            // unchanged.
            if (iRet == 0) {
                _brand = model.brand;
                listener.onSuccess()
            } else {
                listener.onError(Throwable("初始化失败:code" + iRet))
                PosLogger.log("scale", "初始化失败:${iRet}")
            }
        }.onFailure {
            listener.onError(it)
            PosLogger.log("scale", "初始化失败:${it.message}", LogLevel.ERROR)
        }
    }

    @SuppressLint("CheckResult")
    override fun getReading(readingObserver: ScaleReadingObserver, unit: ScaleUnit) {
        kotlin.runCatching {
            if (::zqSdk.isInitialized) {
                // Tracked so disconnect can dispose the observer; doFinally removes it once the
                // reading completes, fails or is disposed. Before connect nothing subscribes, so
                // the observer gets no callback at all.
                disposables.add(readingObserver)
                Observable.just(zqSdk).map {
                    // getZqWeight gives grams (its ×1000 conversion), given in the requested unit.
                    ScaleWeigh.forReading(unit.fromGrams(getZqWeight()), unit)
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doFinally { disposables.delete(readingObserver) }
                    .subscribe(readingObserver)
            }
        }.onFailure {
            PosLogger.log("scale", "getReading:${it.message}", LogLevel.ERROR)
        }
    }

    private fun getZqWeight(): BigDecimal {
        return try {
            val weightTare = zqSdk.EB_GetWeightTare()
            // Element 1 of the SDK result holds the weight text: "1.235kg" becomes "1.235", then
            // 1235 below.
            val scaleWeight = weightTare[1].replace("kg", "").trim()
            if (scaleWeight.isEmpty()) return BigDecimal.ZERO;
            var weight = BigDecimal(scaleWeight).multiply(BigDecimal("1000"));
            // Negative readings are clamped to zero.
            if (weight < BigDecimal.ZERO) {
                weight = BigDecimal.ZERO;
            }
            weight;
        } catch (e: Exception) {
            PosLogger.log(
                "scale",
                "getZqWeight:${e.message} ${zqSdk.EB_GetWeightTare()}",
                LogLevel.ERROR
            )
            // Unparsable text or an SDK exception yields zero, so the observer sees a zero weight,
            // not an error.
            BigDecimal.ZERO;
        }
    }

    override fun resetZero() {
        // Before connect, touching zqSdk throws and is only logged here; tare behaves the same.
        kotlin.runCatching {
            PosLogger.log("scale", "ZSerialScale置零")
            zqSdk.EB_SetZero()
        }.onFailure {
            PosLogger.log("scale", "resetZero:${it.message}", LogLevel.ERROR)
        }
    }

    /**
     * 去皮
     */
    override fun tare() {
        kotlin.runCatching {
            PosLogger.log("scale", "ZSerialScale去皮")
            zqSdk.EB_ClearTare()
        }.onFailure {
            PosLogger.log("scale", "resetZero:${it.message}", LogLevel.ERROR)
        }
    }

    override fun disconnect() {
        // Any failure while disconnecting is swallowed without logging.
        runCatching {
            // Clearing cancels pending readings but keeps the composite usable, so readings
            // after a later connect are still delivered.
            if (!disposables.isDisposed) {
                disposables.clear()
            }
            if (::zqSdk.isInitialized) {
                zqSdk.EB_Disconnect()
            }
        }
    }

}
