/*
 * One discount line: amount, payment subject name and use count.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class DisCount(
    val disCountAmount: BigDecimal,
    val paySubjectName: String,
    val useNum: String
)
