/*
 * Pairs a goods id with its usable quantity, held as a Double.
 */
package com.weltanix.lib_data.remote.entity

data class SoldOutOccupyItem(
    val notEnoughGoodsId: Long,
    val usableNum: Double
)
