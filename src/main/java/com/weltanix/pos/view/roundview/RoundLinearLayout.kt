/*
 * A LinearLayout drawn with a RoundViewDelegate background. onMeasure can force equal sides, and
 * onLayout refreshes the background when a half-height radius has to follow a new height.
 */
package com.weltanix.pos.view.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.weltanix.pos.R

/**
 * 圆角 LinearLayout：背景由 rv_* 属性生成（见 [RoundViewDelegate]）
 */
class RoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    val delegate = RoundViewDelegate(this, context, attrs, R.styleable.RoundLinearLayout)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The zero checks skip the second pass until there is a size. The larger side is then used
        // on both axes, e.g. 60x90 becomes 90x90.
        if (delegate.isWidthHeightEqual && measuredWidth > 0 && measuredHeight > 0) {
            val spec = delegate.squareSpec(measuredWidth, measuredHeight)
            super.onMeasure(spec, spec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Without this rebuild, the radius would keep the height used for the previous background,
        // which is 0 at construction.
        if (changed && delegate.isRadiusHalfHeight) {
            delegate.setBgSelector()
        }
    }
}
