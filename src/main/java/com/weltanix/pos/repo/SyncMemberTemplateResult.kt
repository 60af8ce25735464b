/*
 * Routes a member template query result: SyncMemberTemplateFailure ignores failures, and
 * SyncMemberTemplateSuccess stores responses.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.QueryTemplateInfoResp

object SyncMemberTemplateResult : (Either<Failure, QueryTemplateInfoResp>) -> Unit {
    override fun invoke(either: Either<Failure, QueryTemplateInfoResp>) {
        either.fold(SyncMemberTemplateFailure, SyncMemberTemplateSuccess)
    }
}
