/*
 * Submits a shift classes request to the shop center service and turns the response into a failure
 * unless checkSuccess accepts it; no local state is changed.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.ShiftClassesReq
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

class ShiftClassesUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<ShiftClassesReq, BaseResp>(server) {
    /**
     * flatMap runs checkSuccess only on a Right, so failures from call() pass through untouched.
     */
    override suspend fun run(params: ShiftClassesReq): Either<Failure, BaseResp> =
        server.remoteCenterDataStore.shopCenterAuthService.shiftClasses(params).call()
            .flatMap { it.checkSuccess() }
}
