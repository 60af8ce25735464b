/*
 * Routes a member card consume query result. A Failure goes to onFailure, while onSuccess itself
 * is handed to fold as the success branch and receives the MemberCardConsumeResp directly.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp

internal class MemberCardConsumeQueryCallback(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (MemberCardConsumeResp) -> Unit
) : (Either<Failure, MemberCardConsumeResp>) -> Unit {

    override fun invoke(result: Either<Failure, MemberCardConsumeResp>) {
        result.fold(
            { onFailure.invoke(it) },
            onSuccess
        )
    }
}
