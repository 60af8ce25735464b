/*
 * Holds sales figures for one named time slot; every field may be null.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class BusinessTime(

    val saleOrderNum: String?,
    val timeName: String?,
    val customerNum: String?,
    val actualReceiptAmount: BigDecimal?

)
