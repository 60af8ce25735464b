package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.CoreDataStore
import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.SEPARATOR_58
import com.weltanix.lib_core.print.util.SEPARATOR_80
import com.weltanix.lib_core.print.util.buildSpacing
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Date and time as the report slips print them.
 */
val FORMAT_SUMMARY: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/**
 * The stretched (double height) font of the report's value lines.
 */
fun prolong(): TextFont = TextFont.HEIGHT_X2

/**
 * Builds block with the page narrowed by padding columns, then indents each of its text lines by
 * padding columns. Split lines keep the full page width.
 */
fun BaseBlockBuilder.padding4P(padding: Int, block: Div.() -> Unit) {
    val div = Div(pageSpec.copy(lineCapacity = pageSpec.lineCapacity - padding), font)
    div.block()
    appendAll(div.build().map { line ->
        if (line is Text && line !== SEPARATOR_80 && line !== SEPARATOR_58) {
            Text(line.font, buildSpacing(padding, line.font.width) + line.content)
        } else {
            line
        }
    })
}

/**
 * The name of the logged-in worker, as the slips show it.
 */
fun getWorkerNickname(context: CoreDataStore): String = context.basicData.user().userName

/**
 * The current server time in milliseconds.
 */
fun now(): Long = ServerTimeUtil.currentTimeMillis

/**
 * This moment in the shop's time zone (GMT+8, as the other printed times), whatever the device's.
 */
fun Long.currentShopLocalDataTime(): LocalDateTime =
    Instant.ofEpochMilli(this).atZone(ZoneId.of("GMT+8")).toLocalDateTime()

/**
 * A time in milliseconds, printed in the shop's time zone with formatter.
 */
fun format(time: Long, formatter: DateTimeFormatter): String = time.currentShopLocalDataTime().format(formatter)
