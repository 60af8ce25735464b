/*
 * Changes the account password on the server and, only when that call succeeds, copies the new
 * login password into the cached user and the local user table. The server response is then passed
 * through unchanged.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.user.asEntity
import com.weltanix.lib_data.remote.entity.ChangePasswordReq
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(server: CoreServer) : CoreUseCase<ChangePasswordReq, BaseResp>(server) {
    override suspend fun run(params: ChangePasswordReq): Either<Failure, BaseResp> {
        return server.remoteCenterDataStore.shopCenterAuthService.changePassword(params).call().map {
            // The user in basic data must already be set; a null user throws here, after the
            // server has already accepted the change.
            server.basicData.user!!.let { user ->
                user.loginPassWord = params.newLoginPwd
                // Persists the updated user before reassigning it in basic data, so the stored row
                // and the cached model carry the same password.
                server.localDataStore.userDao.insert(user.asEntity())
                server.basicData.user = user
            }
            it
        }
    }
}
