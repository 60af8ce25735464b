/*
 * Splits a gift card consume Either result into two callbacks: a Failure goes to onFailure, a
 * GiftCardPayResp to onSuccess, and only one runs per result.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.GiftCardPayResp

/**
 * 礼品卡消费回调
 */
internal class GiftCardConsumeCallback(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (GiftCardPayResp) -> Unit
) : (Either<Failure, GiftCardPayResp>) -> Unit {

    override fun invoke(result: Either<Failure, GiftCardPayResp>) {
        result.fold(
            { onFailure.invoke(it) },
            { resp ->
                onSuccess.invoke(resp)
            }
        )
    }
}
