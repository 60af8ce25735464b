/*
 * Builds the labelled work date line, first passing oldWorkDate through addDay(0).
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.addDay

internal class WorkDateLine(private val oldWorkDate: String) : () -> String {
    override fun invoke(): String {
        val newWorkDate = oldWorkDate.addDay(0)
        return "营业日期：$newWorkDate"
    }
}
