/*
 * Resolves the terminal's store record in one of two modes chosen by params.type: 0 queries the
 * device registration remotely, and any other value registers the device. Both paths end by
 * writing the StoreModel to storeDao and to server.basicData.store, so later use cases that read
 * basicData.store() see the result. The query path falls back to the local storeDao row only when
 * the remote call fails without a business answer. The register path wipes local data first when
 * the group or org changes.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.map
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.store.asEntity
import com.weltanix.lib_core.model.store.asModel
import com.weltanix.lib_data.remote.entity.QueryDeviceAndRegisterDeviceReq
import com.weltanix.lib_data.remote.entity.StoreModel
import javax.inject.Inject

/**
 * 查询设备并注册设备UseCase
 */
class QueryDeviceAndRegisterDeviceUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<QueryDeviceAndRegisterDeviceReq, StoreModel>(server) {
    override suspend fun run(params: QueryDeviceAndRegisterDeviceReq): Either<Failure, StoreModel> {
        return if (params.type == 0) {
            //设备查询
            var store: StoreModel? = null
            // The fold yields either the Failure or the StoreModel into answer, and sets the
            // captured store var as a side effect. On any failure the local row keyed by the
            // request's groupId is loaded before the failure kind is checked.
            val answer = server.remoteCenterDataStore.shopCenterAuthService.queryRegisterDevice(params.queryDeviceRegisterReq!!).call()
                .fold({
                    //查询失败时从本地数据库查询
                    store = server.localDataStore.storeDao.getStore(params.queryDeviceRegisterReq!!.groupId)?.asModel()
                    PosLogger.log("login", "查询设备信息失败${it.message} 查询本地库${store?.toJson()}")
                    return@fold it
                }, {
                    store = it
                    return@fold it
                })
            // The server's own answer (e.g. 001 门店不存在) is handed on; the local copy stands in only
            // when the query got no answer.
            if (answer is Failure.BusinessFailure) return Either.Left(answer)
            // Reached only on success or a non-business failure. Example: a network error with no
            // local row, or a row whose deviceId is empty, gives Left with code "3".
            if (null == store || (store?.deviceId ?: "").isEmpty()) {
                return Either.Left(Failure.BusinessFailure("该设备不存在", "3"))
            }
            server.localDataStore.storeDao.insert(store!!.asEntity())
            server.basicData.store = store!!
            return Either.Right(store!!)
        } else {
            //设备注册，保存注册信息到本地
            server.remoteCenterDataStore.shopCenterAuthService.registerDevice(params.registerDeviceReq!!).call().map {
                // The comparison reads the old basicData.store() and must run before the
                // assignment below; otherwise both sides would always match.
                if (it.groupId != server.basicData.store().groupId || it.orgId != server.basicData.store().orgId) {
                    //切换门店，清除本地数据
                    PosLogger.log(
                        "login",
                        "切换门店，清除本地数据 oldGroup:${server.basicData.store().groupId},oldShop:${server.basicData.store().orgId},newGroup:${it.groupId},newShop:${it.orgId}"
                    )
                    // Clearing happens before the insert below, so the new store row survives the
                    // wipe.
                    server.localDataStore.clear()
                }
                server.localDataStore.storeDao.insert(it.asEntity())
                server.basicData.store = it
                return@map it
            }
        }
    }
}
