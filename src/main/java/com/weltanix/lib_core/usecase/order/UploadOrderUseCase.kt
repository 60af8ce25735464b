package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.UploadStatus
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

/**
 * 订单上传
 */
class UploadOrderUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<OrderModel, BaseResp>(server) {

    override suspend fun run(params: OrderModel): Either<Failure, BaseResp>  {

        val orderRequest = convertOrderToReq(params)

        // The order is marked UPLOADING before sending; this use case never sets UPLOADED itself.
        server.localDataStore
            .orderDao
            .updateOrderUploadStatus(
                params.orderNo,
                UploadStatus.UPLOADING.value.toInt(),
                transToStringTime(ServerTimeUtil.currentTimeMillis, "yyyy-MM-dd HH:mm:ss")
            )

        return server.remoteCenterDataStore.shopCenterAuthService
            .uploadOrder(orderRequest)
            .call()
            .flatMap { it.checkSuccess() }
            .apply {
                val tag = "order"
                // This only logs; apply hands the same result back to the caller.
                this.fold({
                    // A failure logs the whole request, while success logs only the order number.
                    PosLogger.log(tag, "订单上传失败:${orderRequest.toJson()}", PosLogger.LogLevel.ERROR)
                }, {
                    PosLogger.log(tag, "订单上传成功:${params.orderNo}")
                })
            }

    }
}
