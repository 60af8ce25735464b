/*
 * Pairs one BigDecimal pay amount with a pay subject code and name.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class MemberCardConsumeSubject(
    var payAmount: BigDecimal,
    var paySubjectCode: String,
    var paySubjectName: String
)
