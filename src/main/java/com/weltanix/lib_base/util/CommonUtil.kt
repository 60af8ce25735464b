/*
 * Counts each basic CJK character as two units and every other character as one; "ab中" gives 4.
 */
package com.weltanix.lib_base.util

fun String.actualLength(): Int {
    var length = 0;
    for (i in 0 until this.length) {
        val temp = this.substring(i, i + 1)
        if (temp.matches(Regex("[\u4e00-\u9fa5]"))) {
            length += 2
        } else {
            length += 1
        }
    }
    return length;
}
