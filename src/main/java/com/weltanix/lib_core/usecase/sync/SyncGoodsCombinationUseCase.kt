/*
 * When params is true, downloads combination data for the current store's groupId and orgId,
 * replaces both local combination tables, and records the server sync time; when false it only
 * logs. Either way, assembleCombinationGoods then rebuilds the in-memory combination map from the
 * local tables, so a skipped sync still refreshes from stored data. Always returns Right with the
 * sync time, "0" if not synced or the call failed.
 */
package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.SyncBasicCombinationReq
import javax.inject.Inject

/**
 * 同步套餐信息
 */
class SyncGoodsCombinationUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<Boolean, String>(server) {


    override suspend fun run(params: Boolean): Either<Failure, String> {
        var syncTime = "0"
        if (params) {
            val params = SyncBasicCombinationReq(
                server.basicData.store().groupId, server.basicData.store().orgId
            )
            server.remoteCenterDataStore.shopCenterAuthService.syncCombination(params).call()
                .map {
                    syncTime = it.syncTime
                    // Both tables are cleared before either insert, so items and groups come from
                    // one server response.
                    server.localDataStore.goodsCombinationDao.deleteALl()
                    server.localDataStore.goodsCombinationGroupDao.deleteALl()
                    server.localDataStore.goodsCombinationDao.insertGoodsCombination(it.sonList)
                    server.localDataStore.goodsCombinationGroupDao.insertCombinationGroup(it.combinationList)
                }
        } else {
            PosLogger.log("syncBasic", "套餐基础数据不需要同步.......")
        }
        assembleCombinationGoods(server)
        return Either.Right(syncTime)
    }
}
