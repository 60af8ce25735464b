/*
 * Splits a goods-discount Either into its two sides. The Failure side goes to
 * GoodsDiscountFailureIgnorer, which drops it. The ExecutePromotion side goes to a
 * GoodsDiscountSuccessCallback that wraps the caller's onSuccess.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.ExecutePromotion

class GoodsDiscountResultHandler(
    private val onSuccess: (ExecutePromotion) -> Unit
) : (Either<Failure, ExecutePromotion>) -> Unit {
    override fun invoke(result: Either<Failure, ExecutePromotion>) {
        result.fold(
            GoodsDiscountFailureIgnorer,
            GoodsDiscountSuccessCallback(onSuccess)
        )
    }
}
