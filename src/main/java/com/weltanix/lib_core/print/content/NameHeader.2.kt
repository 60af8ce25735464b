package com.weltanix.lib_core.print.content

/**
 * Returns the same label DisCountBlock writes inline for its first column.
 */
internal object NameHeader : () -> String {

    override fun invoke(): String = "名称"
}
