/*
 * Success branch of the business-dictionary query. It hands resp.list, which may be null, straight
 * to onSuccess without filtering.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.remote.entity.BusinessDictItem
import com.weltanix.lib_data.remote.entity.BusinessDictResp

class QueryBusinessDictSuccessHandler(
    private val onSuccess: (List<BusinessDictItem>?) -> Unit
) : (BusinessDictResp) -> Unit {
    override fun invoke(resp: BusinessDictResp) {
        onSuccess(resp.list)
    }
}
