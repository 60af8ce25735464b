package com.weltanix.pos.ui.dialog

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.util.span.dsl.SpannableStringBuilderDsl
import java.math.BigDecimal

class PointsDeductionSpan(
    private val amount: BigDecimal
) : (SpannableStringBuilderDsl) -> Unit {
    /**
     * Appends the label, the amount and the unit in this order. Only the label is drawn at 0.7
     * scale.
     */
    override fun invoke(builder: SpannableStringBuilderDsl) {
        builder.addText(
            "积分抵扣金额",
            span = PointsLabelScale
        )
        builder.addText(
            amount.transform(),
            span = DefaultStyleSpan
        )
        builder.addText(
            "元"
        )
    }
}
