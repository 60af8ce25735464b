/*
 * Caches the member template response in MMKVUtil.memberTemplateInfo and returns it unchanged, so
 * it fits as a fold's success branch.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.QueryTemplateInfoResp
import com.weltanix.pos.util.MMKVUtil

object SyncMemberTemplateSuccess : (QueryTemplateInfoResp) -> QueryTemplateInfoResp {
    override fun invoke(value: QueryTemplateInfoResp): QueryTemplateInfoResp {
        MMKVUtil.memberTemplateInfo = value
        return value
    }
}
