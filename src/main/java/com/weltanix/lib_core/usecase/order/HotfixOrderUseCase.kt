package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase

import javax.inject.Inject

/**
 * 修复订单
 */
class HotfixOrderUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<HotfixOrderParams, BaseResp>(server) {

    override suspend fun run(params: HotfixOrderParams): Either<Failure, BaseResp> {
        // req is sent as is, and ().call() turns the response or error into Either. isHotfix is not
        // read here.
        return server.remoteCenterDataStore.shopCenterAuthService.hotfixOrder(params.req).call()
    }

}
