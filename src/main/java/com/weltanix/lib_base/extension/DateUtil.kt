/*
 * Holds date pattern constants and asString helpers that format LocalDateTime or LocalDate with
 * java.time, returning an empty string when formatting fails.
 */
package com.weltanix.lib_base.extension

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

const val UNSIGNED_YYYY_MM = "yyyyMMdd"
const val UNSIGNED_YYYY_MM_DD = "yyyyMMddHH"
const val UNSIGNED_YYYY_MM_DD_HH_MM_SS = "yyyyMMddHHmmss"
const val FORMAT_YYYY_MM_DD_EEE_HH_MM = "yyyy-MM-dd\nHH:mm EEEE"
const val FORMAT_HH_MM_EEE = "  HH:mm  EEEE "
const val FORMAT_EEE_HH_MM = "HH:mm EEEE"
const val FORMAT_YYYY_MM_DD = "yyyy-MM-dd"

fun LocalDateTime.asString(pattern: String = UNSIGNED_YYYY_MM_DD_HH_MM_SS): String {
    // An invalid pattern throws inside runCatching and yields "". The default pattern gives 14
    // digits.
    return runCatching { format(DateTimeFormatter.ofPattern(pattern)) }.getOrDefault("")
}

fun LocalDate.asString(pattern: String = UNSIGNED_YYYY_MM): String {
    // Time fields such as HH throw for LocalDate, so a pattern with them returns "".
    return runCatching { format(DateTimeFormatter.ofPattern(pattern)) }.getOrDefault("")
}
