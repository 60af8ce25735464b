/*
 * Routes a member card point deduction Either result, sending the Failure to onFailure and the
 * MemberCardPointDeductResp to onSuccess; only one of the two runs per invocation.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.MemberCardPointDeductResp

internal class MemberCardPointDeductCallback(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (MemberCardPointDeductResp) -> Unit
) : (Either<Failure, MemberCardPointDeductResp>) -> Unit {

    override fun invoke(result: Either<Failure, MemberCardPointDeductResp>) {
        result.fold(
            { onFailure.invoke(it) },
            { onSuccess.invoke(it) }
        )
    }
}
