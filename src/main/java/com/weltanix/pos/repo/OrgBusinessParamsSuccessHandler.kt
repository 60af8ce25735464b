/*
 * Handles a successful org business params response. It bumps the shared success counter and
 * stores the list both in MMKVUtil and in the core server's basic data. It then falls back to
 * NORMAL meal mode when the group meal check fails, and returns the response unchanged.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.OrgBusinessParamsResp
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.util.MMKVUtil
import java.util.concurrent.atomic.AtomicInteger

internal class OrgBusinessParamsSuccessHandler(
    private val successCount: AtomicInteger,
    private val repository: SyncBasicDataRepository
) : (OrgBusinessParamsResp) -> OrgBusinessParamsResp {
    override fun invoke(resp: OrgBusinessParamsResp): OrgBusinessParamsResp {
        successCount.incrementAndGet()

        MMKVUtil.orgBusinessParams = resp.list
        // The list is cleared before addAll so it mirrors this response, rather than gathering
        // duplicates across repeated syncs.
        repository.coreServer.basicData.orgBusinessParamsList.clear()
        repository.coreServer.basicData.orgBusinessParamsList.addAll(resp.list)

        // 未开启团餐功能时切回普通模式
        if (!repository.coreServer.checkBusinessParams(OrgBusinessParamsType.GROUP_MEAL_FUNCTION))
            MMKVUtil.posMode = PosMealMode.NORMAL
        return resp
    }
}
