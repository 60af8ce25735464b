/*
 * Turns a list of print-job lines into TSC label output. It does this either by adding drawing
 * calls to a gprinter LabelCommand or by appending raw command byte arrays from
 * DataForSendToPrinterTSC to a list the caller owns. Both paths walk the lines in order and
 * dispatch on the tag type (text, barcode, logo, QR code), so output order follows input order and
 * any other Line subtype is skipped. Font sizes and barcode type numbers are translated by the
 * private getFont, getCode and getCodeString helpers. The plain-list, callback and ILabelEdit
 * overloads do no conversion and hand back an empty list or the given editor.
 */
package com.weltanix.lib_printer.printer.convert.esc

import android.graphics.Bitmap

import com.gprinter.command.LabelCommand
import com.gprinter.command.LabelCommand.BARCODETYPE
import com.gprinter.command.LabelCommand.EEC
import com.gprinter.command.LabelCommand.FONTMUL
import com.gprinter.command.LabelCommand.FONTTYPE
import com.gprinter.command.LabelCommand.READABEL
import com.gprinter.command.LabelCommand.ROTATION
import com.ralvedex.sdk.barcode.IBarInstruction.ILabelEdit
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.convert.esc.EscConverter.Content
import com.weltanix.lib_printer.printer.job.BarCodeTag
import com.weltanix.lib_printer.printer.job.Code
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.LogoTag
import com.weltanix.lib_printer.printer.job.QRCodeTag
import com.weltanix.lib_printer.printer.job.TextFont
import com.weltanix.lib_printer.printer.job.TextTag
import com.weltanix.lib_printer.printer.util.getBitmapFromUrl

import net.posprinter.utils.BitmapToByteData
import net.posprinter.utils.DataForSendToPrinterTSC

