/*
 * Syncs goods categories from the shop center when the request asks for basic sync, replacing the
 * local category table as a whole, and returns the server's sync time. The result is always a
 * Right. If the remote call fails, the mapping steps are skipped, the table is left untouched and
 * "0" is returned.
 */
package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.SyncBasicCategoryReq
import javax.inject.Inject

/**
 * 同步分类信息
 */
class SyncCategoryUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<SyncBasicCategoryReq, String>(server) {

    override suspend fun run(params: SyncBasicCategoryReq): Either<Failure, String> {
        // Returned unchanged when the sync is skipped or the call fails.
        var syncTime = "0"
        if (!params.isSyncBasic) {
            PosLogger.log("syncBasic", "分类基础数据不需要同步.......")
            return Either.Right(syncTime)
        }
        server.remoteCenterDataStore.shopCenterAuthService.syncCategoryList(params).call()
            .map { syncTime = it.syncTime; it.list }
            .map {
                // Deleting before inserting keeps categories removed on the server from lingering
                // locally.
                server.localDataStore.goodsCategoryDao.deleteAll()
                server.localDataStore.goodsCategoryDao.insertGoodCategory(it)
                it
            }
        return Either.Right(syncTime)
    }
}
