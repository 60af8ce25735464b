/*
 * Splits the template's buttons by type into three sorted lists and saves each as JSON in
 * MMKVUtil: type 0 as homeFunction, type 2 as moreFunction and type 1 as payFunction. Shutdown
 * buttons are left out of the first two lists.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_data.remote.entity.SyncControlTemplateResp
import com.weltanix.pos.util.MMKVUtil

class SyncControlTemplateSuccess(
    private val onResult: (() -> Unit)?,
    private val repository: SyncBasicDataRepository
) : (SyncControlTemplateResp) -> SyncControlTemplateResp {
    override fun invoke(resp: SyncControlTemplateResp): SyncControlTemplateResp {
        val btnList = resp.btnList
        val homeFilter = btnList.filter { item -> item.type == 0 }
        MMKVUtil.homeFunction =
            homeFilter.filterNot { item -> item.btnKey == AllFunction.FUNCTION_SHUTDOWN.value }
                .sortedWith(HomeFunctionComparator()).toJson()
        val moreFilter = btnList.filter { item -> item.type == 2 }
        MMKVUtil.moreFunction =
            moreFilter.filterNot { item -> item.btnKey == AllFunction.FUNCTION_SHUTDOWN.value }
                .sortedWith(MoreFunctionComparator()).toJson()
        // Copied into a mutable list because removeIf edits it in place; a pay button whose group
        // has no subject is dropped.
        val payFilter = btnList.filter { item -> item.type == 1 }.toMutableList()
        payFilter.removeIf(PayFunctionWithoutSubject(repository))
        MMKVUtil.payFunction = payFilter.sortedWith(PayFunctionComparator()).toJson()
        // Called only after all three lists are stored.
        onResult?.invoke()
        return resp
    }
}
