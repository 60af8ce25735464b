/*
 * Reads the rv_ attributes from the owning view's styleable array and builds that view's
 * background. Normally that is one GradientDrawable. When a pressed background or stroke color is
 * set, it is a StateListDrawable, and a TextView can also get a pressed text color. The owning
 * views call squareSpec from onMeasure and setBgSelector from onLayout. The background is also
 * built during construction, when strokeColor is assigned, and again on each later strokeColor
 * change.
 */
package com.weltanix.pos.view.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.weltanix.pos.R

/**
 * 圆角控件的公共部分：从 rv_* 属性读出底色、按下色、描边与圆角，生成背景
 * (styleable 为各控件自己的属性数组，下标与 RoundTextView 的相同)
 */
class RoundViewDelegate(private val view: View, context: Context, attrs: AttributeSet?, styleable: IntArray) {
    private val backgroundColor: Int
    private val backgroundPressColor: Int
    private val cornerRadius: Float
    private val cornerRadiusTL: Float
    private val cornerRadiusTR: Float
    private val cornerRadiusBL: Float
    private val cornerRadiusBR: Float
    private val strokeWidth: Int
    private val strokePressColor: Int
    private val textPressColor: Int
    val isRadiusHalfHeight: Boolean
    val isWidthHeightEqual: Boolean

    /** 描边颜色，改了就重新生成背景 */
    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            setBgSelector()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, styleable)
        backgroundColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundColor, Color.TRANSPARENT)
        // Int.MAX_VALUE is the default that setBgSelector reads as no pressed color.
        backgroundPressColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, Int.MAX_VALUE)
        cornerRadius = ta.getDimension(R.styleable.RoundTextView_rv_cornerRadius, 0f)
        cornerRadiusTL = ta.getDimension(R.styleable.RoundTextView_rv_cornerRadius_TL, 0f)
        cornerRadiusTR = ta.getDimension(R.styleable.RoundTextView_rv_cornerRadius_TR, 0f)
        cornerRadiusBL = ta.getDimension(R.styleable.RoundTextView_rv_cornerRadius_BL, 0f)
        cornerRadiusBR = ta.getDimension(R.styleable.RoundTextView_rv_cornerRadius_BR, 0f)
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0)
        strokePressColor = ta.getColor(R.styleable.RoundTextView_rv_strokePressColor, Int.MAX_VALUE)
        // The index comes from RoundTextView's array. When the passed array is not longer than
        // that index, the read would fall outside it, so the pressed text color stays unset.
        textPressColor = if (styleable.size > R.styleable.RoundTextView_rv_textPressColor) {
            ta.getColor(R.styleable.RoundTextView_rv_textPressColor, Int.MAX_VALUE)
        } else Int.MAX_VALUE
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false)
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundTextView_rv_isWidthHeightEqual, false)
        // This is assigned last and through the setter, so setBgSelector runs here with every
        // other field already read. At this point the view height is still 0.
        strokeColor = ta.getColor(R.styleable.RoundTextView_rv_strokeColor, Color.TRANSPARENT)
        // Must follow the last read, because the TypedArray is returned for reuse.
        ta.recycle()
    }

    /**
     * 生成背景；按下色（底色、描边、文字）只在设置了时才生效
     */
    fun setBgSelector() {
        val normal = createDrawable(backgroundColor, strokeColor)
        // With neither pressed color set, the view gets a single drawable and no state list.
        if (backgroundPressColor == Int.MAX_VALUE && strokePressColor == Int.MAX_VALUE) {
            view.background = normal
        } else {
            // A pressed value left unset falls back to the normal one. For example, setting only
            // rv_backgroundPressColor keeps the normal stroke when pressed.
            val pressed = createDrawable(
                if (backgroundPressColor == Int.MAX_VALUE) backgroundColor else backgroundPressColor,
                if (strokePressColor == Int.MAX_VALUE) strokeColor else strokePressColor
            )
            view.background = StateListDrawable().apply {
                // A StateListDrawable uses the first matching state, so the pressed entry must
                // come before the empty catch-all.
                addState(intArrayOf(android.R.attr.state_pressed), pressed)
                addState(intArrayOf(), normal)
            }
        }
        if (view is TextView && textPressColor != Int.MAX_VALUE) {
            // After an earlier call, defaultColor is the empty-state entry of the list set below,
            // so repeated calls keep the same normal color.
            val textColor = view.textColors.defaultColor
            view.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                    intArrayOf(textPressColor, textColor)
                )
            )
        }
    }

    private fun createDrawable(color: Int, stroke: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            // Order of precedence: half-height radius, then per-corner radii, then the single
            // cornerRadius.
            if (isRadiusHalfHeight) {
                cornerRadius = view.height / 2f
            } else if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
                // Each corner takes an x,y pair in the order top-left, top-right, bottom-right,
                // bottom-left. For example, only TL 8 gives one rounded corner and three square
                // ones.
                cornerRadii = floatArrayOf(
                    cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL
                )
            } else {
                cornerRadius = this@RoundViewDelegate.cornerRadius
            }
            // With a width of 0, no stroke is drawn and the stroke color is ignored.
            if (strokeWidth > 0) {
                setStroke(strokeWidth, stroke)
            }
        }
    }

    /**
     * 宽高相等时按两者中较大的一边重新测量
     */
    fun squareSpec(measuredWidth: Int, measuredHeight: Int): Int =
        View.MeasureSpec.makeMeasureSpec(maxOf(measuredWidth, measuredHeight), View.MeasureSpec.EXACTLY)
}
