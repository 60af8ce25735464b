/*
 * Wraps a mutable printer list that starts empty, so callers can add entries directly.
 */
package com.weltanix.lib_core.model

import com.weltanix.lib_data.remote.entity.RowPrinter

data class LocalPrinter(
    var printers: MutableList<RowPrinter> = mutableListOf()
)
