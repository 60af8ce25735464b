/*
 * Deletes one order and its related local rows through deleteByOrderNo, skipping the delete when
 * orderNo is empty. Both paths return Right("success"), so callers cannot tell them apart.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.order.OrderModel

import javax.inject.Inject

class DeleteOrderUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<OrderModel, String>(server) {

    override suspend fun run(params: OrderModel): Either<Failure, String> {
        if (params.orderNo.isEmpty()) return Either.Right("success")
        deleteByOrderNo(server, params.orderNo)
        return Either.Right("success")
    }

}
