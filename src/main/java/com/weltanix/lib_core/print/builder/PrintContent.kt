/*
 * Block builder with operator shorthands for print text: unary ! resolves a string resource
 * through the data store's context, and % fills a format string.
 */
package com.weltanix.lib_core.print.builder

import com.weltanix.lib_core.CoreDataStore
import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_printer.printer.job.TextFont

open class PrintContent (
    protected val context: CoreDataStore,
    pageSpec: PageSpec,
    font: TextFont = TextFont.NORMAL
): BaseBlockBuilder(pageSpec, font) {

    // Resolves a string resource id: !R.string.xxx
    operator fun Int.not(): String =  context.coreContext.getString(this)

    operator fun String.rem(text: String): String = String.format(this, text)

    /**
     * Spreads the array into separate format arguments, one per placeholder.
     */
    operator fun String.rem(text: Array<String>): String = String.format(this, *text)
}
