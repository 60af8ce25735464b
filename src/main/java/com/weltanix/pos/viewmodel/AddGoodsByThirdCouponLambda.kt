/*
 * Routes the result of adding goods by a third-party coupon to one of two callbacks.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp

internal class AddGoodsByThirdCouponLambda(
  private val onFailure: (String) -> Unit,
  private val onSuccess: (Pair<OrderGoodsModel?, CouponPreVerifyResp?>) -> Unit,
) : (Either<Failure, Pair<OrderGoodsModel?, CouponPreVerifyResp?>>) -> Unit {
  override fun invoke(either: Either<Failure, Pair<OrderGoodsModel?, CouponPreVerifyResp?>>) {
    // The failure side reports only the message string, and the success side passes the
    // goods/coupon pair through untouched; fold's result is discarded.
    either.fold(
      AddGoodsByThirdCouponFailureLambda(onFailure),
      AddGoodsByThirdCouponSuccessLambda(onSuccess),
    )
  }
}
