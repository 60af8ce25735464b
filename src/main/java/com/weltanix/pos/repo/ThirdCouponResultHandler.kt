package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.usecase.subject.CouponVerifySubjectParams
import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class ThirdCouponResultHandler(
    private val params: CouponVerifySubjectParams,
    private val repository: PayRepository,
    private val executePromotionList: List<ExecutePromotion>,
    private val onSuccess: (List<ExecutePromotion>, Boolean) -> Unit,
) : (Either<Failure, List<ExecutePromotion>>) -> Unit {
    /**
     * A failed verification is ignored, so onSuccess never runs and the order stays as it was.
     */
    override fun invoke(result: Either<Failure, List<ExecutePromotion>>) = result.fold(
        ThirdCouponFailureIgnorer,
        ThirdCouponVerifiedHandler(params, repository, executePromotionList, onSuccess)
    )
}
