package com.weltanix.lib_core.model.order

import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_core.model.goods.PracticeModel

import java.math.BigDecimal

internal object OrderGoodsPracticeName : (PracticeModel) -> CharSequence {
    override fun invoke(it: PracticeModel): CharSequence {
        // compareTo ignores scale, so 0.00 counts as zero; addPriceType 1 never gets a price
        // suffix.
        if (1 != it.addPriceType && it.addPriceTotal.compareTo(BigDecimal.ZERO) != 0) {
            return "${it.practiceItemName}\u0020${it.addPriceTotal.transformPrice()}"
        }

        return it.practiceItemName
    }
}
