// Stand-in for ShapeView's ShapeFrameLayout (com.hjq.shape, not served): a plain FrameLayout;
// its shape attributes are not read, the layout's background shows instead.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShapeFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
