/*
 * Handles a failed business parameter sync by counting the failure and restoring the in-memory
 * parameter list from the copy cached in MMKVUtil. The failure is returned unchanged, so this can
 * be the failure branch of a fold.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.util.MMKVUtil
import java.util.concurrent.atomic.AtomicInteger

class OrgBusinessParamsFailure(
    private val failureCount: AtomicInteger,
    private val repository: SyncBasicDataRepository
) : (Failure) -> Failure {
    override fun invoke(failure: Failure): Failure {
        failureCount.set(failureCount.get() + 1)
        repository.coreServer.basicData.orgBusinessParamsList.run {
            // The list is cleared before the refill so no stale entries mix with the cached ones.
            clear()
            addAll(MMKVUtil.orgBusinessParams)
            // Runs after the restore, so group meal mode is judged on the cached parameters and
            // falls back to NORMAL when they lack that function.
            if (!repository.coreServer.checkBusinessParams(OrgBusinessParamsType.GROUP_MEAL_FUNCTION)) {
                MMKVUtil.posMode = PosMealMode.NORMAL
            }
        }
        return failure
    }
}
