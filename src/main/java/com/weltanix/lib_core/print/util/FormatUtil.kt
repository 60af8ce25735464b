/*
 * Turns template rows into printer commands and pads text with spaces to fixed widths counted in
 * print columns. A half-width character takes one column and any other character takes two, and
 * both are scaled by the font width. Row type codes choose between text, logo, QR code and barcode
 * commands, and textAlign chooses start, center or end padding. The V2 helpers size a column as
 * its share of the page's lineCapacity, using item.width over totalWith, and isRange/isRangeV2
 * test whether a value fits that share. Parse failures are logged and become an empty string or a
 * true fit result.
 */
package com.weltanix.lib_core.print.util

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.TemplateCell
import com.weltanix.lib_core.print.TemplateRow
import com.weltanix.lib_core.print.tag.Column
import com.weltanix.lib_printer.printer.job.BarCode
import com.weltanix.lib_printer.printer.job.BarCodeTag
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.Logo
import com.weltanix.lib_printer.printer.job.LogoTag
import com.weltanix.lib_printer.printer.job.QRCodeTag
import com.weltanix.lib_printer.printer.job.QrCode
import com.weltanix.lib_printer.printer.job.Text


const val SPACING = " "
const val SPLIT = "-"

// Template row types: 0 text, 1 logo, 2/3 QR code, 4 barcode
fun convertTagImage(item: TemplateRow,value: String? = null): Line {
    // A non-null value replaces the row's own content in every branch.
    return when (item.type) {
        1 -> {
            LogoTag(x = item.x, y = item.y, content = value ?: item.content)
        }
        2, 3 -> {
            QRCodeTag(x = item.x, y = item.y, content = value ?: item.content)
        }
        4 -> {
            BarCodeTag(x = item.x, y = item.y, height = item.height, content = value ?: item.content)
        }
        else -> Text(item.createFont(), value ?: item.content)
    }
}

fun convertImage(commands: MutableList<Line>, item: TemplateCell) {
    // When any cell is non-text, only the first such cell is emitted: type 2 or 3 gives a QR code,
    // type 4 a barcode and anything else a logo. Otherwise every cell is padded and all are joined
    // into one Text line in the first cell's font.
    if (item.cells.isNotEmpty() && item.cells.any { it.type != 0 }) {
        item.cells.firstOrNull { it.type != 0 }?.let { row ->
            commands.add(
                when (row.type) {
                    2, 3 -> QrCode(qrcode = row.content)
                    4 -> BarCode(barcode = row.content)
                    else -> Logo(address = row.content)
                }
            )
        }
    } else {
        commands.add(Text(item.cells[0].createFont(), item.cells.joinToString("") { convertString(it, it.content) }))
    }
}

/**
 * Reads item.url rather than item.content. An exception while building the command leaves commands
 * unchanged.
 */
fun convertImageV2(commands: MutableList<Line>, item: TemplateRow,value: String? = null) {
    try {
        when (item.type) {
            2, 3 -> commands.add(QrCode(qrcode = value ?: item.url))
            4 -> commands.add(BarCode(barcode = value ?: item.url))
            else -> commands.add(Logo(address = value ?: item.url))
        }
    } catch (e:Exception) {

    }
}

// Text alignment: 0 start, 1 center, otherwise end
fun convertString(item: TemplateRow, value: String = item.content): String {
    return try {
        val with = item.textLength
        // Font size 32 counts as double width, and any other size counts as single width.
        val fontWidth = if(item.fontsize == 32) 2 else 1
        when (item.textAlign) {
            0 -> alignStart(value, fontWidth, with)
            1 -> alignCenter(value, fontWidth, with)
            else -> alignEnd(value, fontWidth, with)
        }
    } catch (e: Exception) {
        PosLogger.log("print", "模版解析失败：${e.stackTraceToString()}")
        ""
    }
}

fun convertStringV2(item: TemplateRow, value: String? = "", spec: PageSpec,totalWith: Int): String {
    // Only an explicit false hides the row; null counts as visible.
    if(item.visible == false) return ""
    return try {
        // For example, lineCapacity 48, item.width 1 and totalWith 3 give 16 columns, with any
        // fraction truncated toward zero.
        val with = (spec.lineCapacity.toFloat() * item.width / totalWith).toInt()
        val fontWidth = item.fontWidth
        when (item.textAlign) {
            0 -> alignStart(value ?: "", fontWidth, with)
            1 -> alignCenter(value ?: "", fontWidth, with)
            else -> alignEnd(value ?: "", fontWidth, with)
        }
    } catch (e: Exception) {
        PosLogger.log("print", "模版解析失败：${e.stackTraceToString()}")
        ""
    }
}


/**
 * Content wider than width comes back unchanged, neither cut nor padded.
 */
