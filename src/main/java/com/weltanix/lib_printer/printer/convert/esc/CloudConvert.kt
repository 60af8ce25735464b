/*
 * Builds one markup string for cloud printing by appending the text, barcode and QR lines in list
 * order. Each line is wrapped in tag pairs from the companion object. Text gets bold and size tags
 * and then the NEW_LINE break, while barcodes and QR codes are wrapped but get no break of their
 * own. Every wrap helper inserts its opening tag at index 0 and appends its closing tag, so later
 * wraps enclose earlier ones. Lines of other types add nothing.
 */
package com.weltanix.lib_printer.printer.convert.esc

import com.gprinter.command.LabelCommand
import com.ralvedex.sdk.barcode.IBarInstruction.ILabelEdit
import com.weltanix.lib_printer.printer.convert.BaseCloudCommandConverter
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.job.BarCode
import com.weltanix.lib_printer.printer.job.Code
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.QrCode
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont

class CloudConvert(
    override var buzzerTime: Int = 1,
    override var buzzerGrade: Int = 1
) : BaseCloudCommandConverter() {
    var pageSize: PageSize? = null

    companion object {
        /**
         * These fields are shared by all instances. NEW_LINE and the QR and barcode tags are var,
         * so reassigning one changes the output of every converter from then on.
         */
        @JvmStatic
        var NEW_LINE = "<BR>"

        //字体大小2 【左大括号】
        @JvmStatic
        val CMD_FOND_SIZE_TWO_LEFT = "<B>"
        //字体大小2 【右大括号】
        @JvmStatic
        val CMD_FOND_SIZE_TWO_RIGHT = "</B>"

        //字体放大一倍(高度) 【左大括号】
        @JvmStatic
        val CMD_FONT_HEIGHT_SIZE_TWO_LEFT = "<L>"
        //字体放大一倍(高度) 【右大括号】
        @JvmStatic
        val CMD_FONT_HEIGHT_SIZE_TWO_RIGHT = "</L>"

        //字体放大一倍 (宽度) 【左大括号】
        @JvmStatic
        val CMD_FONT_WIDTH_SIZE_TWO_LEFT = "<W>"
        //字体放大一倍 (宽度) 【右大括号】
        @JvmStatic
        val CMD_FONT_WIDTH_SIZE_TWO_RIGHT = "</W>"

        // 字体粗体 【左大括号】
        @JvmStatic
        val CMD_FONT_BOLD_LEFT = "<BOLD>"
        // 字体粗体 【右大括号】
        @JvmStatic
        val CMD_FONT_BOLD_RIGHT = "</BOLD>"

        @JvmStatic
        var CMD_QR_LEFT = "<QR>"
        var CMD_QR_RIGHT = "</QR>"

       @JvmStatic
       var CMD_BAR_CODE_LEFT = "<BC128_A>"
       @JvmStatic
       var CMD_BAR_CODE_RIGHT = "</BC128_A>"
    }

    override fun convert(lines: List<Line>): MutableList<ByteArray> {
        return mutableListOf()
    }

    override fun convert(lines: List<Line>, printBarCodeFun: ((Code) -> Unit)?, printQrCodeFun: ((Code) -> Unit)?): List<EscConverter.Content> {
        return mutableListOf()
    }

    /**
     * An empty list yields an empty string. Pieces are joined with no separator, so a barcode
     * followed by a QR code gives <BC128_A>x</BC128_A><QR>y</QR> side by side.
     */
    override fun convertCloud(lines: List<Line>): String {
        val builder = StringBuilder()
        lines.forEach {
            when (it) {
                is Text -> {
                    builder.append(convertCloudText(it.content, it.font))
                }
                is BarCode -> {
                    builder.append(convertCloudBarCode(it))
                }
                is QrCode -> {
                    builder.append(convertCloudQrCode(it))
                }
            }
        }
        return builder.toString()
    }

    override fun convert(labelEdit: LabelCommand, lines: List<Line>): LabelCommand {
        return labelEdit
    }

    override fun convert(labelEdit: ILabelEdit, lines: List<Line>): ILabelEdit {
        return labelEdit
    }

    /**
     * 功能说明：转换文本
     * @param content string
     * @param font TextFont
     * @return 返回串值
     */
    private fun convertCloudText(content: String, font: TextFont): String {
        val builder = StringBuilder()
        builder.append(content)
        // Bold is wrapped first and size second, so the size tag ends up outermost. For example,
        // bold 1, width 2, height 2 and content "Hi" give <B><BOLD>Hi</BOLD></B> followed by
        // NEW_LINE.
        if (font.bold == 1) {
            addTextBold(builder)
        }
        // Only width and height both exactly 2 select the combined tag. Width 2 with height 1 gets
        // just the width tag, and values such as 3 add no size tag at all.
        if (font.width == 2 && font.height == 2) {
            addTextFontTwo(builder)
        } else {
            //宽度
            if (font.width == 2) {
                addTextFontWidthTwo(builder)
            }
            //高度
            if (font.height == 2) {
                addTextFontHeightTwo(builder)
            }
        }
        // The break is appended after all wrapping, so it sits outside the closing tags.
        addLine(builder)
        return builder.toString()
   }

    /**
     * 功能说明：转换二维码
     * @param qrCode QrCode
     * @return String
     */
    private fun convertCloudQrCode(qrCode: QrCode): String {
        val builder = StringBuilder()
        // The QR text is placed unescaped, so any tag-like sequence in it goes into the markup as
        // it is.
        builder.append(qrCode.qrcode)
        addQrCode(builder)
        return builder.toString()
    }

    /**
     * 功能说明：条形码
     * @param brCode BarCode
     * @return String
     */
    private fun convertCloudBarCode(brCode: BarCode): String {
        // Only brCode.code is used, and every barcode is wrapped in the same CMD_BAR_CODE tag
        // pair.
        val builder = StringBuilder()
        builder.append(brCode.code)
        addBarCode(builder)
        return builder.toString()
    }

    /**
     * 功能说明：单独添加一个换行
     * @param result StringBuilder
     * @return StringBuilder
     */
    private fun addLine(result: StringBuilder): StringBuilder {
        // NEW_LINE is read at call time, so a reassignment takes effect on the next text line.
        result.append(NEW_LINE)
        return result
    }

    /**
     * 功能说明：字体加粗bold
     * @param result StringBuilder
     * @return StringBuilder
     */
    private fun addTextBold(result: StringBuilder): StringBuilder {
        //头部
        result.insert(0, CMD_FONT_BOLD_LEFT)
        //尾
        result.append(CMD_FONT_BOLD_RIGHT)
        return result
    }

    /**
     * 功能说明：字体放大一倍 (宽度)
     * @param result StringBuilder
     * @return StringBuilder
     */
    private fun addTextFontWidthTwo(result: StringBuilder): StringBuilder {
        //头部
        result.insert(0, CMD_FONT_WIDTH_SIZE_TWO_LEFT)
        //尾部
        result.append(CMD_FONT_WIDTH_SIZE_TWO_RIGHT)
        return result
    }

    /**
     * 功能说明：字体大小2
     * @param result StringBuilder
     * @return StringBuilder
     */
    private fun addTextFontTwo(result: StringBuilder): StringBuilder {
        //头部
        result.insert(0, CMD_FOND_SIZE_TWO_LEFT)
        //尾部
        result.append(CMD_FOND_SIZE_TWO_RIGHT)
        return result
    }

    /**
     * 功能说明：字体放大一倍 (高度)
     * @param result StringBuilder
     * @return StringBuilder
     */
    private fun addTextFontHeightTwo(result: StringBuilder): StringBuilder {
        //头部
        result.insert(0, CMD_FONT_HEIGHT_SIZE_TWO_LEFT)
        //尾部
        result.append(CMD_FONT_HEIGHT_SIZE_TWO_RIGHT)
        return result
    }

    /**
     * 功能说明：添加二维码
     * @param result StringBuilder
     * @return StringBuilder
     */
    private fun addQrCode(result: StringBuilder): StringBuilder {
        // Inserting at 0 and then appending makes the pair enclose everything already in the
        // builder.
        result.insert(0, CMD_QR_LEFT)
        result.append(CMD_QR_RIGHT)
        return result
    }

    /**
     * 功能说明：添加条形码
     * @param result StringBuilder
     * @return StringBuilder
     */
    private fun addBarCode(result: StringBuilder): StringBuilder {
        result.insert(0, CMD_BAR_CODE_LEFT)
        result.append(CMD_BAR_CODE_RIGHT)
        return result
    }

}
