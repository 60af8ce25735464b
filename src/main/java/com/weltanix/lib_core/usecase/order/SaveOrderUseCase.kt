/*
 * Saves a point-of-sale order and returns its order number. It first deletes any stored rows for
 * an existing order number and rejects an order with no goods. A new order gets a daily serial
 * number, an order number and a pay key. Work date, shift status, checkout and creation times and
 * the operator are stamped, then saveOrder writes everything.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.lib_core.util.OrderUtil
import com.weltanix.lib_data.util.ServerTimeUtil
import java.util.Calendar
import javax.inject.Inject

/**
 * 保存订单
 */
class SaveOrderUseCase @Inject constructor(server: CoreServer) : CoreUseCase<SaveOrderParams, String>(server) {

    /**
     * Returns Left with code "001" when goodsList is empty, otherwise Right with the order's
     * number, which may have just been generated.
     */
    override suspend fun run(params: SaveOrderParams): Either<Failure, String> {
        val start = ServerTimeUtil.getCurrentTimeMillis()

        PosLogger.log("order", "开始保存订单 order: ${params.toJson()}")
        val order = params.order
        //删除原订单
        if (order.orderNo.isNotEmpty()) {
            // This runs before the empty-goods check, so an existing order resaved with no goods
            // is deleted and not written back.
            deleteByOrderNo(server, order.orderNo)
        }

        if (order.goodsList.isEmpty()) {
            return Either.Left(Failure.BusinessFailure("商品明细为空无需保存", "001"))
        }

        //获取流水号
        if (order.orderNo.isEmpty()) {
            // Builds today's local midnight as the key for querySerialNo. The serial is one more
            // than the returned value, or 1 when it returns null; for example, 41 gives 42.
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val today = calendar.time.time
            val serialNo = server.localDataStore.orderDao.querySerialNo(today)
            order.serialNo = if (serialNo != null) {
                serialNo + 1
            } else {
                1
            }
            //生成订单号
            order.orderNo = OrderUtil.createBillNo(
                server.basicData.store().deviceCode,
                server.basicData.store().deviceId,
                if (params.isRandom) MathUtil.getRandomNum(4) else params.order.serialNo.toLong()
            )
        }

        //生成支付标识
        if (order.orderPayKey.isEmpty()) {
            // The pay key is derived from the order number, so it must come after the number is
            // generated.
            order.orderPayKey = OrderUtil.createOrderPayKey(order.orderNo)
        }

        order.apply {

            workdate = server.basicData.store().realWorkDate()


            // Only settled orders get a shift status: "0" when the CHANGE_SHIFTS business
            // parameter is on, otherwise "1".
            if (orderStatus == OrderStatus.SETTLED) {
                shiftStatus =
                    if (server.checkBusinessParams(OrgBusinessParamsType.CHANGE_SHIFTS)) "0" else "1"
            }
            //订单结算时间
            checkoutTime = ServerTimeUtil.getCurrentTimeMillis()
            // Each timestamp is read separately, so checkoutTime, chooseEndTime and
            // orderCreateTime can differ by a few milliseconds.
            chooseEndTime = ServerTimeUtil.getCurrentTimeMillis()
            checkoutBy = server.basicData.user().userName
            //订单时间
            orderCreateTime = ServerTimeUtil.getCurrentTimeMillis()
        }

        // saveOrder fills detail ids into the goods, coupon and package models of this same order
        // object.
        saveOrder(server, order)

        PosLogger.log(
            "order",
            "保存订单cost:${(ServerTimeUtil.getCurrentTimeMillis() - start)}: order: ${params.order.orderNo}"
        )

        return Either.Right(params.order.orderNo)
    }
}
