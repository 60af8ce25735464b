/*
 * One promotion's name, count and actual receipt amount, all held as strings.
 */
package com.weltanix.lib_data.remote.entity

data class PromotionDetailInfo(
    val actualReceiptAmount: String,
    val count: String,
    val promotionName: String
)
