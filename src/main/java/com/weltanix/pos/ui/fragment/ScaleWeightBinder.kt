package com.weltanix.pos.ui.fragment

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_scale.scale.ReadingSnapShot
import com.weltanix.pos.databinding.LayoutNormalMainLeftShopBinding
import com.weltanix.pos.util.MMKVUtil
import java.math.BigDecimal

// Lambda callback: binds the latest scale reading to the weight display, converting per configured units.
internal class ScaleWeightBinder(
    private val binding: LayoutNormalMainLeftShopBinding,
) : (ReadingSnapShot) -> Unit {
    override fun invoke(shot: ReadingSnapShot) {
        // When the scale is enabled and not set to kg, the reading is doubled. For example, 0.5 is
        // shown as 1.000, always with three decimals.
        binding.layoutTitle.tvScaleWeight.setText(
            (if (MMKVUtil.scaleSetting.isEnable && !MMKVUtil.scaleSetting.isKg) shot.realValue.multiply(
                BigDecimal(2)
            ) else shot.realValue).format(3)
        )
    }
}
