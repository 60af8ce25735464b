/*
 * Builds the practice groups from the local tables. Practices are grouped by practiceId, with
 * repeated item names dropped. Each stored group, taken in sortIndex order, receives its matching
 * practices, sorted and stamped with the group's name and repeat flag. An "all" group holding
 * every practice goes first, and groups left with no practices are filtered out.
 */
package com.weltanix.lib_core.usecase.store

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.asModel
import javax.inject.Inject

/**
 * 转化为PracticeGroup列表
 */
class GetShopPracticeUseCase @Inject constructor(server: CoreServer) : CoreUseCase<String, List<PracticeGroupModel>>(server) {

    /**
     * params is not used.
     */
    override suspend fun run(params: String): Either<Failure, List<PracticeGroupModel>> {
        val shopPracticeList = server.localDataStore.shopPracticeDao.getAllPractices()?.map { it.asModel() }
        // With no practices stored, the result is an empty list even when groups exist.
        if (shopPracticeList.isNullOrEmpty()) {
            return Either.Right(listOf())
        }
        val shopPracticeGroupList = server.localDataStore.shopPracticeGroupDao.getShopPracticesGroup()?.map { it.asModel() }?.sortedBy { it.sortIndex }?.toMutableList() ?: mutableListOf()
        // Example: practices with practiceId 5 named A, A and B keep only the first A and the B.
        val validPracticeGroup = shopPracticeList.groupBy { it.practiceId }.mapValues { (_, value) ->
            value.distinctBy { it.practiceItemName }
        }
        shopPracticeGroupList.forEach { group ->
            validPracticeGroup[group.practiceId]?.sortedBy { it.sortIndex }?.let {
                group.practiceModelList = it.toMutableList()
                // These model instances are also in the "all" group's list, so they carry the name
                // and repeat flag set here.
                group.practiceModelList.forEach { model -> model.practiceName = group.practiceName;model.isRepeat = group.isRepeat }
            }
        }
        // The "all" group takes the full list in DAO order, without the per-name deduplication.
        shopPracticeGroupList.add(0, PracticeGroupModel("0", "all", "全部", 0, 0, 0, 0, 0, -1, shopPracticeList.toMutableList()))
        return Either.Right(shopPracticeGroupList.filter { it.practiceModelList.isNotEmpty() })
    }
}
