/*
 * Logs a combination-verification response under the "order" tag, then passes its auto-add flag,
 * goods and groups to the callback.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.goods.GoodsCombinationGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.usecase.goods.VerifyCombinationUseCase

internal class ChoseGoodsCombinationSuccessLambda(
  private val onSuccess: (Boolean, OrderGoodsModel?, List<GoodsCombinationGroupModel>?) -> Unit,
) : (VerifyCombinationUseCase.VerifyCombinationResp) -> Unit {
  override fun invoke(resp: VerifyCombinationUseCase.VerifyCombinationResp) {
    // Goods and group are serialized to JSON inside the message, and the log line is written
    // before the callback, so it exists even if the callback throws.
    PosLogger.log(
      "order",
      "套餐校验，isAutoAdd:${resp.isAutoAdd},goods:" +
      "${resp
        .goods
        .toJson()},group:${resp
        .group
        .toJson()}",
    )
    onSuccess.invoke(resp.isAutoAdd, resp.goods, resp.group)
  }
}
