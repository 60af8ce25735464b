/*
 * Carries the printers and member record that PrintMemberRechargeUseCase prints from.
 */
package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_core.print.H5MemberResp
import com.weltanix.lib_data.remote.entity.RowPrinter

class PrintMemberParams(
    val printers: List<RowPrinter>,
    val record: H5MemberResp
)
