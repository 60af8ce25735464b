/*
 * Drives a scale attached through a USB-to-serial adapter. connect stores the settings, registers
 * a receiver for the USB permission answer and posts an attempt that finds the device by id,
 * probes a driver, opens the port and starts a SerialInputOutputManager. Incoming chunks are
 * reduced to the latest complete lines in mScaleData, which getReading parses on demand by brand
 * and emits as one ScaleWeigh through RxJava. resetZero and tare write fixed commands only while
 * connected, and disconnect stops the reader, cancels pending readings, unregisters the receiver
 * and closes the port.
 */
package com.weltanix.lib_scale.scale.serialusb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.hoho.android.usbserial.util.SerialInputOutputManager
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_scale.scale.OnScaleConnectListener
import com.weltanix.lib_scale.scale.Scale
import com.weltanix.lib_scale.scale.ScaleBrand
import com.weltanix.lib_scale.scale.ScaleReadingObserver
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.lib_scale.scale.ScaleUnit
import com.weltanix.lib_scale.scale.ScaleWeigh
import com.weltanix.lib_scale.scale.pureserial.PureSerialScale
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Scale connected through a USB-to-serial adapter.
 */
class SerialToUsbScale : Scale {

    /**
     * The same action string is used for the receiver's filter and the permission PendingIntent,
     * so the answer reaches only this receiver.
     */
    private val INTENT_ACTION_GRANT_USB = "com.weltanix.pos.GRANT_USB"

    private var baudRate = 0

    private var deviceId = 0

    private var portNum = 0

    private val withIoManager = true

    private lateinit var broadcastReceiver: BroadcastReceiver

    private lateinit var context: Context

    private var usbIoManager: SerialInputOutputManager? = null

    private var mListener: OnScaleConnectListener? = null

    private var mReadingObserver: ScaleReadingObserver? = null

    private lateinit var usbSerialPort: UsbSerialPort
    private var mScaleData: ByteArray? = null
    // Bytes after the last line end: the start of a frame whose rest comes in a later chunk.
    private var mHeldData = ByteArray(0)

    /**
     * Unknown until the first request, Requested while the system prompt is open, then Granted or
     * Denied from the broadcast; once answered, later attempts do not ask again.
     */
    private enum class UsbPermission {
        Unknown, Requested, Granted, Denied
    }

