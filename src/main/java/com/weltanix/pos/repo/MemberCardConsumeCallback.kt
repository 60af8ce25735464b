/*
 * Routes a member card consume Either result to one of two callbacks: the Failure to onFailure and
 * the MemberCardConsumeResp to onSuccess, with no logging or other side effects.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp

internal class MemberCardConsumeCallback(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (MemberCardConsumeResp) -> Unit
) : (Either<Failure, MemberCardConsumeResp>) -> Unit {

    override fun invoke(result: Either<Failure, MemberCardConsumeResp>) {
        result.fold(
            { onFailure.invoke(it) },
            { onSuccess.invoke(it) }
        )
    }
}
