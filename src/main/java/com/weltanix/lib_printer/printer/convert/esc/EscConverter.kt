/*
 * Turns a list of print job lines (logos, text, barcodes, QR codes and cuts) into raw ESC/POS byte
 * commands for a receipt printer. One convert builds Content entries, so a caller can print
 * barcodes and QR codes through its own callbacks instead of bytes. The other yields one flat byte
 * list that opens with an init command. Both add a buzzer command when buzzerTime and buzzerGrade
 * are both positive, then a closing cut, while the label overloads return their label object
 * untouched.
 */
package com.weltanix.lib_printer.printer.convert.esc

import android.os.Build
import android.text.TextUtils
import com.gprinter.command.LabelCommand
import com.ralvedex.sdk.barcode.IBarInstruction.ILabelEdit
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.job.BarCode
import com.weltanix.lib_printer.printer.job.Code
import com.weltanix.lib_printer.printer.job.Cut
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.Logo
import com.weltanix.lib_printer.printer.job.QrCode
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.util.BarCodeUtil
import com.weltanix.lib_printer.printer.util.getImageByteFromUrl
import com.weltanix.lib_printer.printer.util.getQrCodeForUrl
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class EscConverter(
    override var buzzerTime: Int = 1,
    override var buzzerGrade: Int = 1,
) : CommandConverter {
    /**
     * Read only when building barcodes: a value of 58 picks HRI setting 1, and any other value, or
     * null, picks 2.
     */
    var pageSize: PageSize? = null

    /**
     * Holds either ready bytes in convertData, or the source Code plus the callback that must
     * print it when no bytes were made.
     */
    class Content(
        val convertData: List<ByteArray>? = null,
        val originData: Code? = null,
        val printCodeFun: ((Code) -> Unit)? = null
    )

    /**
     * Unlike the flat overload, this one sends no CMD_INIT first and ends by model: Build.MODEL
     * "D2mini" and "S2_CC-Ant" get four blank lines, every other device gets the partial cut.
     */
    override fun convert(
        lines: List<Line>,
        printBarCodeFun: ((Code) -> Unit)?,
        printQrCodeFun: ((Code) -> Unit)?
    ): List<Content> {
        val result = mutableListOf<Content>()
        lines.forEach {
            when (it) {
                is Logo ->
                        result.add(Content(convertLogo(it)))

                is Text ->
                    if (!TextUtils.isEmpty(it.content)) {
                        result += Content(convertText(it))
                    } else {
                        // Empty text still prints a blank line, but the replacement Text here
                        // takes Text's default font, not the line's own.
                        result += Content(convertText(Text(content = "  ")))
                    }
                is BarCode ->
                    if (printBarCodeFun != null)
                        // With a callback present no bytes are made for the code; the caller must
                        // run printCodeFun on originData.
                        result += Content(originData = it, printCodeFun = printBarCodeFun)
                    else
                        result += Content(convertData = convertBarCode(it), originData = it)

                is QrCode ->
                    if (printQrCodeFun != null)
                        result += Content(originData = it, printCodeFun = printQrCodeFun)
                    else
                        result += Content(convertData = convertQrCode(it), originData = it)

                is Cut -> result += Content(listOf(PARTIAL_CUT_WITH_EXTRA_SPACE))
            }
        }
        /**
         * ESC B n1 n2, with each field cut to one byte; the defaults give 1B 42 01 01.
         */
        if (buzzerTime > 0 && buzzerGrade > 0) {
            result += Content(listOf(byteArrayOf(0x1B, 0x42, buzzerTime.toByte(), buzzerGrade.toByte())))
        }
        //在每筆交易列印後，都會自動插入一段cutter的設定
        when (Build.MODEL) {
            "D2mini", "S2_CC-Ant" -> result += Content(listOf(SUNMI_D2MINI_SPACE))
            else -> result += Content(listOf(PARTIAL_CUT_WITH_EXTRA_SPACE))
        }

        return result
    }

    /**
     * Always begins with CMD_INIT and always ends with the partial cut, whatever the device model.
     */
    override fun convert(lines: List<Line>): List<ByteArray> {
        val result = mutableListOf<ByteArray>()
        result += CMD_INIT
        lines.forEach {
            when (it) {
                is Logo -> result += convertLogo(it)
                is Text ->
                    if (!TextUtils.isEmpty(it.content)) {
                        result += convertText(it)
                    } else {
                        // Keeps the line's font, so an empty line still takes its size and bold
                        // setting.
                        result += convertText(Text(it.font, "  "))
                    }
                is BarCode -> result += convertBarCode(it)
                is QrCode -> result += convertQrCode(it)
                is Cut -> result += PARTIAL_CUT_WITH_EXTRA_SPACE
            }
        }
        if (buzzerTime > 0 && buzzerGrade > 0) {
            result += byteArrayOf(0x1B, 0x42, buzzerTime.toByte(), buzzerGrade.toByte())
        }
        result += PARTIAL_CUT_WITH_EXTRA_SPACE
        return result
    }

    private fun convertLogo(logo: Logo): List<ByteArray> {
        val result = mutableListOf<ByteArray>()
        result.addAll(getImageByteFromUrl(logo.address))
        return result
    }

    private fun convertText(text: Text): List<ByteArray> {
        val result = mutableListOf<ByteArray>()
        // Packs width-1 into the high nibble and height-1 into the low one for GS ! n: width 2,
        // height 3 gives (1 shl 4) or 2 = 0x12, and 1 by 1 gives 0x00. Widths above 16 spill past
        // the nibble, and toByte keeps only the low eight bits.
        val fontSize: Byte =
            ((((text.font.width - 1) shl 4) or (text.font.height - 1))).toByte()
        result.add(byteArrayOf(0x1D, 0x21, fontSize))
        // Bold is set or cleared on every text line, so one line's bold never carries into the
        // next.
        result += if (text.font.bold == 1) CMD_FONT_BOLD else CMD_FONT_NO_BOLD
        try {
            result += text.content.toByteArray(Charset.forName(CHARSET))
        } catch (e: UnsupportedEncodingException) {
        }
        // Ends each text with a line feed, so every Text prints on its own line.
        result += NEW_LINE
        return result
    }

    private fun convertBarCode(brCode: BarCode): List<ByteArray> {
        val result = mutableListOf<ByteArray>()
        val hri = when (pageSize?.value) {
            58 -> 1
            else -> 2
        }
        result.addAll(BarCodeUtil.getBarCodeForUrl(brCode.code, hri))
        return result
    }

    private fun convertQrCode(qrCode: QrCode): List<ByteArray> {
        val result = mutableListOf<ByteArray>()
        result.addAll(getQrCodeForUrl(qrCode.code))
        return result
    }

    /**
     * The lines are ignored and the label comes back exactly as given.
     */
    override fun convert(labelEdit: LabelCommand, lines: List<Line>): LabelCommand {
        return labelEdit
    }

    override fun convert(labelEdit: ILabelEdit, lines: List<Line>): ILabelEdit {
        return labelEdit
    }


    companion object {
        const val CHARSET = "GB2312"
        var QRCODE_IS_BIG_SIZE = false

        @JvmStatic
        var DEVICE_STATUS =
            byteArrayOf(0x10, 0x04, 0x02)//DLE EOT n。0x02：红标报错、打印机信号。

        @JvmStatic
        val CMD_FONT_SIZE_DEFAULT = byteArrayOf(0x1D, 0x21, 0x00)//GS ! n

        @JvmStatic
        val CMD_FONT_BOLD = byteArrayOf(0x1B, 0x45, 0x01)//ESC E n。0 取消加粗模式，1选择加粗模式。

        @JvmStatic
        val CMD_FONT_NO_BOLD = byteArrayOf(0x1B, 0x45, 0x00)// ESC E n。0 取消加粗模式，1选择加粗模式。

        @JvmStatic
        val NEW_LINE = byteArrayOf(0x0A)

        /**
         * Sent by the callback convert in place of a cut on the two listed models.
         */
        @JvmStatic
        val SUNMI_D2MINI_SPACE = byteArrayOf(0x0A, 0x0A, 0x0A, 0x0A)//SUNMI_CUT_MODEL_4inch小机器无法正常Cut，以空白作为分隔

        @JvmStatic
        val PARTIAL_CUT_WITH_EXTRA_SPACE =
            byteArrayOf(0x0A, 0x1D, 0x56, 0x42, 0x01)//GS V m 1D 56 n（42 n）

        @JvmStatic
        val CMD_INIT = byteArrayOf(0x1B, 0x40)//1B 40 初始化

        @JvmStatic
        val BUZZING =
            byteArrayOf(0x1B, 0x42, 0x03, 0x01)//1B 42 n1 n2 (1<= n1 <= 9) (1<=n2<=9)
    }
}
