/*
 * Treats a failed practice-group load as an empty result by calling the success callback with a
 * new empty list.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.goods.PracticeGroupModel

internal class ShopPracticeFailureHandler(
    private val onSuccess: (List<PracticeGroupModel>) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onSuccess.invoke(ArrayList())
    }
}
