/*
 * Holds two dispatchers for third-party coupon results. ThirdCouponResultHandler folds a verify
 * result: a Failure is dropped through ThirdCouponFailureIgnorer, so no caller callback runs.
 * Verified promotions go to ThirdCouponVerifiedHandler, which finishes or part-pays the order.
 * ThirdCouponPreVerifyResultHandler folds a pre-verify result into handlers built from its two
 * callbacks.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.usecase.subject.CouponVerifySubjectParams
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class ThirdCouponResultHandler(
    private val params: CouponVerifySubjectParams,
    private val repository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (List<ExecutePromotion>, Boolean) -> Unit,
) : (Either<Failure, List<ExecutePromotion>>) -> Unit {
    override fun invoke(result: Either<Failure, List<ExecutePromotion>>) {
        result.fold(
            ThirdCouponFailureIgnorer,
            ThirdCouponVerifiedHandler(params, repository, executePromotionList, onSuccess)
        )
    }
}

/**
 * Unlike the handler above, this one is public and passes onFailure into its failure branch
 * instead of dropping failures.
 */
class ThirdCouponPreVerifyResultHandler(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (CouponPreVerifyResp) -> Unit
) : (Either<Failure, CouponPreVerifyResp>) -> Unit {
    override fun invoke(result: Either<Failure, CouponPreVerifyResp>) {
        result.fold(
            ThirdCouponFailureHandler(onFailure),
            ThirdCouponSuccessHandler(onSuccess)
        )
    }
}
