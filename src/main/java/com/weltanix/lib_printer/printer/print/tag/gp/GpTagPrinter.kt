/*
 * Builds a label printer on the Gprinter SDK and forwards its print jobs to GpTagPrintUseCase. The
 * Builder collects a converter, a failed-queue size and connection settings. build() then creates
 * one port, which is serial, Wi-Fi, USB or Bluetooth and always in TSC command mode, and hands the
 * finished printer to a callback. print() checks that a port exists and packs the page size, port,
 * USB handles, a copy of the jobs and the port type into Params. It then maps the use case's
 * result onto the observer: a failure goes to onError and success goes to onComplete.
 */
package com.weltanix.lib_printer.printer.print.tag.gp

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

import com.gprinter.bean.PrinterDevices
import com.gprinter.io.BluetoothPort
import com.gprinter.io.EthernetPort
import com.gprinter.io.PortManager
import com.gprinter.io.SerialPort
import com.gprinter.io.UsbPort
import com.gprinter.utils.Command
import com.gprinter.utils.ConnMethod
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.convert.esc.TscConverter
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintException
import com.weltanix.lib_printer.printer.print.PrintObserver

import kotlinx.coroutines.GlobalScope

/**
 * 标签打印机
 */
class GpTagPrinter private constructor(
    converter: CommandConverter,
    var tagPrinter: PortManager? = null,
    val usbManager: UsbManager? = null,
    var usbDevice: UsbDevice? = null,
    failedQueueSize: Int = DEFAULT_FAILED_QUEUE_CAPACITY,
    override val portType: Int
) : BasePrinter(
    tagPageSize = TagPageSize(40, 30), failedQueueCapacity = failedQueueSize, autoPrintFailedJobs = true
) {

    /**
     * The use case is created once per printer and reused by every print() call. It is launched on
     * GlobalScope, so a running job is not tied to any caller's lifecycle.
     */
    private var mPrintUseCase = GpTagPrintUseCase(
        converter,
        scope = GlobalScope
    )


    /**
     * When no port was built, the observer gets onError with the jobs and nothing is sent.
     */
    override fun <T> print(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        if (tagPrinter == null) {
            observer.onError(PrintException(job, "未初始化打印机"))
            return
        }
        // pageSize must be a TagPageSize, or the cast throws ClassCastException before anything is
        // sent. The jobs are copied into a new list, so later changes to the caller's list do not
        // reach the use case.
        mPrintUseCase(
            GpTagPrintUseCase.Params(
                pageSize as TagPageSize,
                tagPrinter,
                usbManager,
                usbDevice,
                job.toMutableList(),
                portType
            )
        ) {
            // The first lambda receives the failure side of the result and the second the success
            // side, so the observer hears either onError or onComplete.
            it.fold(
                { error -> observer.onError(error) },
                { observer.onComplete() })
        }

    }


    override fun dispose() {
    }


    class Builder(
        private val mContext: Context,
        private val usbDevice: UsbDevice? = null,
        private val usbManager: UsbManager? = null
    ) {
        private var mConverter: CommandConverter? = null
        /**
         * This stays 0 unless failedQueueSize() is called, and build() passes that 0 on, so the
         * constructor's DEFAULT_FAILED_QUEUE_CAPACITY default is never used through the Builder.
         */
        private var mFailedQueueSize: Int = 0
        /**
         * It starts as the USB value, but printParam() defaults portType to 1, so calling
         * printParam() without a portType replaces this start value.
         */
        private var portType = PrinterPortType.USB.value
        private var ipAddress = ""
        /**
         * For SERIAL this is used as the serial port name. The WIFI branch ignores it and always
         * connects to port 9100.
         */
        private var port = ""
        private var baudRate = 9600
        private var macAddress = ""


        /**
         * Returns null when portType matches none of the four types or when building the port
         * throws. build() still creates the printer in that case, and print() then reports an
         * error instead of sending.
         */
        private fun getBarPrinter(): PortManager? {
            PosLogger.log(
                "print",
                "GpTagPrinter,portType:$portType" + "port:$port,ip:$ipAddress"
            )
            return try {
                var barPrinter: PortManager? = null
                if (portType == PrinterPortType.SERIAL.value) {
                    val printerDevices = PrinterDevices.Build()
                        .setContext(mContext)
                        .setConnMethod(ConnMethod.SERIALPORT)
                        .setSerialPort(port)
                        .setBaudrate(baudRate)
                        .setCommand(Command.TSC)
                        .build()
                    barPrinter = SerialPort(printerDevices)
                } else if (portType == PrinterPortType.WIFI.value) {
                    val printerDevices = PrinterDevices.Build()
                        .setContext(mContext)
                        .setConnMethod(ConnMethod.WIFI)
                        .setIp(ipAddress)
                        .setPort(9100)
                        .setCommand(Command.TSC)
                        .build()
                    barPrinter = EthernetPort(printerDevices)
                } else if (portType == PrinterPortType.USB.value) {
                    val printerDevices = PrinterDevices.Build()
                        .setContext(mContext)
                        .setConnMethod(ConnMethod.USB)
                        .setUsbDevice(usbDevice)
                        .setCommand(Command.TSC)
                        .build()
                    barPrinter = UsbPort(printerDevices)
                } else if (portType == PrinterPortType.BLUETOOTH.value) {
                    val printerDevices = PrinterDevices.Build()
                        .setContext(mContext)
                        .setConnMethod(ConnMethod.BLUETOOTH)
                        .setMacAddress(macAddress)
                        .setCommand(Command.TSC)
                        .build()
                    barPrinter = BluetoothPort(printerDevices)
                }
                barPrinter
            } catch (e: Exception) {
                // The exception is logged, and the printer is built with a null port, so print()
                // reports an error.
                PosLogger.log("print", "GpTagPrinter,port build failed:${e.message}")
                null
            }
        }


        fun converter(converter: CommandConverter) = apply {
            mConverter = converter
        }

        fun failedQueueSize(failedQueueSize: Int) = apply {
            mFailedQueueSize = failedQueueSize
        }


        fun printParam(
            portType: Int = 1,
            ip: String = "",
            port: String = "",
            baudRate: Int = 9600,
            macAddress: String = ""
        ) = apply {
            this.portType = portType
            this.ipAddress = ip
            this.port = port
            this.baudRate = baudRate
            this.macAddress = macAddress

        }


        /**
         * The converter falls back to TscConverter when none was set, in line with the Command.TSC
         * that every port branch selects. The port is created here, once per build, and the
         * printer is delivered through block rather than returned.
         */
        fun build(block: (BasePrinter) -> Unit) {
            if (mConverter == null)
                mConverter = TscConverter()
            block.invoke(
                GpTagPrinter(
                    mConverter!!,
                    getBarPrinter(),
                    usbManager,
                    usbDevice,
                    mFailedQueueSize,
                    portType
                )
            )
        }
    }

}
