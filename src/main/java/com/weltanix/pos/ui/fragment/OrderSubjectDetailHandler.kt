/*
 * Shows executed promotions in the subject-detail adapter and posts the same list to the
 * presentation view model, so both receive identical data.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.adapter.OrderSubjectDetailAdapter

class OrderSubjectDetailHandler(
    private val orderSubjectDetailAdapter: OrderSubjectDetailAdapter,
    private val fragment: NormalPosFragment
) : (List<ExecutePromotion>) -> Unit {
    override fun invoke(data: List<ExecutePromotion>) {
        orderSubjectDetailAdapter.list = data
        fragment.presentationViewModel.executePromotionData.postValue(data)
    }
}
