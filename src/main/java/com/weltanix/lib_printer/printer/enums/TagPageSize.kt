/*
 * Holds a label page's width and height, compared by value as a data class.
 */
package com.weltanix.lib_printer.printer.enums

data class TagPageSize(val width: Int, val height: Int) {

}
