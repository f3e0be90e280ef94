// Stand-in for ShapeView's ShapeRelativeLayout (com.hjq.shape, not served): a plain
// RelativeLayout; its shape attributes are not read, the layout's background shows instead.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class ShapeRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
