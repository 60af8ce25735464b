/*
 * Routes a member card query result: a Failure goes straight to the failure callback, while a
 * response goes to the success handler together with the manual flag and the repository.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.QueryMemberCardResp

/** 处理查询会员卡的结果 */
class QueryMemberCardHandler(
    private val onFailure: (failure: Failure) -> Unit,
    private val isManual: Boolean,
    private val repository: PayRepository,
    private val onSuccess: (QueryMemberCardResp) -> Unit
) : (Either<Failure, QueryMemberCardResp>) -> Unit {
    override fun invoke(either: Either<Failure, QueryMemberCardResp>) {
        either.fold(
            QueryMemberCardFailureHandler(onFailure),
            QueryMemberCardSuccessHandler(isManual, repository, onSuccess)
        )
    }
}
