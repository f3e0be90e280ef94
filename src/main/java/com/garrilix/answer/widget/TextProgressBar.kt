/*
 * Draws a stock horizontal ProgressBar, then writes the current progress over max on top of it, in
 * white text centred both ways.
 */
package com.garrilix.answer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar with "progress/max" written in its middle.
 */
class TextProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        // Multiplying by scaledDensity follows the user's font scale, so the size works as 11sp.
        textSize = 11 * context.resources.displayMetrics.scaledDensity
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Ascent is negative, so subtracting half of descent plus ascent puts the text's midline
        // at half the height. For example, ascent -10 and descent 3 on a 40px bar give y = 20 +
        // 3.5 = 23.5.
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("$progress/$max", width / 2f, y, textPaint)
    }
}
