/*
 * Delivers a member card query response to the success callback, caching its list only when the
 * query was manual.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.QueryMemberCardResp

/** 处理成功后缓存会员卡列表数据 */
class QueryMemberCardSuccessHandler(
    private val isManual: Boolean,
    private val repository: PayRepository,
    private val onSuccess: (queryMemberCardResp: QueryMemberCardResp) -> Unit
) : (QueryMemberCardResp) -> Unit {
    override fun invoke(resp: QueryMemberCardResp) {
        if (isManual) {
            // The cache is set before onSuccess, so the callback already sees the new list.
            repository.memberCardList = resp.list
        }
        onSuccess(resp)
    }
}
