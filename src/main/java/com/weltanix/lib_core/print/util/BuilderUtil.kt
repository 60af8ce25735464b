/*
 * Helpers for building printable receipt blocks. Each extension on BaseBlockBuilder turns a string
 * into a Text line in the chosen font and appends it, padding with spaces so the line fits
 * pageSpec.lineCapacity measured in print columns. printContent creates a PrintContent and runs
 * the caller's builder block on it, and split appends a dashed rule sized to the page.
 */
package com.weltanix.lib_core.print.util

import com.weltanix.lib_core.CoreDataStore
import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_core.print.builder.PrintContent
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * Picks the prebuilt dash rule that matches the page size, so every call shares the same two Text
 * objects.
 */
private fun getDefaultSeparator(pageSize: PageSize): Text {
    return when (pageSize) {
        PageSize.SIZE_80 -> SEPARATOR_80
        PageSize.SIZE_58 -> SEPARATOR_58
    }
}

/**
 * Each rule has one dash per column of the page's lineCapacity, counted for the normal font.
 */
val SEPARATOR_80: Text = Text(TextFont.NORMAL, buildSplit(PageSpec.PAGE_80.lineCapacity))
val SEPARATOR_58: Text = Text(TextFont.NORMAL, buildSplit(PageSpec.PAGE_58.lineCapacity))

fun printContent(context: CoreDataStore, pageSpec: PageSpec, init: PrintContent.() -> Unit): PrintContent = PrintContent(context, pageSpec).apply(init)

fun BaseBlockBuilder.p(
    font: TextFont = this.font,
    textBuilder: () -> String,
) {
    append(Text(font, textBuilder()))
}

fun BaseBlockBuilder.p(
    font: TextFont = this.font,
    content: String,
) {
    append(Text(font = font, content = content))
}

/**
 * One line with the label at its start and, when valueBuilder is given, the value at its end, both
 * in font. With no value the label prints alone.
 */
fun BaseBlockBuilder.p(
    label: String,
    font: TextFont = this.font,
    valueBuilder: (() -> String)? = null,
) {
    // valueBuilder runs only when it is given. If the label and value together are wider than the
    // line, no spaces go between them and the two are joined directly.
    append(Text(font, valueBuilder?.let { alignJustified(label, it(), font.width, pageSpec.lineCapacity) } ?: label))
}

fun BaseBlockBuilder.split() {
    append(getDefaultSeparator(pageSpec.pageSize))
}

/**
 * For example, with lineCapacity 48 and a width-2 font, "Total" measures 10 columns. The 38 spare
 * columns give 19 per side, which buildSpacing turns into 9 double-width spaces on each side.
 */
fun BaseBlockBuilder.h1(
    font: TextFont = TextFont.WIDTH_X2_HEIGHT_X2_BOLD,
    builder: () -> String
) {
    append(
        Text(font, alignCenter(
            builder(),
            fontWidth = font.width,
            width = pageSpec.lineCapacity
        ))
    )
}

fun BaseBlockBuilder.h2(
    font: TextFont = TextFont.HEIGHT_X2_BOLD,
    builder: () -> String
) {
    append(
        Text(font, alignCenter(
            builder(),
            fontWidth = font.width,
            width = pageSpec.lineCapacity
        ))
    )
}
