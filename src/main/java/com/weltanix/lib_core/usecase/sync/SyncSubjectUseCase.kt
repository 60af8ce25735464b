/*
 * Can replace the local payment subject table with the server's grouped subject list, then always
 * reloads subjects from the database into basicData.subjects. The request turns the store's group
 * and org ids into Long values and adds the device id. Each subject in the response gets its
 * group's name, key and code, which flattens the groups into one list for a single insert.
 */
package com.weltanix.lib_core.usecase.sync

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.subject.asModel
import com.weltanix.lib_data.db.basic_entity.Subject
import com.weltanix.lib_data.remote.entity.SyncSubjectReq
import javax.inject.Inject

/** 同步支付科目数据 */
class SyncSubjectUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<Boolean, String>(server, null) {


    /**
     * Always returns "" because there is no sync time here. The result of ....call().map is
     * discarded, so a failed request still returns Right.
     */
    override suspend fun run(params: Boolean): Either<Failure, String> {
        if (params) {
            (server.remoteCenterDataStore.shopCenterAuthService.syncSubjectList(
                    SyncSubjectReq(
                        server.basicData.store().groupId.toLong(),
                        server.basicData.store().orgId.toLong(),
                        server.basicData.store().deviceId
                    )
                )).call().map {
                server.localDataStore.subjectDao.deleteAll()//总的清一次就行
                val subjects = mutableListOf<Subject>()
                it.list.forEach { subjectGroup ->
                    subjectGroup.subjectList.forEach { subject ->
                        subject.apply {
                            // The stored subject row is flat, so the group fields are copied onto
                            // each subject object from the response before it is collected.
                            paySubjectGroupName = subjectGroup.paySubjectGroupName
                            paySubjectGroupKey = subjectGroup.paySubjectGroupKey
                            paySubjectGroupCode = subjectGroup.paySubjectGroupCode
                        }
                        subjects.add(subject)
                    }
                }
                // One insert of the flattened list follows the single deleteAll above.
                server.localDataStore.subjectDao.insertSubjectList(subjects)
            }
        } else {
            PosLogger.log("syncBasic", "支付科目基础数据不需要同步.......")
        }
        //获取当前可用对象集合加入数据
        val subjects = server.localDataStore.subjectDao.getActiveSubjectList().orEmpty()
        // The list is cleared even when the query returns nothing, so basicData.subjects is left
        // empty in that case.
        server.basicData.subjects.clear()
        if (subjects.isNotEmpty()) server.basicData.subjects.addAll(subjects.map { it.asModel() })
        return Either.Right("")
    }


}
