// Stand-in for ShapeView's ShapeConstraintLayout (com.hjq.shape, not served): a plain
// ConstraintLayout; its shape attributes are not read, the layout's background shows instead.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
