package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's outlined text; setStrokeColor gives the outline its colour.
 */
open class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun setStrokeColor(color: Int) {
        setShadowLayer(3f * resources.displayMetrics.density, 0f, 0f, color)
    }
}
