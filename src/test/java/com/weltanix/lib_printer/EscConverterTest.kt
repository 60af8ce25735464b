/*
 * Checks how EscConverter turns print lines into ESC/POS byte chunks for receipt text, QR codes,
 * bar codes, cuts and the buzzer. convert returns a list of byte arrays, and join concatenates
 * them so a whole receipt can be compared at once. When convert is given a callback, it returns
 * content items instead, and code lines are handed to that callback. Two pieces of global state
 * carry over between tests: Build.MODEL, which one test sets to change the output, and the
 * QRCODE_IS_BIG_SIZE flag. restoreModel resets both after every test.
 */
package com.weltanix.lib_printer

import android.app.Application
import android.os.Build
import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.job.BarCode
import com.weltanix.lib_printer.printer.job.Code
import com.weltanix.lib_printer.printer.job.Cut
import com.weltanix.lib_printer.printer.job.QrCode
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EscConverterTest {
    /**
     * Text and QR data are compared as GB2312 bytes, in which each Chinese character of the
     * receipt takes two bytes.
     */
    private val gb2312 = Charset.forName("GB2312")
    /**
     * Captured when the test instance is built, before any test overwrites it.
     */
    private val model = Build.MODEL

    @After
    fun restoreModel() {
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", model)
        EscConverter.QRCODE_IS_BIG_SIZE = false
    }

    /**
     * toByte keeps the low eight bits, so values up to 255 can be written as ints.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    private fun join(chunks: List<ByteArray>) =
        ByteArrayOutputStream().apply { chunks.forEach { write(it) } }.toByteArray()

    @Test
    fun receiptBecomesEscPosCommands() {
        val row = "可乐      x2     6.00"
        val qr = "https://pos.example/o/1"
        val lines = listOf(
            Text(TextFont.WIDTH_X2_HEIGHT_X2_BOLD, "小票"),
            Text(content = row),
            QrCode(qr),
            Cut
        )

        val out = join(EscConverter().convert(lines))

        val qrData = qr.toByteArray(gb2312)
        // The expected stream follows the order convert emits, including the buzzer and the
        // closing cut that come after the last line even though the list already ends with Cut.
        val expected = ByteArrayOutputStream().apply {
            write(bytes(0x1B, 0x40))                                    // init
            write(bytes(0x1D, 0x21, 0x11, 0x1B, 0x45, 0x01))            // double width and height, bold
            write("小票".toByteArray(gb2312)); write(bytes(0x0A))
            write(bytes(0x1D, 0x21, 0x00, 0x1B, 0x45, 0x00))            // normal size, not bold
            write(row.toByteArray(gb2312)); write(bytes(0x0A))
            write(bytes(0x1B, 0x61, 0x01))                              // centre
            write(bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x06)) // QR module size 6
            write(bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x31)) // error correction level M
            // The two bytes after 0x6B give the length of what follows: three command bytes plus
            // the data, so the 23-byte link here gives 3 + 23 = 26, with 0 as the high byte.
            write(bytes(0x1D, 0x28, 0x6B, 3 + qrData.size, 0x00, 0x31, 0x50, 0x30)); write(qrData)
            write(bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30)) // print the stored QR code
            write(bytes(0x0A, 0x1B, 0x61, 0x00))                        // back to the left
            write(bytes(0x0A, 0x1D, 0x56, 0x42, 0x01))                  // the Cut line
            write(bytes(0x1B, 0x42, 0x01, 0x01))                        // buzzer
            write(bytes(0x0A, 0x1D, 0x56, 0x42, 0x01))                  // closing cut
        }.toByteArray()
        assertArrayEquals(expected, out)
    }

    @Test
    fun blankLineKeepsItsFontAndBigQrCodesUseBiggerModules() {
        // With buzzerTime 0 no buzzer chunk is produced.
        val blank = EscConverter(buzzerTime = 0).convert(listOf(Text(TextFont.HEIGHT_X2, "")))
        // init, size, bold, text, newline, then only the closing cut: no buzzer when its time is 0
        assertEquals(6, blank.size)
        // blank[1] is the size chunk; HEIGHT_X2 gives 0x01 here.
        assertArrayEquals(bytes(0x1D, 0x21, 0x01), blank[1])
        // An empty text is sent as two spaces, so the line still takes up a row at the chosen
        // size.
        assertArrayEquals("  ".toByteArray(), blank[3])

        // restoreModel sets this back even if an assertion below fails.
        EscConverter.QRCODE_IS_BIG_SIZE = true
        val big = EscConverter().convert(listOf(QrCode("A1")))
        // big[2] is the module-size command; with the big flag set, the module size goes from 6 to
        // 0x0C.
        assertArrayEquals(bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x0C), big[2])
    }

    @Test
    fun longBarcodeOnNarrowPaperGetsNarrowReadableText() {
        val narrow = EscConverter().apply { pageSize = PageSize.SIZE_58 }
        val wide = EscConverter().apply { pageSize = PageSize.SIZE_80 }
        val code = BarCode("123456789012345")

        // For the same 15-digit code, the 29,119 command sets width 1 on 58 mm paper and 2 on 80
        // mm paper.
        assertArrayEquals(bytes(29, 119, 1), narrow.convert(listOf(code))[2])
        assertArrayEquals(bytes(29, 119, 2), wide.convert(listOf(code))[2])
    }

    @Test
    fun codesGoToTheCallbacksAndSmallSunmiModelsGetBlankLinesInsteadOfACut() {
        // Build.MODEL is a static final field, so it is changed through reflection.
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "D2mini")
        val printed = mutableListOf<Code>()
        val qr = QrCode("https://pos.example/o/2")

        val contents = EscConverter().convert(listOf(Text(content = "A"), qr), null) { printed += it }

        assertEquals(4, contents.size)
        // A code line carries no bytes: convertData is null, and the original QrCode travels with
        // printCodeFun, leaving the printing of the code to the callback.
        assertNull(contents[1].convertData)
        assertSame(qr, contents[1].originData)
        // Invoking the function by hand does what a printer would do with this item.
        contents[1].printCodeFun!!.invoke(contents[1].originData!!)
        assertEquals(listOf<Code>(qr), printed)
        // On this model the last item holds the SUNMI_D2MINI_SPACE bytes instead of a cut command.
        assertArrayEquals(EscConverter.SUNMI_D2MINI_SPACE, contents.last().convertData!!.single())
    }
}
