package com.weltanix.pos.ui.fragment

import androidx.lifecycle.Observer
import com.weltanix.lib_scale.scale.ReadingSnapShot
import com.weltanix.pos.databinding.LayoutNormalMainLeftShopBinding

// Observer of the scale readings for the left shop panel; each reading is shown through ScaleWeightBinder.
internal class ReadingSnapShotObserver(binding: LayoutNormalMainLeftShopBinding) : Observer<ReadingSnapShot> {
    private val scaleWeightBinder = ScaleWeightBinder(binding)

    override fun onChanged(value: ReadingSnapShot) {
        scaleWeightBinder(value)
    }
}
