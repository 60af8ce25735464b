/*
 * Re-uploads orders whose upload stalled. It queries local orders with the settled status value,
 * the uploading status value and a cutoff two minutes before the current server time. It then
 * calls uploadOrder for each result, passing that order's number and repair flag.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.UploadStatus
import com.weltanix.lib_data.util.ServerTimeUtil
import javax.inject.Inject

/**
 * 补传订单
 */
class TimerUploadOrderUseCase @Inject constructor(server: CoreServer) : CoreUseCase<Any?, String>(server) {
    override suspend fun run(params: Any?): Either<Failure, String> {
        // 查询两分钟之前的数据
        val list = server.localDataStore.orderDao
            .queryNotUploadOrder(
                OrderStatus.SETTLED.value,
                UploadStatus.UPLOADING.value,
                ServerTimeUtil.getCurrentTimeMillis() - 120000

            )
        if (!list.isNullOrEmpty()) {
            PosLogger.log("order", "订单补传" + list.toJson())
            //重试上传
            list.forEach {
                // Orders are retried one after another, and the outcome of each uploadOrder call
                // is not checked here.
                uploadOrder(server, it.orderNo, it.isRepair)
            }
        }
        // The result is Right even when the list is null or empty.
        return Either.Right("操作成功")
    }


}
