/*
 * Preselects goods once quick-pay setup finishes. Items flagged autoBuy get their minimum sale
 * quantity and are added to the current order, and all others are reset to zero. The list is then
 * republished, and the order is recalculated only if something was chosen.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.goods.asOrderGoods
import java.math.BigDecimal
import java.math.RoundingMode

fun QuickPayViewModel.onCreateFinishWork() {
    goodListLiveData.value?.forEach {
        it.chooseCount = if (it.autoBuy) it.minSaleQty else BigDecimal.ZERO
        if (it.chooseCount > BigDecimal.ZERO) {
            currentOrder.goodsList.add(it.asOrderGoods().apply {
                this.goodsQty = it.minSaleQty
                // Package count is the quantity rounded half-up to a whole number, so 2.5 becomes
                // 3.
                goodsPackage = goodsQty.setScale(0, RoundingMode.HALF_UP).toInt()
            })
        }
    }
    // Reassigning the same list makes LiveData notify observers of the changed chooseCount values.
    goodListLiveData.value = goodListLiveData.value
    // Only refresh the order when at least one goods item was preselected
    if (goodListLiveData.value?.any { it.chooseCount > BigDecimal.ZERO } == true) {
        updateOrder()
    }
}
