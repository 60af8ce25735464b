/*
 * Writes a three-part points deduction line into the span DSL. First comes the label with
 * SmallScaleStyle, then the amount run through transform with DefaultStyle, and last the unit text
 * with no style.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.util.span.dsl.SpannableStringBuilderDsl
import java.math.BigDecimal

internal class PointsDeductionSpan(
    private val amount: BigDecimal
) : (SpannableStringBuilderDsl) -> Unit {

    override fun invoke(dsl: SpannableStringBuilderDsl) {
        dsl.addText("积分抵扣金额", SmallScaleStyle)
        dsl.addText(amount.transform(), DefaultStyle)
        dsl.addText("元")
    }
}
