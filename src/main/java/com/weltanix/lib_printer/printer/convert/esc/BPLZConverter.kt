/*
 * Turns print lines into drawing calls on a ralvedex label editor, placing each text, 1D barcode,
 * image and QR code at that element's own x and y. The ILabelEdit overload walks the list in order
 * and skips any line that is not one of the four tag types. Text can be split into fixed-length
 * chunks that step downward. A private helper maps the numeric barcode type to an SDK enum.
 */
package com.weltanix.lib_printer.printer.convert.esc

import android.graphics.Bitmap
import com.gprinter.command.LabelCommand
import com.ralvedex.sdk.barcode.IBarInstruction.ILabelEdit
import com.ralvedex.sdk.barcode.enumeration.BarCodeType
import com.ralvedex.sdk.barcode.enumeration.HRIPosition
import com.ralvedex.sdk.barcode.enumeration.QRLevel
import com.ralvedex.sdk.barcode.enumeration.Rotation
import com.ralvedex.sdk.exception.BarFunctionNoSupportException
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.job.BarCodeTag
import com.weltanix.lib_printer.printer.job.Code
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.LogoTag
import com.weltanix.lib_printer.printer.job.QRCodeTag
import com.weltanix.lib_printer.printer.job.TextTag
import com.weltanix.lib_printer.printer.util.getBitmapFromUrl
import java.io.IOException

/**
 * buzzerTime and buzzerGrade are not read by any method in this class.
 */
class BPLZConverter(
    override var buzzerTime: Int = 1,
    override var buzzerGrade: Int = 1
) : CommandConverter {

    override fun convert(lines: List<Line>, printBarCodeFun: ((Code) -> Unit)?, printQrCodeFun: ((Code) -> Unit)?): List<EscConverter.Content> {
        return mutableListOf()
    }

    override fun convert(lines: List<Line>): MutableList<ByteArray> {
        return mutableListOf()
    }

    override fun convert(labelEdit: LabelCommand, lines: List<Line>): LabelCommand {
        return labelEdit
    }

    /**
     * Kotlin has no checked exceptions, so this declares them for Java callers. An exception from
     * any call inside the loop ends it, and later lines are not drawn.
     */
    @Throws(BarFunctionNoSupportException::class, IOException::class, InterruptedException::class)
    override fun convert(labelEdit: ILabelEdit, lines: List<Line>): ILabelEdit {
        lines.forEach {
            when (it) {
                is TextTag -> {
                    if (it.isDeal) {
                        var max = 14
                        // Chunk length drops from 14 to 6 only when the font is at least double
                        // width and bold is exactly 1. Height plays no part in the choice.
                        if (it.font.width >= 2 && 1 == it.font.bold) {
                            max = 6
                        }
                        // dp is multiplied by the chunk's starting character index, not by the
                        // chunk count. With max 14, a 30-character string has chunks starting at
                        // 0, 14 and 28, drawn at y, y+42 and y+84. With max 6 and dp 8, chunks go
                        // to y, y+48, y+96 and so on.
                        val dp = if (6 == max) 8 else 3
                        val total = it.content.length
                        var i = 0
                        // Empty content runs this loop zero times, so nothing is printed for that
                        // tag.
                        while (i < it.content.length) {
                            // end is clamped to the length, so the last chunk may be shorter than
                            // max.
                            val end = if (i + max < total) i + max else total
                            val text = it.content.substring(i, end)
                            // Font multipliers are scaled by 20, so width 2 and height 1 pass 40
                            // and 20.
                            labelEdit.printText(
                                it.x,
                                it.y + i * dp,
                                "fangzheng.ttf",
                                text,
                                Rotation.Rotation0,
                                it.font.width * 20,
                                it.font.height * 20,
                                0
                            )
                            i = end
                        }
                    } else {
                        labelEdit.printText(
                            it.x, it.y, "fangzheng.ttf",
                            it.content,
                            Rotation.Rotation0,
                            it.font.width * 20,
                            it.font.height * 20, 0
                        )
                    }
                }
                is BarCodeTag -> {
                    // Content is encoded with Kotlin's default UTF-8, and height is scaled by 48,
                    // so a height of 2 passes 96.
                    labelEdit.printBarcode1D(
                        it.x, it.y,
                        getCode(it.barcodeType),
                        Rotation.Rotation0,
                        it.content.toByteArray(),
                        it.height * 48,
                        HRIPosition.AlignCenter, 2, 4
                    )
                }
                is LogoTag -> {
                    // A null bitmap is skipped silently and leaves no trace on the label.
                    val imageTest: Bitmap? = getBitmapFromUrl(it.content, it.proportion)
                    if (imageTest != null) {
                        labelEdit.printImage(
                            it.x, it.y,
                            imageTest
                        )
                    }
                }
                is QRCodeTag -> {
                    // Only position and content vary here; error level L and the trailing numbers
                    // are fixed for every QR code.
                    labelEdit.printBarcodeQR(
                        it.x, it.y,
                        Rotation.Rotation0,
                        it.content, QRLevel.QR_LEVEL_L.level, 5, 1
                    )
                }
            }
        }

        return labelEdit
    }

    /**
     * The parameter holds the tag's barcodeType. Any value other than 2, 3 or 4, including 0 or a
     * negative number, falls back to Code128.
     */
    private fun getCode(len: Int): BarCodeType {
        return when (len) {
            2 -> BarCodeType.Code39
            3 -> BarCodeType.Code93
            4 -> BarCodeType.CodeEAN13
            else -> BarCodeType.Code128
        }
    }
}
