// Stand-in for ShapeView's ShapeLinearLayout (com.hjq.shape, not served): a plain LinearLayout;
// its shape attributes are not read, the layout's background shows instead.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
