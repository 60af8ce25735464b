/*
 * Same steps as FinishOrderPrintCallback, used when no pick code is requested. It prints the
 * order, ignores the incoming message, then calls onSuccess with the fixed completion message.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.print.asPrint

internal class FinishOrderPrintCallbackDirect(
    private val repository: PayRepository,
    private val order: OrderModel,
    private val onSuccess: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(message: String) {
        repository.printRepository.print(order.asPrint())
        onSuccess("结账完成")
    }
}
