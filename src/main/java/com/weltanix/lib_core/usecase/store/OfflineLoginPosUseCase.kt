/*
 * Signs a user in without the network by checking the entered credentials against the local user
 * table. Success sets server.basicData.user and returns an empty string; an unknown account or a
 * mismatched password returns a BusinessFailure, both with code "3".
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.user.asModel
import com.weltanix.lib_core.model.user.loginPassWordHash
import com.weltanix.lib_data.remote.entity.OfflineLoginPosReq

import javax.inject.Inject

/**
 * 客户中心登录(线下)
 */
class OfflineLoginPosUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<OfflineLoginPosReq, String>(server) {

    override suspend fun run(params: OfflineLoginPosReq)
            : Either<Failure, String> {
        // 查询本地是否存在该用户
        val user = server.localDataStore.userDao.queryLoginAccount(params.userLoginName)
        return if (user == null) {
            Either.Left(Failure.BusinessFailure("该账号不存在", "3"))
        } else {
            // The stored password is compared with loginPassWordHash of the entered name and
            // password, not with the raw input.
            if (user.loginPassWord != loginPassWordHash(params.userLoginName, params.userLoginPwd)) {
                Either.Left(Failure.BusinessFailure("账号或者密码错误", "3"))
            } else {
                // The in-memory model keeps the password as typed, while the stored row stays
                // unchanged.
                server.basicData.user = user.asModel().apply { loginPassWord = params.userLoginPwd }
                Either.Right("")
            }
        }
    }
}
