// Stand-in for TitleBar (com.hjq.bar, not served): a bar with a back arrow on the left, the title in
// the middle and a right part, each reporting its taps to the OnTitleBarListener. The layout's
// app:title and app:rightTitle give the words of the middle and the right part.
package com.hjq.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val leftView = TextView(context)
    private val titleView = TextView(context)
    private val rightView = TextView(context)
    private var listener: OnTitleBarListener? = null

    init {
        val padding = (15 * resources.displayMetrics.density).toInt()
        leftView.text = "〈"
        leftView.textSize = 18f
        leftView.setTextColor(Color.parseColor("#2B2B2B"))
        leftView.gravity = Gravity.CENTER
        leftView.setPadding(padding, 0, padding, 0)
        titleView.textSize = 17f
        titleView.setTextColor(Color.parseColor("#2B2B2B"))
        titleView.gravity = Gravity.CENTER
        rightView.textSize = 15f
        rightView.setTextColor(Color.parseColor("#20BAFC"))
        rightView.gravity = Gravity.CENTER
        rightView.setPadding(padding, 0, padding, 0)
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        leftView.setOnClickListener { listener?.onLeftClick(this) }
        titleView.setOnClickListener { listener?.onTitleClick(this) }
        rightView.setOnClickListener { listener?.onRightClick(this) }
        val a = context.obtainStyledAttributes(attrs, com.garrilix.walk.R.styleable.TitleBar)
        titleView.text = a.getString(com.garrilix.walk.R.styleable.TitleBar_title)
        rightView.text = a.getString(com.garrilix.walk.R.styleable.TitleBar_rightTitle)
        a.recycle()
    }

    fun setTitle(title: CharSequence?): TitleBar {
        titleView.text = title
        return this
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener?): TitleBar {
        this.listener = listener
        return this
    }
}
