/*
 * Builds a label printer on top of PosprinterService. The Builder binds that service, takes the
 * IMyBinder it returns and connects a USB, network or Bluetooth port through it. Only when that
 * connect succeeds does it create an XpTagPrinter and pass it to the caller. Each print call then
 * hands the binder, page size and jobs to XpTagPrintUseCase and relays the result to a
 * PrintObserver. The bound Context and ServiceConnection are kept on the printer so that dispose
 * can unbind the service.
 */
package com.weltanix.lib_printer.printer.print.tag.xp

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.convert.esc.TscConverter
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintObserver
import kotlinx.coroutines.GlobalScope
import net.posprinter.posprinterface.IMyBinder
import net.posprinter.posprinterface.TaskCallback
import net.posprinter.service.PosprinterService

/**
 * The constructor is private, so instances come only from Builder after a port is connected;
 * BasePrinter gets a 40 by 30 tag page size.
 */
class XpTagPrinter private constructor(converter: CommandConverter, failedQueueSize: Int,
                                       var mTagPrinter: IMyBinder?,
                                       override val portType: Int):BasePrinter(tagPageSize = TagPageSize(40, 30),
    failedQueueCapacity = failedQueueSize) {

    /**
     * Runs in GlobalScope, so print work is not tied to any caller's lifecycle.
     */
    private var mPrintUseCase: XpTagPrintUseCase = XpTagPrintUseCase(converter, GlobalScope)

    /**
     * Set only by Builder.bound; these stay null before that and again after dispose.
     */
    private var mBoundContext: Context? = null
    private var mConnection: ServiceConnection? = null

    override fun dispose() {
        // Unbinds only when a connection was stored, and clearing both fields makes a second
        // dispose do nothing.
        mConnection?.let { mBoundContext?.unbindService(it) }
        mConnection = null
        mBoundContext = null
    }

    override fun <T> print(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        // With no binder the call returns at once, and the observer gets neither callback.
        mTagPrinter?: return
        // pageSize is cast unchecked to TagPageSize, so any other type throws ClassCastException.
        // The jobs are passed on as a new mutable list.
        mPrintUseCase.invoke(XpTagPrintUseCase.Params(pageSize as TagPageSize, mTagPrinter, job.toMutableList()), onResult = {
            it.fold({
                observer.onError(it)
            },{
                observer.onComplete()
            })
        })
    }


    /**
     * usbAddress is read only when the port type is USB.
     */
    class Builder(private val mContext: Context, private val usbAddress: String) {

        /**
         * Stays 0 unless failedQueueSize is called.
         */
        private var mFailedQueueSize: Int = 0
        private var mConverter: CommandConverter? = null
        private var portType = PrinterPortType.USB.value
        private var ipAddress: String = ""
        private var port: String = ""
        private var baudRate: Int = 9600
        private var myBinder: IMyBinder? = null


        fun converter(converter: CommandConverter) = apply { mConverter = converter }

        fun failedQueueSize(failedQueueSize: Int) = apply { mFailedQueueSize = failedQueueSize }

        /**
         * Stores the context and connection on the printer so its dispose can unbind the service
         * later.
         */
        private fun bound(printer: XpTagPrinter, connection: ServiceConnection) = printer.apply {
            mBoundContext = mContext
            mConnection = connection
        }

        /**
         * ip is read only for WIFI and port only for Bluetooth, where it serves as the device
         * address.
         */
        fun printParam(portType: Int = PrinterPortType.USB.value,
                       ip: String = "", port: String = "", baudRate: Int = 9600): Builder {
            this.portType = portType
            this.ipAddress = ip
            this.port = port
            this.baudRate = baudRate
            return this

        }

        /**
         * onSuccess runs only after the service binds and the port connects. A failed connect is
         * only logged, and the caller gets no callback.
         */
        fun build(onSuccess: (BasePrinter) -> Unit) {
            //默认TSC
            if (mConverter == null) {
                // TSC commands are used when no converter was supplied.
                mConverter = TscConverter()
            }
            PosLogger.log("print", "XpTagPrinter,portType:${portType}port:${port},ip:${ipAddress}")

            val intent = Intent(mContext, PosprinterService::class.java)
            // lateinit lets the callbacks below refer to this same connection when they pass it to
            // bound.
            lateinit var connection: ServiceConnection
            connection = object:ServiceConnection{
                override fun onServiceDisconnected(name: ComponentName) {

                }

                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    //绑定成功后获取 IMyBinder，并按端口类型连接打印机
                    myBinder = service as IMyBinder
                    // A portType other than USB, WIFI or BLUETOOTH connects nothing, so onSuccess
                    // never runs.
                    if(portType == PrinterPortType.USB.value){
                        myBinder?.ConnectUsbPort(mContext, usbAddress,
                                object : TaskCallback {
                                    override fun OnSucceed() {
                                        onSuccess.invoke(bound(XpTagPrinter(mConverter!!, mFailedQueueSize, myBinder, portType), connection))
                                    }
                                    override fun OnFailed() {
                                        PosLogger.log("print", "XpTagPrinter OnFailed")
                                    }
                                })
                    }else if (portType == PrinterPortType.WIFI.value) {
                        // The network port is fixed at 9100, and the stored port string is not
                        // used here.
                        myBinder?.ConnectNetPort(ipAddress, 9100, object : TaskCallback {
                            override fun OnSucceed() {
                                onSuccess.invoke(bound(XpTagPrinter(mConverter!!, mFailedQueueSize, myBinder, portType), connection))
                            }
                            override fun OnFailed() {
                                PosLogger.log("print", "XpTagPrinter OnFailed")
                            }
                        })
                    }else if (portType == PrinterPortType.BLUETOOTH.value) {
                        myBinder?.ConnectBtPort(port, object : TaskCallback {
                            override fun OnSucceed() {
                                onSuccess.invoke(bound(XpTagPrinter(mConverter!!, mFailedQueueSize, myBinder, portType), connection))
                            }
                            override fun OnFailed() {
                                PosLogger.log("print", "XpTagPrinter OnFailed")
                            }
                        })
                    }
                }
            }
            // BIND_AUTO_CREATE creates the service if needed; the binder arrives later,
            // asynchronously, in onServiceConnected.
            mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

}
