package com.garrilix.walk.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.ActivityUtils

/**
 * A floating icon on a home: once started it bobs up and down, faster for a higher speed, while
 * the activity it is attached to is open. When stopped it takes the visibility of its mode (GONE
 * unless set).
 */
class FloatingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var activity: Activity? = null
    private var speed = 5
    private var stoppedVisibility = GONE
    private var animator: ValueAnimator? = null

    /** Back to the resting place, shown and not moving. */
    fun init() {
        animator?.cancel()
        animator = null
        translationY = 0f
        visibility = VISIBLE
    }

    fun attach(activity: Activity) {
        this.activity = activity
    }

    fun setSpeed(speed: Int) {
        this.speed = speed.coerceAtLeast(1)
    }

    fun setMode(mode: Int) {
        stoppedVisibility = mode
    }

    fun start() {
        if (!ActivityUtils.isActivityAlive(activity)) return
        animator?.cancel()
        visibility = VISIBLE
        val distance = resources.displayMetrics.density * 8
        animator = ValueAnimator.ofFloat(0f, -distance, 0f).apply {
            duration = 12_000L / speed
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { translationY = it.animatedValue as Float }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        translationY = 0f
        visibility = stoppedVisibility
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
