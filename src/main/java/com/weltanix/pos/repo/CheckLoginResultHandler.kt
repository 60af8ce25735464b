/*
 * Splits a login result into its two callbacks: fold sends a Failure to the failure handler and a
 * PosLoginResp to the success handler, each wrapped in its own function object.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.PosLoginResp

internal class CheckLoginResultHandler(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (PosLoginResp) -> Unit
) : (Either<Failure, PosLoginResp>) -> Unit {
    override fun invoke(either: Either<Failure, PosLoginResp>) {
        either.fold(CheckLoginFailureHandler(onFailure), CheckLoginSuccessHandler(onSuccess))
    }
}
