// Stand-in for ShapeView's ShapeView (com.hjq.shape, not served): a plain View; its shape attributes
// are not read, the layout's background shows instead.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class ShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
