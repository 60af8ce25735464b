/*
 * Signs a user in online through the shop center auth service. On success the token and a user
 * model built from the response go into server.basicData, and the user is also written to the
 * local user table, which offline login later reads; remote failures pass through unchanged.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.user.asEntity
import com.weltanix.lib_core.model.user.asModel
import com.weltanix.lib_data.remote.entity.PosLoginReq
import com.weltanix.lib_data.remote.entity.PosLoginResp
import com.weltanix.lib_data.util.ServerTimeUtil

import javax.inject.Inject

/**
 * 客户中心登录(线上)
 */
class LoginPosUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<PosLoginReq, PosLoginResp>(server) {

    override suspend fun run(params: PosLoginReq)
            : Either<Failure, PosLoginResp> {
        return server.remoteCenterDataStore.shopCenterAuthService.logPos(params)
            .call()
            .map {
                // 保存token到全局变量
                server.basicData.token = it.token
                // 添加用户信息
                val user = it.asModel()
                // The response does not carry the login credentials or time, so they are filled in
                // from the request and ServerTimeUtil before the row is inserted.
                user.loginPassWord = params.userLoginPwd
                user.loginUserName = params.userLoginName
                user.loginTime = ServerTimeUtil.getCurrentTimeMillis()
                server.localDataStore.userDao.insert(user.asEntity())
                server.basicData.user = user
                it
            }
    }
}
