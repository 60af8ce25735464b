/*
 * Splits a control template sync result between its failure and success handlers. Both get the
 * same optional callback, so it fires once on either path.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.SyncControlTemplateResp

class SyncControlTemplateResult(
    private val onResult: (() -> Unit)?,
    private val repository: SyncBasicDataRepository
) : (Either<Failure, SyncControlTemplateResp>) -> Unit {
    override fun invoke(either: Either<Failure, SyncControlTemplateResp>) {
        either.fold(SyncControlTemplateFailure(onResult), SyncControlTemplateSuccess(onResult, repository))
    }
}
