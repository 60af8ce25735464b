/*
 * Handles the wipe-zero request result: a left Failure goes to WipeZeroAmountFailure, which
 * reports false, and a right ExecutePromotion goes to WipeZeroAmountPromotion, which updates the
 * view model and reports true.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

class WipeZeroAmountResult(
    private val onResult: (Boolean) -> Unit,
    private val viewModel: OrderViewModel,
    private val order: OrderModel
) : (Either<Failure, ExecutePromotion>) -> Unit {

    override fun invoke(result: Either<Failure, ExecutePromotion>) {
        result.fold(WipeZeroAmountFailure(onResult), WipeZeroAmountPromotion(viewModel, order, onResult))
    }

}
