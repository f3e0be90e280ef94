package com.garrilix.walk.redenveloprain.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.random.Random

/**
 * The red-envelope rain's sky: start() lets a number of packets fall, spread over the round's time,
 * each from a random place along the top to below the bottom; a tapped packet goes and is told to
 * onPacketClick with where it was.
 */
class RedPacketFallingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var onPacketClick: ((x: Float, y: Float) -> Unit)? = null
    private val drops = ArrayList<Runnable>()

    fun start(count: Int, durationMs: Long) {
        stop()
        if (count <= 0) return
        // The last packet leaves the top a fall's time before the round ends.
        val interval = ((durationMs - FALL_MS).coerceAtLeast(0L)) / count
        for (i in 0 until count) {
            val drop = Runnable { dropOne() }
            drops += drop
            postDelayed(drop, i * interval)
        }
    }

    fun stop() {
        drops.forEach { removeCallbacks(it) }
        drops.clear()
        removeAllViews()
    }

    private fun dropOne() {
        val size = (48 * resources.displayMetrics.density).toInt()
        val packet = ImageView(context)
        packet.setBackgroundColor(Color.parseColor("#E53935"))
        packet.contentDescription = "红包"
        val params = LayoutParams(size, size)
        params.leftMargin = Random.nextInt((width - size).coerceAtLeast(1))
        addView(packet, params)
        val fall = ObjectAnimator.ofFloat(packet, "translationY", -size.toFloat(), (height + size).toFloat())
        fall.duration = FALL_MS
        fall.interpolator = LinearInterpolator()
        fall.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeView(packet)
            }
        })
        packet.setOnClickListener {
            fall.cancel()
            removeView(packet)
            onPacketClick?.invoke(packet.left + packet.width / 2f, packet.top + packet.translationY + packet.height / 2f)
        }
        fall.start()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val FALL_MS = 2500L
    }
}
