/*
 * Passes the loaded practice groups unchanged to the callback, which ShopPracticeResultHandler
 * also gives to the failure side.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.goods.PracticeGroupModel

internal class ShopPracticeSuccessHandler(
    private val onSuccess: (List<PracticeGroupModel>) -> Unit
) : (List<PracticeGroupModel>) -> Unit {
    override fun invoke(practiceGroups: List<PracticeGroupModel>) {
        onSuccess.invoke(practiceGroups)
    }
}
