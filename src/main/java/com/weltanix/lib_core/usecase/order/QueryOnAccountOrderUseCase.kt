/*
 * Loads every order stored with the on-account status from the local order table, turns each row
 * into an OrderModel and passes it through convertOrderModel. A null query result becomes a
 * NotDataError failure, while an empty list still returns Right with an empty list.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.order.asModel
import javax.inject.Inject

/**
 * 查询挂账订单
 */
class QueryOnAccountOrderUseCase@Inject constructor(server: CoreServer) : CoreUseCase<Any, MutableList<OrderModel>>(server) {

    override suspend fun run(params: Any): Either<Failure, MutableList<OrderModel>> {
        return server.localDataStore.orderDao.queryOrderByStatus(OrderStatus.ONACCOUNT.value)?.map {
            it.asModel()
        }?.also {
            // The return value of convertOrderModel is not used here; each model goes through it
            // before the list is wrapped in Right.
            it.forEach { order -> convertOrderModel(server, order) }
        }?.run {
            Either.Right(this.toMutableList())
        } ?: Either.Left(Failure.NotDataError)
    }
}
