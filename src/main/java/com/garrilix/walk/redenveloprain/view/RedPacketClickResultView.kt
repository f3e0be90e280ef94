package com.garrilix.walk.redenveloprain.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Shows what a tap on a falling packet gave ("+1") where it was, for a moment.
 */
class RedPacketClickResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        isClickable = false
    }

    fun show(x: Float, y: Float, text: String) {
        val tip = TextView(context)
        tip.text = text
        tip.textSize = 20f
        tip.setTextColor(Color.parseColor("#FFEB3B"))
        addView(tip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        tip.x = x
        tip.y = y
        postDelayed({ removeView(tip) }, 600)
    }
}
