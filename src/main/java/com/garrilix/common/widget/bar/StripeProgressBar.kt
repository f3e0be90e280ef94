/*
 * Draws a grey rounded track over the whole view, then a blue rounded bar covering progress
 * percent of the width, then translucent white diagonal lines clipped to that bar. setProgress
 * clamps its value and invalidates, so the bar redraws on the next frame.
 */
package com.garrilix.common.widget.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A rounded progress bar (0 to 100) whose filled part is striped.
 */
class StripeProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var progress = 0
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E8E8E8") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#20BAFC") }
    private val stripePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#66FFFFFF")
        strokeWidth = 6 * resources.displayMetrics.density
    }
    private val rect = RectF()

    fun setProgress(progress: Int) {
        // Out-of-range values are clamped; for example, 150 becomes 100 and -5 becomes 0.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Float division keeps fractions: a width of 300 at progress 33 fills 99 px. At 0 only the
        // track is drawn.
        val filled = width * progress / 100f
        if (filled <= 0f) return
        rect.set(0f, 0f, filled, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        // The clip sits between save and restore, so drawing after onDraw is not clipped.
        canvas.save()
        canvas.clipRect(rect)
        // Line starts are two stroke widths apart along x, so stripes and gaps alternate.
        val step = stripePaint.strokeWidth * 2
        // Each line rises at 45° from (x, bottom) to (x + height, top). Starting at -height lets
        // the first line reach the top-left corner, so the bar's left end is striped too.
        var x = -height.toFloat()
        while (x < filled) {
            canvas.drawLine(x, height.toFloat(), x + height, 0f, stripePaint)
            x += step
        }
        canvas.restore()
    }
}
