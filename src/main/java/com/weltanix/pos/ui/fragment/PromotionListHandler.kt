/*
 * Fills the promotion options adapter and shows the empty-state group only when the received list
 * is empty.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.adapter.OptionsPromotionAdapter
import com.weltanix.pos.databinding.LayoutNormalMainRightPayBinding

class PromotionListHandler(
    private val binding: LayoutNormalMainRightPayBinding,
    private val adapter: OptionsPromotionAdapter
) : (List<ExecutePromotion>?) -> Unit {
    override fun invoke(resp: List<ExecutePromotion>?) {
        // A null response changes nothing, so the previous list and empty-state visibility stay as
        // they were.
        resp ?: return
        // The adapter receives a new mutable copy rather than resp itself.
        val list = resp.toMutableList()
        if (list.isEmpty()) {
            binding.groupPromotionEmpty.visible()
        } else {
            binding.groupPromotionEmpty.gone()
        }
        adapter.list = list
    }
}
