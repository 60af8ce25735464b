/*
 * Hands the goods and coupon pre-verify pair to the success callback, then returns the same pair
 * as the fold result.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp

internal class AddGoodsByThirdCouponSuccessLambda(
  private val onSuccess: (Pair<OrderGoodsModel?, CouponPreVerifyResp?>) -> Unit,
) : (Pair<OrderGoodsModel?, CouponPreVerifyResp?>) -> Any {
  override fun invoke(pair: Pair<OrderGoodsModel?, CouponPreVerifyResp?>): Any {
    onSuccess.invoke(pair)
    return pair
  }
}
