/*
 * Routes a combination-verification result to a failure callback receiving code and message, or a
 * success callback receiving auto-add flag, goods and groups.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.goods.GoodsCombinationGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.usecase.goods.VerifyCombinationUseCase

internal class ChoseGoodsCombinationLambda(
  private val onFailure: (String?, String?) -> Unit,
  private val onSuccess: (Boolean, OrderGoodsModel?, List<GoodsCombinationGroupModel>?) -> Unit,
) : (Either<Failure, VerifyCombinationUseCase.VerifyCombinationResp>) -> Unit {
  override fun invoke(either: Either<Failure, VerifyCombinationUseCase.VerifyCombinationResp>) {
    // The first lambda handles the Failure side and the second the VerifyCombinationResp side.
    either.fold(
      ChoseGoodsCombinationFailureLambda(onFailure),
      ChoseGoodsCombinationSuccessLambda(onSuccess),
    )
  }
}
