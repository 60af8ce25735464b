/*
 * Singleton line that requests a paper cut and prints as plain "Cut".
 */
package com.weltanix.lib_printer.printer.job

/**
 * 切纸
 */
data object Cut : Line() {
    override fun toString(): String = "Cut"
}
