/*
 * Supplies a fixed column-header label string each time this function object is invoked.
 */
package com.weltanix.lib_core.print.content

internal object BusinessTypeHeader : () -> String {

    override fun invoke(): String = "业务类型"
}
