/*
 * Builds a practice label: the item name, plus a space and the formatted add-on total unless the
 * price type is 1 or the total is zero.
 */
package com.weltanix.lib_core.model.order

import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_core.model.goods.PracticeModel

import java.math.BigDecimal

internal object OrderGoodsPracticeName : (PracticeModel) -> CharSequence {
    override fun invoke(practice: PracticeModel): CharSequence {
        // compareTo ignores scale, so 0.00 also counts as zero.
        if (1 != practice.addPriceType && practice.addPriceTotal.compareTo(BigDecimal.ZERO) != 0) {
            return "${practice.practiceItemName}\u0020${practice.addPriceTotal.transformPrice()}"
        }

        return practice.practiceItemName
    }
}
