/*
 * Printer states, each pairing a display message with an integer code. Companion helpers map a raw
 * code back to a state and decide whether a state counts as a completed print.
 */
package com.weltanix.lib_printer.printer.enums

enum class PrinterStatus(val msg: String, val value: Int) {
    PRINT_NORMAL("正常", 18),
    PRINT_TOP_COVER("上盖开启", 22),
    PRINT_TOP_COVER1("上盖开启1", 114),
    PRINT_ABOUT_TO_LOSE_PAPER("即将缺纸", 30),
    PRINT_PAPER_MISSING("缺纸", 50),
    PRINT_ERROR("有错误情况", 82),
    PRINT_NO_PAPER("无纸", 126),
    PRINT_WORKING("正在打印", 32),
    PRINT_UNKNOWN("未知错误", -1),
    PRINT_OUT_LINE("脱机", 8),
    PRINT_POWER_CUT_LINEBREAK("断电或网线断", 0),
    ;

    companion object {
        /**
         * Compares the raw value with each constant's code. Any unlisted value, including -1,
         * returns PRINT_UNKNOWN, so 40 yields PRINT_UNKNOWN.
         */
        fun getPrintStatus(value: Int): PrinterStatus {
            return when (value) {
                18 -> {
                    PRINT_NORMAL
                }
                22 -> {
                    PRINT_TOP_COVER
                }
                8 -> {
                    PRINT_OUT_LINE
                }
                30 -> {
                    PRINT_ABOUT_TO_LOSE_PAPER
                }
                50 -> {
                    PRINT_PAPER_MISSING
                }
                82 -> {
                    PRINT_ERROR
                }
                126 -> {
                    PRINT_NO_PAPER
                }
                114 -> {
                    PRINT_TOP_COVER1
                }
                32 -> {
                    PRINT_WORKING
                }
                0 -> {
                    PRINT_POWER_CUT_LINEBREAK
                }
                else -> {
                    PRINT_UNKNOWN
                }
            }
        }

        /**
         * True only for PRINT_NORMAL, PRINT_ABOUT_TO_LOSE_PAPER and PRINT_WORKING; every other
         * state, including the top-cover and paper-missing ones, counts as failure.
         */
        fun printCompleteSuccess(printerStatus: PrinterStatus): Boolean {
            return when (printerStatus) {
                PrinterStatus.PRINT_NORMAL,
                PrinterStatus.PRINT_ABOUT_TO_LOSE_PAPER,
                PrinterStatus.PRINT_WORKING -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

    }
}
