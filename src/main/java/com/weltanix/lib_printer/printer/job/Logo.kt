/*
 * Logo print line holding an address; toString renders it as JSON.
 */
package com.weltanix.lib_printer.printer.job

import com.weltanix.lib_base.util.toJson

/**
 * 打印logo的实体类
 */
class Logo(
        val address: String
) : Line() {
    override fun toString(): String = toJson()
}
