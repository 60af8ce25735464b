/*
 * Both branches of a practice-group result end in the same onSuccess callback: a loaded list
 * passes through, and a failure becomes an empty list, so the callback never sees the error.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.goods.PracticeGroupModel

internal class ShopPracticeResultHandler(
    private val onSuccess: (List<PracticeGroupModel>) -> Unit
) : (Either<Failure, List<PracticeGroupModel>>) -> Unit {
    override fun invoke(either: Either<Failure, List<PracticeGroupModel>>) {
        either.fold(
            ShopPracticeFailureHandler(onSuccess),
            ShopPracticeSuccessHandler(onSuccess)
        )
    }
}
