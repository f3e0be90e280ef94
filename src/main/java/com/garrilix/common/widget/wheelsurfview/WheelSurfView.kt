package com.garrilix.common.widget.wheelsurfview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The lottery wheel of the answer lottery page.
 */
class WheelSurfView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
