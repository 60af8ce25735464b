/*
 * Folds a scan payment query result: failures go to ScanPaymentQueryFailure, which logs with
 * transSn and the order number, and responses go to ScanPaymentQuerySuccess, which forwards them
 * unchanged.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ScanPaymentResp

internal class ScanPaymentQueryResult
(
    private val transSn: String,
    private val currentOrder: OrderModel,
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (ScanPaymentResp) -> Unit,
) : (Either<Failure, ScanPaymentResp>) -> Unit {
    override fun invoke(either: Either<Failure, ScanPaymentResp>) {
        either.fold(
            ScanPaymentQueryFailure(transSn, currentOrder, onFailure),
            ScanPaymentQuerySuccess(onSuccess)
        )
    }
}
