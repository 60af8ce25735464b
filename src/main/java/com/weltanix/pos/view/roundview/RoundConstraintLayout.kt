/*
 * A ConstraintLayout whose background comes from RoundViewDelegate. It can force itself square,
 * and with a half-height radius it rebuilds the background after size changes, because that radius
 * depends on the laid-out height.
 */
package com.weltanix.pos.view.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.weltanix.pos.R

/**
 * 圆角 ConstraintLayout：背景由 rv_* 属性生成（见 [RoundViewDelegate]）
 */
class RoundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val delegate = RoundViewDelegate(this, context, attrs, R.styleable.RoundConstraintLayout)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measures again with the larger side as an exact spec on both axes. For example, 120x80
        // becomes 120x120.
        if (delegate.isWidthHeightEqual && measuredWidth > 0 && measuredHeight > 0) {
            val spec = delegate.squareSpec(measuredWidth, measuredHeight)
            super.onMeasure(spec, spec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Height can differ only when changed is true, so only then does the half-height radius
        // need a new background.
        if (changed && delegate.isRadiusHalfHeight) {
            delegate.setBgSelector()
        }
    }
}
