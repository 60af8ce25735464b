/*
 * Refreshes the local shop practice and practice group tables from the shop center service and
 * returns the sync time the server reports. When the flag is true it sends the store's group and
 * org ids with the scope "org". Inside map it replaces both tables and saves syncTime through a
 * closure variable.
 */
package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.SyncBasicPracticeReq
import javax.inject.Inject

/** 口味基础数据  返回最新同步时间*/
class SyncShopPracticeUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<Boolean, String>(server, null) {


    /**
     * Returns "0" when skipped. The result of ....call().map is discarded, so a failed request also
     * ends in Right with syncTime still "0".
     */
    override suspend fun run(params: Boolean): Either<Failure, String> {
        // The map lambda writes this local variable, which is how the server's sync time gets out
        // of the Either chain.
        var syncTime = "0"
        if (!params) {
            PosLogger.log("syncBasic", "门店口味口味数据不需要同步.......")
            return Either.Right(syncTime)
        }
        (server.remoteCenterDataStore.shopCenterAuthService.syncShopPractice(
                SyncBasicPracticeReq(
                    server.basicData.store().groupId,
                    server.basicData.store().orgId,
                    "org"
                )
            )).call().map {
            syncTime = it.syncTime
            // Both tables are cleared before either insert, so the response replaces all local
            // data. sons go to the practice table and practices go to the group table.
            server.localDataStore.shopPracticeDao.deleteAll()
            server.localDataStore.shopPracticeGroupDao.deleteAll()
            server.localDataStore.shopPracticeDao.insertPractice(it.sons)
            server.localDataStore.shopPracticeGroupDao.insertPracticeGroup(it.practices)
            return@map it
        }
        return Either.Right(syncTime)
    }


}
