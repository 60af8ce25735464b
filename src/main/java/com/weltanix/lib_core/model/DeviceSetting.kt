/*
 * Keeps three separate printer lists; each stays null until assigned, which is distinct from an
 * empty list.
 */
package com.weltanix.lib_core.model

import com.weltanix.lib_data.remote.entity.RowPrinter

data class DeviceSetting(
    var billPrinters: List<RowPrinter>? = null,
    var kitchenPrinters: List<RowPrinter>? = null,
    var cupStickerPrinters: List<RowPrinter>? = null
)
