/*
 * Holds one SKU's occupy quantity, with an optional nullable forced sold-out flag.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class SoldOutOccupyDetail(
    val forceSoldOut: Int? = null,
    val skuId: String,
    val occupyNum: BigDecimal
)
