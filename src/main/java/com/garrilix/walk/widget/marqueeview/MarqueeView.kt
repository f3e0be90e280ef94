package com.garrilix.walk.widget.marqueeview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One line of scrolling text that shows its lines one after another, a few seconds each.
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var lines: List<String> = emptyList()
    private var index = 0
    private val next = Runnable { showLine(index + 1) }

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    fun setData(data: List<String>) {
        lines = data
        showLine(0)
    }

    private fun showLine(i: Int) {
        removeCallbacks(next)
        if (lines.isEmpty()) return
        index = i % lines.size
        text = lines[index]
        if (lines.size > 1) postDelayed(next, 3000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
