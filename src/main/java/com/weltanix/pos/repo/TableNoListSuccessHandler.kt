/*
 * Persists the response's table list as MMKVUtil.reservedTableNoList and returns that same list,
 * so the stored and returned values match.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.QueryTableNoListResp
import com.weltanix.lib_data.remote.entity.TableModel
import com.weltanix.pos.util.MMKVUtil

internal object TableNoListSuccessHandler : (QueryTableNoListResp) -> List<TableModel> {
    override fun invoke(resp: QueryTableNoListResp): List<TableModel> {
        val list = resp.list
        MMKVUtil.reservedTableNoList = list
        return list
    }
}
