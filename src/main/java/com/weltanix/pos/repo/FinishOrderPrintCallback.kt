/*
 * Runs once saveOrder reports back. It prints the order, then sends the fixed completion message
 * to onSuccess, dropping the message saveOrder passed in.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.print.asPrint

internal class FinishOrderPrintCallback(
    private val repository: PayRepository,
    private val order: OrderModel,
    private val onSuccess: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(message: String) {
        repository.printRepository.print(order.asPrint())
        onSuccess("结账完成")
    }
}
