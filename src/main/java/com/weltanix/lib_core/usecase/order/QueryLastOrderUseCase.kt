package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.order.asModel

import javax.inject.Inject

//查询最后一笔订单
class QueryLastOrderUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<Int, OrderModel>(server) {

    /**
     * params is passed to the query as the second argument, next to the SETTLED status value.
     */
    override suspend fun run(params: Int): Either<Failure, OrderModel> {
        return when (val order =
            server.localDataStore.orderDao.queryLastOrder(
                OrderStatus.SETTLED.value, params
            )?.asModel()?.apply {
                // convertOrderModel fills the model before it is returned.
                convertOrderModel(server, this)
            }) {
            // When no row matches, the result is NotDataError rather than null.
            null -> Either.Left(Failure.NotDataError)
            else -> Either.Right(order)
        }
    }

}
