/*
 * Reads weights from a scale over a serial port and sends commands to it. connect opens the port
 * named by the setting and stores the brand. getReading then reads one block of bytes on an IO
 * thread, has the brand parse it, converts grams to the requested unit and delivers the result on
 * the main thread. resetZero and tare write fixed commands in the same background way. Pending
 * work is held in one CompositeDisposable, which disconnect clears before closing the streams and
 * the port.
 */
package com.weltanix.lib_scale.scale.pureserial

import android.content.Context

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_scale.scale.OnScaleConnectListener
import com.weltanix.lib_scale.scale.Scale
import com.weltanix.lib_scale.scale.ScaleBrand
import com.weltanix.lib_scale.scale.ScaleReadingObserver
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.lib_scale.scale.ScaleUnit
import com.weltanix.lib_scale.scale.ScaleWeigh

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import ris.android.serialport.api.SerialPort
import ris.android.serialport.api.SerialPortFinder

/**
 * USB-COM方式读称实现
 *
 */
class PureSerialScale : Scale {
    companion object {
        val zeroCommand: ByteArray = byteArrayOf(0x3C, 0x5A, 0x4B, 0x3E, 0x09)
        val peelCommand: ByteArray = byteArrayOf(0x3C, 0x54, 0x4B, 0x3E, 0x09)

        /**
         * Lists device paths containing /dev/tty, without duplicates, as settings with portNum -1;
         * any failure while enumerating gives an empty list.
         */
        fun ttyList(): List<ScaleSetting> {
            val serialPortFinder = SerialPortFinder()
            return try {
                serialPortFinder.allDevicesPath.filter {
                    it.contains("/dev/tty")
                }.distinct().map {
                    ScaleSetting(deviceName = it, portNum = -1)
                }
            } catch (e: Throwable) {
                emptyList()
            }
        }
    }

    private var serialPort: SerialPort? = null
    private val disposables = CompositeDisposable()
    private var _brand = ""

    override fun connect(context: Context, model: ScaleSetting, listener: OnScaleConnectListener) {
        if (model.deviceName.isEmpty()) {
            listener.onError(Throwable("device not found"))
            return
        }
        try {
            // The new port is opened before disconnect(), so if opening fails the earlier
            // connection stays in place and only onError is called.
            val port = SerialPort(File(model.deviceName), model.baud, 0)
            disconnect()
            serialPort = port
            _brand = model.brand
            listener.onSuccess()
        } catch (e: Throwable) {
            listener.onError(e)
        }
    }

    /**
     * Does nothing when no port is open, and the observer is then not subscribed at all.
     */
    override fun getReading(readingObserver: ScaleReadingObserver, unit: ScaleUnit) {
        serialPort?.also {
            // Tracked so that disconnect() can dispose it, and dropped once it finishes.
            disposables.add(readingObserver)
            Observable.just(it)
                .map { serial ->
                    val inputStream: InputStream = serial.inputStream
                    val bs = ByteArray(512)
                    // One read takes at most 512 bytes; a count of zero or less, an unknown brand
                    // or a null parse all give a zero weight.
                    val num: Int = inputStream.read(bs)
                    val scaleValue = if (num > 0) ScaleBrand.fromValue(_brand)?.getScaleValue(
                        bs, num
                    ) ?: BigDecimal.ZERO else BigDecimal.ZERO
                    // The brands' values are grams, given in the requested unit.
                    ScaleWeigh.forReading(unit.fromGrams(scaleValue), unit)
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally { disposables.delete(readingObserver) }
                .subscribe(readingObserver)
        }
    }

    override fun resetZero() {
        PosLogger.log("scale", "PureSerialScale置零")
        sendBuff(zeroCommand)
    }

    override fun tare() {
        PosLogger.log("scale", "PureSerialScale去皮")
        sendBuff(peelCommand)
    }

    private fun sendBuff(command: ByteArray) {
        serialPort?.also { serial ->
            val disposable = Observable.just(serial)
                .map {
                    val outputStream: OutputStream = serial.outputStream
                    outputStream.write(command)
                    outputStream.flush()
                }.timeout(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .subscribe({}, { e -> PosLogger.log("scale", "PureSerialScale write error: ${e.message}") })
            disposables.add(disposable)
        }
    }

    override fun disconnect() {
        // clear() disposes pending reads and writes but keeps the container usable, so later
        // connect and getReading calls can still add to it.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        serialPort?.also {
            // Each close is wrapped separately so that one failure does not stop the others.
            runCatching {
                it.inputStream.close()
            }
            runCatching {
                it.outputStream.close()
            }
            runCatching {
                it.close()
            }
        }
    }
}
