/*
 * Draws a single dashed line through the view's centre, either horizontally or vertically. The
 * constructor reads the dash gap, dash length, thickness, colour and orientation from the
 * DashLineView styleable and builds one stroke Paint with a dash effect. onDraw reuses that paint
 * on every draw.
 */
package com.weltanix.pos.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.weltanix.pos.R

class DashLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    companion object {
        var ORIENTATION_HORIZONTAL = 0
        var ORIENTATION_VERTICAL = 1
    }

    private val mPaint: Paint

    private var orientation = 0

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DashLineView, 0, 0)
        val gap: Int
        val len: Int
        val thick: Int
        val color: Int
        try {
            // Defaults when an attribute is absent: 5 px gap, 5 px dash, 3 px thickness, black,
            // horizontal.
            gap = typedArray.getDimensionPixelSize(R.styleable.DashLineView_dashGap, 5)
            len = typedArray.getDimensionPixelSize(R.styleable.DashLineView_dashLength, 5)
            thick = typedArray.getDimensionPixelSize(R.styleable.DashLineView_dashThickness, 3)
            color = typedArray.getColor(R.styleable.DashLineView_line_color, Color.BLACK)
            orientation = typedArray.getInt(R.styleable.DashLineView_orientation, ORIENTATION_HORIZONTAL)
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }

        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = color
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = thick.toFloat()
        // The intervals alternate drawn and skipped lengths, starting with a dash: a length of 5
        // and a gap of 5 repeat every 10 px.
        mPaint.pathEffect = DashPathEffect(floatArrayOf(len.toFloat(), gap.toFloat()), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        // Any orientation value other than 0 is drawn as vertical.
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The line runs through the middle: a 40 px tall view draws at y = 20, with the stroke
            // thickness centred on it.
            val y = height * 0.5f
            canvas.drawLine(0f, y, width.toFloat(), y, mPaint)
        } else {
            val x = width * 0.5f
            canvas.drawLine(x, 0f, x, height.toFloat(), mPaint)
        }
    }

}
