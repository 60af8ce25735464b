package com.weltanix.lib_core.print.content

/**
 * Always returns the same text, so one shared object is enough.
 */
object BusinessTypeNameColumn : () -> String {
    override fun invoke(): String {
        return "名称"
    }
}