class TscConverter(override var buzzerTime: Int = 1, override var buzzerGrade: Int = 1) :
    CommandConverter {
    /**
     * Returns a new empty list whatever the input; TSC output is built only through the
     * LabelCommand and byte-list overloads.
     */
    override fun convert(lines: List<Line>): MutableList<ByteArray> {
        return mutableListOf()
    }

    /**
     * Ignores the lines and both callbacks and returns an empty list, so neither callback is ever
     * invoked.
     */
    override fun convert(
        lines: List<Line>,
        printBarCodeFun: ((Code) -> Unit)?,
        printQrCodeFun: ((Code) -> Unit)?
    ): MutableList<Content> {
        return mutableListOf()
    }

    /**
     * Adds elements to labelEdit for each recognised line and returns that same instance, so the
     * caller can keep adding commands before sending it.
     */
    override fun convert(labelEdit: LabelCommand, lines: List<Line>): LabelCommand {
        for (line in lines) {
            when (line) {
                is TextTag -> {
                    // With isDeal set, the text is split into chunks of width characters, and each
                    // chunk is drawn by its own addText call.
                    if (line.isDeal) {
                        var width = 12 //每行文字数
                        var space = 2 //本行与下行间距
                        // Width is tested before height, so a font 2 wide and 3 high takes the 6/8
                        // setting, not the 12/4 one.
                        if (line.font.width >= 2) {
                            width = 6
                            space = 8
                        } else if (line.font.height >= 2) {
                            width = 12
                            space = 4
                        }
                        val len = line.content.length
                        var i = 0
                        while (i < line.content.length) {
                            // The last chunk is clipped to the string length: 30 characters at
                            // width 12 give chunks 0-12, 12-24 and 24-30. Empty content draws
                            // nothing.
                            val end = if (i + width < len) (i + width) else len
                            val substr = line.content.substring(i, end)
                            // The y offset multiplies space by the character index i, not the
                            // chunk number. With width 12 and space 2 the chunks sit at y, y+24
                            // and y+48; with width 6 and space 8 they sit at y, y+48 and y+96.
                            labelEdit.addText(
                                line.x,
                                line.y + i * space, FONTTYPE.SIMPLIFIED_24_CHINESE,
                                ROTATION.ROTATION_0,
                                getFont(line.font).first,
                                getFont(line.font).second,
                                substr
                            )
                            i += width
                        }
                    } else {
                        // Without isDeal the whole string goes out as one text element at line.x,
                        // line.y.
                        labelEdit.addText(
                            line.x, line.y, FONTTYPE.SIMPLIFIED_24_CHINESE,
                            ROTATION.ROTATION_0, getFont(line.font).first,
                            getFont(line.font).second, line.content
                        )
                    }

                }

                is BarCodeTag -> {
                    // Height is line.height scaled by 48, so a height of 2 gives 96. The type
                    // number is mapped by getCode.
                    labelEdit.add1DBarcode(
                        line.x,
                        line.y,
                        getCode(line.barcodeType),
                        line.height * 48,
                        READABEL.EANBEL,
                        ROTATION.ROTATION_0,
                        line.content
                    )
                }

                is LogoTag -> {
                    // If no bitmap is returned, the logo is dropped and the remaining lines still
                    // convert.
                    val bit: Bitmap? = getBitmapFromUrl(line.content, line.proportion)
                    if (bit != null) {
                        // Coordinates are scaled by 1.34 and truncated, so x 100 becomes 134; the
                        // byte-list path below passes them unscaled.
                        labelEdit.drawImage2(
                            (line.x * 1.34).toInt(),
                            (line.y * 1.34).toInt(), 140, bit
                        )
                    }
                }

                is QRCodeTag -> {
                    // The QR code always uses level L, size 5 and no rotation; only position and
                    // content come from the tag.
                    labelEdit.addQRCode(
                        line.x,
                        line.y,
                        EEC.LEVEL_L,
                        5,
                        ROTATION.ROTATION_0,
                        line.content
                    )
                }
            }
        }
        return labelEdit
    }

    /**
     * Appends one command byte array per recognised line to list in place and returns nothing.
     * Unlike the LabelCommand path, text is never split by isDeal.
     */
    fun convert(list: MutableList<ByteArray>, lines: List<Line>) {
        for (line in lines) {
            when (line) {
                is TextTag -> {
                    list.add(
                        DataForSendToPrinterTSC.text(
                            line.x,
                            line.y,
                            FONTTYPE.SIMPLIFIED_24_CHINESE.value,
                            0,
                            getFont(line.font).first.value,
                            getFont(line.font).second.value,
                            line.content
                        )
                    )
                }

                is BarCodeTag -> {
                    // Uses getCodeString so the type string matches the choice getCode makes in
                    // the LabelCommand path.
                    list.add(
                        DataForSendToPrinterTSC.barCode(
                            line.x,
                            line.y,
                            getCodeString(line.barcodeType),
                            line.height * 48,
                            1, 0, 2, 2,
                            line.content
                        )
                    )
                }

                is LogoTag -> {
                    val bit: Bitmap? = getBitmapFromUrl(line.content, line.proportion)
                    if (bit != null) {
                        // Position is passed unscaled here, and a null bitmap adds nothing to the
                        // list.
                        list.add(
                            DataForSendToPrinterTSC.bitmap(
                                line.x,
                                line.y, 0, bit, BitmapToByteData.BmpType.Dithering
                            )
                        )
                    }
                }

                is QRCodeTag -> {
                    // Uses the same QR settings as the LabelCommand path, with the level and
                    // rotation passed as their raw values.
                    list.add(
                        DataForSendToPrinterTSC.qrCode(
                            line.x,
                            line.y,
                            EEC.LEVEL_L.value,
                            5,
                            "1",
                            ROTATION.ROTATION_0.value,
                            line.content
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps a width/height pair within 1..3 to matching multipliers. A 1x1 font, and any value
     * outside 1..3 such as width 0 or 4, falls to the 1x1 default.
     */
    private fun getFont(textFont: TextFont): Pair<FONTMUL, FONTMUL> {
        when {
            textFont.width == 3 && textFont.height == 3 -> {
                return Pair(FONTMUL.MUL_3, FONTMUL.MUL_3)
            }

            textFont.width == 3 && textFont.height == 2 -> {
                return Pair(FONTMUL.MUL_3, FONTMUL.MUL_2)
            }

            textFont.width == 3 && textFont.height == 1 -> {
                return Pair(FONTMUL.MUL_3, FONTMUL.MUL_1)
            }

            textFont.width == 2 && textFont.height == 3 -> {
                return Pair(FONTMUL.MUL_2, FONTMUL.MUL_3)
            }

            textFont.width == 2 && textFont.height == 2 -> {
                return Pair(FONTMUL.MUL_2, FONTMUL.MUL_2)
            }

            textFont.width == 2 && textFont.height == 1 -> {
                return Pair(FONTMUL.MUL_2, FONTMUL.MUL_1)
            }

            textFont.width == 1 && textFont.height == 3 -> {
                return Pair(FONTMUL.MUL_1, FONTMUL.MUL_3)
            }

            textFont.width == 1 && textFont.height == 2 -> {
                return Pair(FONTMUL.MUL_1, FONTMUL.MUL_2)
            }

            else -> {
                return Pair(FONTMUL.MUL_1, FONTMUL.MUL_1)
            }
        }
    }

    /**
     * Maps the tag's barcode type number: 2, 3 and 4 pick CODE39, CODE93 and EAN13, and every
     * other number, including 0 and 1, gives CODE128.
     */
    private fun getCode(len: Int): BARCODETYPE {
        when (len) {
            2 -> {
                return BARCODETYPE.CODE39
            }

            3 -> {
                return BARCODETYPE.CODE93
            }

            4 -> {
                return BARCODETYPE.EAN13
            }

            else -> return BARCODETYPE.CODE128
        }
    }

    /**
     * String counterpart of getCode, used by the byte-list path; change both tables together so
     * the two outputs choose the same type.
     */
    private fun getCodeString(len: Int): String {
        when (len) {
            2 -> {
                return BARCODETYPE.CODE39.value
            }

            3 -> {
                return BARCODETYPE.CODE93.value
            }

            4 -> {
                return BARCODETYPE.EAN13.value
            }

            else -> return BARCODETYPE.CODE128.value
        }
    }

    /**
     * Returns the editor unchanged and adds nothing for the lines.
     */
    override fun convert(labelEdit: ILabelEdit, lines: List<Line>): ILabelEdit {
        return labelEdit
    }
}
