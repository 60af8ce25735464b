/*
 * Connects to a label printer through the BarPrinter SDK using BPLZ instructions and runs print
 * jobs on it. Builder collects the converter, failed-queue size and port settings. build() opens a
 * serial, Wi-Fi, USB or Bluetooth connection, makes sure a TrueType font is on the printer, and
 * only then passes a new SNBCTagPrinter to the callback. print() sends the page size, the
 * connected BarPrinter and the jobs to SNBCTagPrintUseCase, and reports the outcome to a
 * PrintObserver.
 */
package com.weltanix.lib_printer.printer.print.tag.snbc

import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.ralvedex.sdk.barcode.BarInstructionImpl.BarPrinter
import com.ralvedex.sdk.barcode.enumeration.InstructionType
import com.ralvedex.sdk.connect.connectImpl.BluetoothConnect
import com.ralvedex.sdk.connect.connectImpl.SerialConnect
import com.ralvedex.sdk.connect.connectImpl.USBConnect
import com.ralvedex.sdk.connect.connectImpl.WifiConnect
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.convert.esc.BPLZConverter
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintObserver
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.GlobalScope

/**
 * The constructor is private, so instances come only from Builder.build(), which passes
 * mTagPrinter only after a connection has produced a non-null printer.
 */
class SNBCTagPrinter private constructor(
    converter: CommandConverter,
    failedQueueSize: Int,
    var mTagPrinter: BarPrinter?,
    override val portType: Int
) : BasePrinter(
    tagPageSize = TagPageSize(320, 240),
    failedQueueCapacity = failedQueueSize
) {

    /**
     * The use case is launched in GlobalScope, so its work is not bound to the lifetime of this
     * printer object.
     */
    private val mPrintUseCase = SNBCTagPrintUseCase(
        converter,
        GlobalScope
    )

    /**
     * pageSize is cast unchecked to TagPageSize, so any other type throws ClassCastException here.
     * The jobs are copied into a new mutable list. A failed result goes to onError and a
     * successful one to onComplete.
     */
    override fun <T> print(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        mPrintUseCase.invoke(
            SNBCTagPrintUseCase.Params(
                pageSize as TagPageSize,
                mTagPrinter,
                job.toMutableList()
            )
        ) { it.fold(observer::onError) { observer.onComplete() } }
    }

    override fun dispose() {

    }

    class Builder(private val context: Context) {
        private var mConverter: CommandConverter? = null
        private var mFailedQueueSize = 0
        /**
         * If printParam is never called, the builder uses USB at 9600 baud with empty address and
         * port.
         */
        private var portType: Int = PrinterPortType.USB.value
        private var ipAddress: String = ""
        private var port: String = ""
        private var baudRate: Int = 9600

        fun converter(converter: CommandConverter): Builder {
            return apply { mConverter = converter }
        }

        fun failedQueueSize(size: Int): Builder {
            return apply { mFailedQueueSize = size }
        }

        /**
         * All four settings are replaced on every call. An argument left out resets to its default
         * and does not keep a value set earlier.
         */
        fun printParam(
            portType: Int = PrinterPortType.USB.value,
            ip: String = "",
            port: String = "",
            baudRate: Int = 9600
        ): Builder {
            return apply {
                this.portType = portType
                this.ipAddress = ip
                this.port = port
                this.baudRate = baudRate
            }
        }


        /**
         * If no converter was given, BPLZConverter is used. When the connection fails, block is
         * never invoked and the caller receives no printer and no error.
         */
        fun build(block: (BasePrinter) -> Unit) {
            if (mConverter == null) {
                mConverter = BPLZConverter()
            }
            // Connect once and reuse the same printer for the font download and the printer instance
            val barPrinter = getBarPrinter()
            if (barPrinter != null) {
                downloadFont(barPrinter, context)
                block(
                    SNBCTagPrinter(
                        converter = mConverter!!,
                        failedQueueSize = mFailedQueueSize,
                        mTagPrinter = barPrinter,
                        portType = portType
                    )
                )
            }
        }

        /**
         * Returns null for a portType matching none of the four branches, or when constructing,
         * connecting or building throws. Each connected branch builds its printer with BPLZ
         * instructions.
         */
        private fun getBarPrinter(): BarPrinter? {
            PosLogger.log("print", "SNBCTagPrinter,portType:${portType}port:$port,ip:$ipAddress")
            var barPrinter: BarPrinter? = null
            try {
                barPrinter = if (portType == PrinterPortType.SERIAL.value) {
                    // For serial, port holds a device file path opened at baudRate.
                    val connect = SerialConnect(File(port), baudRate)
                    connect.connect()
                    val barPrinterBuilder = BarPrinter.BarPrinterBuilder()
                    barPrinterBuilder.buildDeviceConnenct(connect)
                    barPrinterBuilder.buildInstruction(InstructionType.BPLZ)
                    barPrinterBuilder.barPrinter
                } else if (portType == PrinterPortType.WIFI.value) {
                    // Wi-Fi always connects on port 9100 and ignores the port field.
                    val connect = WifiConnect(ipAddress, 9100)
                    connect.connect()
                    val barPrinterBuilder = BarPrinter.BarPrinterBuilder()
                    barPrinterBuilder.buildDeviceConnenct(connect)
                    barPrinterBuilder.buildInstruction(InstructionType.BPLZ)
                    barPrinterBuilder.barPrinter
                } else if (portType == PrinterPortType.USB.value) {
                    val connect = USBConnect(context)
                    connect.connect()
                    val barPrinterBuilder = BarPrinter.BarPrinterBuilder()
                    barPrinterBuilder.buildDeviceConnenct(connect)
                    barPrinterBuilder.buildInstruction(InstructionType.BPLZ)
                    barPrinterBuilder.barPrinter
                } else if (portType == PrinterPortType.BLUETOOTH.value) {
                    // For Bluetooth, port holds the device address, paired with the default
                    // adapter.
                    val connect = BluetoothConnect(
                        BluetoothAdapter.getDefaultAdapter(),
                        port
                    )
                    connect.connect()
                    val barPrinterBuilder = BarPrinter.BarPrinterBuilder()
                    barPrinterBuilder.buildDeviceConnenct(connect)
                    barPrinterBuilder.buildInstruction(InstructionType.BPLZ)
                    barPrinterBuilder.barPrinter
                } else {
                    null
                }
            } catch (e: Exception) {
                // A failed connection leaves the printer null
            }
            return barPrinter
        }

        private fun downloadFont(barPrinter: BarPrinter?, context: Context) {
            try {
                // The download is skipped only when the printer reports a font file list
                // containing the R: path. A null printer or a null query result falls through to
                // the download.
                if (barPrinter?.labelQuery()?.fontFileName?.contains("R:fangzheng.ttf") == true) {
                    return
                }

                val font = "fangzheng.ttf"
                val inputStream: InputStream = context.assets.open(font)
                // The buffer is sized from available(). The loop keeps reading because read may
                // return fewer bytes than requested, and it stops early at end of stream.
                val fontBuffer = ByteArray(inputStream.available())
                var offset = 0
                while (offset < fontBuffer.size) {
                    val count = inputStream.read(fontBuffer, offset, fontBuffer.size - offset)
                    if (count == -1) break
                    offset += count
                }
                inputStream.close()

                // The font is stored under the same R: name the check above looks for, so the next
                // build skips the download.
                barPrinter?.labelImageAndFont()?.downloadTTF(fontBuffer, "R:$font")

            } catch (e: Exception) {
                // Font download is best effort
            }
        }
    }

}
