/*
 * Draws a fixed, semi-transparent text label centred in the view. The position is recomputed on
 * every draw from the current width and height and the paint's text metrics, so the label stays
 * centred after a resize.
 */
package com.weltanix.pos.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.weltanix.lib_base.extension.sp2px

class WatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var paint = Paint()
    private val watermarkText = "离线模式"

    init {
        paint.color = Color.parseColor("#000000")
        paint.alpha = 150 // 设置透明度（0-255）
        paint.textSize = 140.sp2px().toFloat() // 设置文本大小
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // 获取视图尺寸
        val width = width
        val height = height
        
        // 计算文本位置
        val textWidth = paint.measureText(watermarkText).toInt()
        // Integer halves centre the text horizontally; for example, width 1000 and text width 560
        // give x = 500 - 280 = 220.
        val x = (width / 2) - (textWidth / 2)
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down,
        // which centres the glyph box rather than the baseline.
        val y = (height / 2) - (paint.descent() + paint.ascent()).toInt() / 2
        
        // 绘制文本
        canvas.drawText(watermarkText, x.toFloat(), y.toFloat(), paint)
    }
}
