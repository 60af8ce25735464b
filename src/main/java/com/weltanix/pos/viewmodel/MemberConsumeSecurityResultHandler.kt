/*
 * Splits a member-consume security result: failures reach onFailure as a message string with a
 * fallback, and successes reach onSuccess as the whole BaseResp.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

internal class MemberConsumeSecurityResultHandler(
    private val onFailure: (String) -> Unit,
    private val onSuccess: (BaseResp) -> Unit
) : (Either<Failure, BaseResp>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp>) {
        either.fold(
            MemberConsumeSecurityFailureHandler(onFailure),
            MemberConsumeSecuritySuccessHandler(onSuccess)
        )
    }
}