fun alignStart(content: String, fontWidth: Int, width: Int): String = content + buildSpacing(width - content.getPrintWidth(fontWidth), fontWidth)

/**
 * Odd spare columns are lost. Width 10 with content of width 3 leaves 7 columns, which gives 3
 * spaces per side and a 9-column result.
 */
fun alignCenter(content: String, fontWidth: Int, width: Int): String =
    (width - content.getPrintWidth(fontWidth)).let { spacing -> buildSpacing(spacing / 2, fontWidth) + content + buildSpacing(spacing / 2, fontWidth) }

fun alignEnd(content: String, fontWidth: Int, width: Int): String = buildSpacing(width - content.getPrintWidth(fontWidth), fontWidth) + content


fun alignJustified(left: String, right: String, fontWidth: Int, lineCapacity: Int): String =
    left + buildSpacing(fontWidth = fontWidth, length = lineCapacity - (left.getPrintWidth(fontWidth) + right.getPrintWidth(fontWidth))) + right

/**
 * Columns with weight 0 get no share, so they print at their natural width, and that width is
 * taken out of lineCapacity first. The other columns split what remains in proportion to their
 * weight, with each share truncated.
 */
fun alignColumn(columns: List<Column>, fontWidth: Int, lineCapacity: Int):String{
    val weights = columns.map { it.weight }
    val totalWeight = weights.sum()
    val noMatchWithArr = columns.filter { it.weight <= 0 }.map { it.text.getPrintWidth(fontWidth) }
    val noMatchWith = noMatchWithArr.sum()
    val remainingWidth = lineCapacity - noMatchWith
    val weightToWidth = columns.map { it.weight.toFloat() / totalWeight * remainingWidth }
    val list = weightToWidth.map { it.toInt() }.toMutableList()
    val newWith = list.sum()
    // Columns lost to truncation go to the first column. For example, 32 columns with weights
    // 1,1,1 give 10,10,10, and the 2 leftover columns make it 12,10,10.
    val noMatchWith1 =  remainingWidth - newWith
    if(list.size > 0 && noMatchWith1 > 0){
        list[0] =  list[0] +  noMatchWith1
    }
    return columns.mapIndexed { index, column ->
        when (column.align) {
            0 -> alignStart(column.text, fontWidth, list[index])
            1 -> alignCenter(column.text, fontWidth, list[index])
            else -> alignEnd(column.text, fontWidth, list[index])
        }
    }.joinToString("")
}

/**
 * Counts per UTF-16 char, so "Ab" at fontWidth 2 measures (1+1)*2 = 4 columns.
 */
fun String.getPrintWidth(fontWidth: Int): Int = toCharArray().map { char -> if (char.isHalfWidthChar()) 1 else 2 }.sum() * fontWidth

fun Char.isHalfWidthChar(): Boolean =
    Character.UnicodeBlock.of(this).let { block ->
        block == Character.UnicodeBlock.BASIC_LATIN || block == Character.UnicodeBlock.LATIN_1_SUPPLEMENT || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
    }


fun buildSpacing(length: Int, fontWidth: Int): String {
    // Each space fills fontWidth columns, so the column count is divided by fontWidth and any
    // remainder is dropped. A zero fontWidth throws, and the fallback then uses length unchanged.
    // Zero or negative counts give no spaces.
    val spaceCount = runCatching { length / fontWidth }.getOrDefault(length)
    return if (spaceCount > 0) SPACING.repeat(spaceCount) else ""
}

fun buildSplit(length: Int): String = if (length > 0) SPLIT.repeat(length) else ""


/**
 * Returns true only when the column share is strictly wider than the value. An exception is logged
 * and reported as fitting. Unlike convertStringV2, this does not check visibility.
 */
fun isRange(item: TemplateRow, value: String = item.content, totalWith: Int,lineCapacity: Int): Boolean {
    val with =  lineCapacity.toFloat() * item.width / totalWith
    return try {
        with.toInt() > value.getPrintWidth(if(item.fontsize == 32) 2 else 1)
    } catch (e: Exception) {
        PosLogger.log("print", "模版解析失败：${e.stackTraceToString()}")
        true
    }
}

/**
 * Runs the same test as isRange, but takes the width multiplier from item.fontWidth instead of
 * checking for font size 32.
 */
fun isRangeV2(item: TemplateRow, value: String = item.content, totalWith: Int,lineCapacity: Int): Boolean {
    val with =  lineCapacity.toFloat()  * item.width / totalWith
    return try {
        with.toInt() > value.getPrintWidth(item.fontWidth)
    } catch (e: Exception) {
        PosLogger.log("print", "模版解析失败：${e.stackTraceToString()}")
        true
    }
}
