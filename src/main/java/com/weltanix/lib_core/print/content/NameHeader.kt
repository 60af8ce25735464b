package com.weltanix.lib_core.print.content

/**
 * Returns the same label DisCountBlock writes inline for its first column.
 *
 * 名称表头
 */
object NameHeader : () -> String {
    /**
     * Fixed header text, returned unchanged on every call.
     */
    override fun invoke(): String = "名称"
}
