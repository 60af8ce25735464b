package com.weltanix.lib_printer

import android.app.Application
import android.os.Looper
import com.gprinter.io.PortManager
import com.ralvedex.sdk.barcode.BarInstructionImpl.BarPrinter
import com.weltanix.lib_printer.printer.convert.esc.TscConverter
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.BarCodeTag
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.job.QRCodeTag
import com.weltanix.lib_printer.printer.job.TextFont
import com.weltanix.lib_printer.printer.job.TextTag
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintListener
import com.weltanix.lib_printer.printer.print.tag.gp.GpTagPrinter
import com.weltanix.lib_printer.printer.print.tag.snbc.SNBCTagPrinter
import java.nio.charset.Charset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A cup sticker: the drink name in large bold type, the options wrapped over two rows, the pickup
 * code as a barcode and the order link as a QR code, on a 320 x 240 dot label.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LabelPrintTest {
    private val sticker = PrintJob(
        listOf(
            TextTag(10, 10, TextFont(2, 2, 1), content = "珍珠奶茶"),
            TextTag(10, 70, isDeal = true, content = "少冰半糖加珍珠加椰果去奶盖加布丁"),
            BarCodeTag(10, 150, 1, "A012"),
            QRCodeTag(240, 150, "https://pos.example/o/1")
        )
    )

    private fun printOn(printer: BasePrinter, stickers: List<PrintJob> = listOf(sticker)): Boolean {
        var result: Boolean? = null
        printer.printTag(TagPageSize(320, 240), stickers, object : PrintListener {
            override fun onComplete() {
                result = true
            }

            override fun onError(throwable: Throwable) {
                result = false
            }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("print did not finish")
    }

    /** The Gp label printer on the serial port, with nothing sent yet. */
    private fun serialGpPrinter(): BasePrinter {
        PortManager.SENT.clear()
        var printer: BasePrinter? = null
        GpTagPrinter.Builder(RuntimeEnvironment.getApplication())
            .printParam(PrinterPortType.SERIAL.value, port = "/dev/ttyS1")
            .converter(TscConverter())
            .build { printer = it }
        return printer!!
    }

    @Test
    fun cupStickerBecomesTscCommands() {
        assertEquals(true, printOn(serialGpPrinter()))

        val tsc = String(PortManager.SENT.single(), Charset.forName("GB2312"))
        assertEquals(
            listOf(
                "SIZE 40 mm,30 mm", "GAP 2 mm,0 mm", "DIRECTION 1,0", "DENSITY 4", "SET TEAR ON", "SPEED 5", "CLS",
                "TEXT 10,10,\"TSS24.BF2\",0,2,2,\"珍珠奶茶\"",
                // 12 characters a row; the next row starts 12 * 2 dots lower
                "TEXT 10,70,\"TSS24.BF2\",0,1,1,\"少冰半糖加珍珠加椰果去奶\"",
                "TEXT 10,94,\"TSS24.BF2\",0,1,1,\"盖加布丁\"",
                "BARCODE 10,150,\"128\",48,1,0,2,2,\"A012\"",
                "QRCODE 240,150,L,5,A,0,\"https://pos.example/o/1\"",
                "PRINT 1,1", "SOUND 1,50", ""
            ),
            tsc.split("\r\n")
        )
    }

    /** An order of two drinks: both stickers go out on the serial port, one TSC block each, and the print completes. */
    @Test
    fun twoCupStickersOnTheSerialLabelPrinter() {
        val second = PrintJob(
            listOf(TextTag(10, 10, TextFont(2, 2, 1), content = "芋泥波波"), BarCodeTag(10, 150, 1, "A013"))
        )

        val completed = printOn(serialGpPrinter(), listOf(sticker, second))

        assertEquals(
            listOf("TEXT 10,10,\"TSS24.BF2\",0,2,2,\"珍珠奶茶\"", "TEXT 10,10,\"TSS24.BF2\",0,2,2,\"芋泥波波\""),
            PortManager.SENT.map { String(it, Charset.forName("GB2312")).split("\r\n")[7] } // the drink name
        )
        assertEquals(true, completed)
    }

    /** A Gp label printer whose port type matches no port: the print fails instead of never finishing. */
    @Test
    fun gpPrinterWithoutAPortReportsTheFailure() {
        var printer: BasePrinter? = null
        GpTagPrinter.Builder(RuntimeEnvironment.getApplication()).printParam(PrinterPortType.INNER.value).build { printer = it }

        assertEquals(false, printOn(printer!!))
    }

    @Test
    fun cupStickerOnTheBplzLabelPrinter() {
        BarPrinter.PRINTED.clear()
        var printer: BasePrinter? = null
        SNBCTagPrinter.Builder(RuntimeEnvironment.getApplication())
            .printParam(PrinterPortType.WIFI.value, ip = "127.0.0.1")
            .build { printer = it }

        assertEquals(true, printOn(printer!!))

        assertEquals(
            listOf(
                "COLUMN 1,8", "UNIT Dot", "SIZE 320,240", "CODEPAGE 26",
                "TEXT 10,10,fangzheng.ttf,Rotation0,40,40,0:珍珠奶茶",
                // 14 characters a chunk; the next chunk starts 14 * 3 dots lower
                "TEXT 10,70,fangzheng.ttf,Rotation0,20,20,0:少冰半糖加珍珠加椰果去奶盖加",
                "TEXT 10,112,fangzheng.ttf,Rotation0,20,20,0:布丁",
                "BARCODE 10,150,Code128,Rotation0,48,AlignCenter:A012",
                "QR 240,150,Rotation0,0,5:https://pos.example/o/1",
                "DIRECTION Rotation180"
            ),
            BarPrinter.PRINTED.single()
        )
    }
}