    private var usbPermission = UsbPermission.Unknown
    /**
     * Bound to the main looper, so posted connect and disconnect calls run on the UI thread.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    override fun connect(context: Context, model: ScaleSetting, listener: OnScaleConnectListener) {
        // A repeated connect first drops the receiver registered on the previous context; the
        // exception is ignored because disconnect may already have unregistered it.
        if (::broadcastReceiver.isInitialized) {
            try {
                this.context.unregisterReceiver(broadcastReceiver)
            } catch (ignored: Exception) {
            }
        }
        this.context = context;
        baudRate = model.baud
        deviceId = model.deviceId
        portNum = model.portNum
        mScaleBrand = model.brand
        mListener = listener

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (INTENT_ACTION_GRANT_USB == intent.action) {
                    usbPermission =
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
                            UsbPermission.Granted else UsbPermission.Denied
                    connect()
                }
            }
        }
        // The receiver records the permission answer and calls connect() again, which then either
        // opens the device or reports the error.
        context.registerReceiver(
            broadcastReceiver,
            IntentFilter(INTENT_ACTION_GRANT_USB)
        )
        // The first attempt runs on the main looper; a Requested state skips it, as the permission answer calls connect().
        if (usbPermission != UsbPermission.Requested) mHandler.post {
            connect()
        }

    }


    /**
     * 连接电子称
     */
    fun connect() {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        var device: UsbDevice? = null
        // Matches on the stored deviceId; if none matches, the attempt ends with "device not
        // found".
        for (v in usbManager.deviceList.values) if (v.deviceId == deviceId) device = v
        if (device == null) {
            mListener?.onError(Throwable("device not found"))
            return
        }
        val driver = UsbSerialProber.getDefaultProber().probeDevice(device)
        if (driver == null) {
            mListener?.onError(Throwable("no driver for devicd"))
            return
        }
        // portNum is a zero-based index, so it must be below the driver's port count.
        if (driver.ports.size <= portNum) {
            mListener?.onError(Throwable("not enough ports at device"))
            return
        }
        usbSerialPort = driver.ports[portNum]
        val usbConnection = usbManager.openDevice(driver.device)
        // Permission is requested only on the first failed open; any later null connection falls
        // through to the error branch below.
        if (usbConnection == null && usbPermission == UsbPermission.Unknown && !usbManager.hasPermission(
                driver.device
            )
        ) {
            usbPermission = UsbPermission.Requested
            // The intent is limited to this package, and on Android 12+ it must be mutable so the
            // system can add EXTRA_PERMISSION_GRANTED.
            val usbPermissionIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(INTENT_ACTION_GRANT_USB).setPackage(context.packageName),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )
            usbManager.requestPermission(driver.device, usbPermissionIntent)
            return
        }
        if (usbConnection == null) {
            // A missing permission (for example after Denied) is reported separately from an open
            // that failed despite permission.
            if (!usbManager.hasPermission(driver.device)) mListener?.onError(Throwable("permission denied")) else mListener?.onError(
                Throwable("open failed")
            )
            return
        }
        try {
            usbSerialPort.open(usbConnection)
            // Frames are read as 8 data bits, 1 stop bit, no parity at the configured baud rate.
            usbSerialPort.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
            if (withIoManager) {
                usbIoManager = SerialInputOutputManager(usbSerialPort!!, object : SerialInputOutputManager.Listener {
                    override fun onNewData(data: ByteArray) {
                        // A frame split across chunks is joined: the held bytes and this chunk up
                        // to its last line end become what getReading parses, the rest (at most
                        // the last 64 bytes) is held for the next chunk. Data with no line end is
                        // parsed chunk by chunk, as it comes.
                        val joined = mHeldData + data
                        // indexOfLast gives -1 when no CR or LF is present, so end is 0. Example:
                        // held "12." plus chunk "5g\r\n0" gives joined size 8 and end 7, so
                        // mScaleData is "12.5g\r\n" and "0" is held.
                        val end = joined.indexOfLast { it == '\n'.code.toByte() || it == '\r'.code.toByte() } + 1
                        mScaleData = if (end > 0) joined.copyOfRange(0, end) else data
                        // With no line end, maxOf(0, size-64) keeps at most the last 64 bytes, so
                        // held data stays bounded.
                        mHeldData = joined.copyOfRange(maxOf(end, joined.size - 64), joined.size)
                    }

                    override fun onRunError(e: Exception) {
                        // The error arrives on the reader's thread; disconnect is posted to the
                        // main looper instead of running there.
                        mHandler.post { disconnect() }
                    }
                })
                usbIoManager!!.start()
            }
            mListener?.onSuccess()
            // Set only after the port is open and the reader started; sendBuff checks it before
            // writing.
            connected = true
        } catch (e: Exception) {
            mListener?.onError(Throwable("connection failed: " + e.message))
            disconnect()
        }

    }


    override fun disconnect() {
        // Cleared first, so tare or zero commands issued during teardown are not written.
        connected = false
        if (usbIoManager != null) {
            // Detaches this scale's callbacks before stopping the reader.
            usbIoManager!!.setListener(null)
            usbIoManager!!.stop()
        }
        // Pending readings are cleared; the CompositeDisposable stays usable for readings
        // subscribed after a later connect.
        dispose()
        try {
            context.unregisterReceiver(broadcastReceiver);
            usbSerialPort.close();
        } catch (ignored: Exception) {
        }
    }

    /**
     * Parses whatever mScaleData holds now and does not wait for a new chunk, so repeated calls
     * without new data give the same weight.
     */
    override fun getReading(readingObserver: ScaleReadingObserver, unit: ScaleUnit) {
        mReadingObserver = readingObserver
        // 解析
        acquireScaleRead(parseScaleValue(), unit)

    }


    /**
     * 解析数据电子称
     */

    private fun parseScaleValue(): BigDecimal {
        var readedNumber: BigDecimal? = null
        val bco = mScaleData
        if (bco != null) {
            val brand = ScaleBrand.fromValue(mScaleBrand)
            if (brand != null) {
                // The brand parser gets the whole buffer and its length; a null result becomes
                // zero below.
                readedNumber = brand.getScaleValue(bco, bco.size)
                if (readedNumber == null) {
                    //未能成功解析
                    readedNumber = BigDecimal.ZERO
                }
            } else {
                readedNumber = BigDecimal.ZERO
            }
        }
        // With no data yet, an unknown brand, or unparsable data, the reading is zero.
        return readedNumber ?: BigDecimal.ZERO
    }

    /**
     * 发给客户端
     */
    private fun acquireScaleRead(seir: BigDecimal, unit: ScaleUnit) {
        // One reading is emitted on the io scheduler and delivered on the main thread, the parsed
        // grams given in the requested unit.
        val weigh = Observable.create(
            ObservableOnSubscribe { emitter: ObservableEmitter<ScaleWeigh> ->
                emitter.onNext(
                    ScaleWeigh.forReading(
                        unit.fromGrams(seir), unit
                    )
                )
                emitter.onComplete() //别漏
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // 发送给读数观察者
        if (mReadingObserver != null) {
            val observer = mReadingObserver!!
            addDisposable(observer)
            // The observer is added to the composite before subscribing so disconnect can cancel
            // it; doFinally removes it without disposing once the single reading completes or is
            // cancelled.
            weigh.doFinally { disposables.delete(observer) }.subscribe(observer)
        }
    }

    /**
     * Holds only readings still in flight, each removed by doFinally in acquireScaleRead.
     */
    private val disposables = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun dispose() {
        if (!disposables.isDisposed) {
            // clear disposes the held readings but leaves the composite open for later adds.
            disposables.clear()
        }
    }
    /**
     * 清空电子称
     */

    override fun resetZero() {
        PosLogger.log("scale", "Serial2UsbScale置零")
        // Uses the command bytes shared with PureSerialScale; sendBuff drops it when not
        // connected.
        this.sendBuff(PureSerialScale.zeroCommand)
    }

    /**
     * 去皮
     */

    override fun tare() {
        PosLogger.log("scale", "Serial2UsbScale去皮")
        this.sendBuff(PureSerialScale.peelCommand)
    }

    private var connected = false
    /**
     * Write timeout in milliseconds passed to UsbSerialPort.write.
     */
    private val WRITE_WAIT_MILLIS = 2000

    private fun sendBuff(sends: ByteArray) {
        if (!connected) {
            PosLogger.log("scale", "Serial2UsbScale ,没有连接电子秤")
            return
        }

        try {
            usbSerialPort.write(sends, WRITE_WAIT_MILLIS)
        } catch (ex: Exception) {
            PosLogger.log("scale", "Serial2UsbScale sendBuff：${ex.stackTraceToString()}")
            // A failed write takes the same path as a read error, posting disconnect, but only
            // while the reader exists and still holds its listener.
            usbIoManager?.listener?.onRunError(ex)
        }

    }

    /**
     * Brand name from the settings, looked up with ScaleBrand.fromValue on each parse; unknown
     * names read as zero.
     */
    private var mScaleBrand = ""

    companion object {
       /**
        * 获取串口列表
        */
       fun portList(context: Context): List<ScaleSetting> {
          val result: ArrayList<ScaleSetting> = ArrayList()
          // Without a UsbManager the list is empty.
          val usbManager = context.getSystemService(Context.USB_SERVICE) as? UsbManager ?: return result
          for (device in usbManager.deviceList.values) {
             // Devices no driver recognises are skipped.
             val driver = UsbSerialProber.getDefaultProber().probeDevice(device) ?: continue
             result += driver.ports.map {
                // One setting per port, holding the device name, the device id and the port
                // number.
                ScaleSetting(it.device.deviceName, it.device.deviceId, it.portNumber)
             }
          }
          return result
       }
    }
}
