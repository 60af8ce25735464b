package com.weltanix.lib_core.print.content

/**
 * 名称表头
 */
object NameHeader : () -> String {
    /**
     * Fixed header text, returned unchanged on every call.
     */
    override fun invoke(): String = "名称"
}
