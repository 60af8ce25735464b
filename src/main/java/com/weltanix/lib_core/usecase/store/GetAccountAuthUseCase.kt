/*
 * Fetches the current operator's permissions for the store's group. On success, it copies the
 * single-item discount, whole-order discount and free-amount limits into the cached user and the
 * local user table. It then returns the response unchanged, and a failed call leaves the cached
 * user untouched.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.user.asEntity
import com.weltanix.lib_data.remote.entity.GetAccountAuthResp
import java.math.BigDecimal
import javax.inject.Inject

/**
 * 获取当前操作人的权限信息
 */
class GetAccountAuthUseCase @Inject constructor(server: CoreServer) : CoreUseCase<Any, GetAccountAuthResp>(server) {

    /**
     * params is ignored; only the store's group id is sent.
     */
    override suspend fun run(params: Any): Either<Failure, GetAccountAuthResp> {
        return server.remoteCenterDataStore.shopCenterAuthService.getAccountAuth(hashMapOf<String, Any>().apply {
            put("groupId", server.basicData.store().groupId)
        }).call().map {
            // 保存信息到基础信息中心
            server.basicData.user().let { user ->
                user.singleItemMaxDiscount = BigDecimal(it.singleItemMaxDiscount.toString())
                // Each limit is built from the string form of the response field rather than from
                // the raw value.
                user.wholeOrderMaxDiscount = BigDecimal(it.wholeOrderMaxDiscount.toString())
                user.singleMaxFreeAmount = BigDecimal(it.singleMaxFreeAmount.toString())
                // Saves the updated user row, then reassigns the same object in basic data so both
                // copies hold the new limits.
                server.localDataStore.userDao.insert(user.asEntity())
                server.basicData.user = user
            }
            it
        }
    }
}
