package com.garrilix.walk.redenveloprain.view

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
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
    private val frame = object : Runnable {
        override fun run() {
            moveAll()
            if (childCount > 0) postDelayed(this, FRAME_MS)
        }
    }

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
        removeCallbacks(frame)
        removeAllViews()
    }

    private fun dropOne() {
        val size = (48 * resources.displayMetrics.density).toInt()
        val packet = ImageView(context)
        packet.setBackgroundColor(Color.parseColor("#E53935"))
        packet.contentDescription = "红包"
        packet.tag = SystemClock.uptimeMillis()
        packet.translationY = -size.toFloat()
        val params = LayoutParams(size, size)
        params.leftMargin = Random.nextInt((width - size).coerceAtLeast(1))
        packet.setOnClickListener {
            removeView(packet)
            onPacketClick?.invoke(packet.left + packet.width / 2f, packet.top + packet.translationY + packet.height / 2f)
        }
        addView(packet, params)
        removeCallbacks(frame)
        postDelayed(frame, FRAME_MS)
    }

    /** Each packet's place for its time of falling; one that fell past the bottom goes. */
    private fun moveAll() {
        val now = SystemClock.uptimeMillis()
        for (i in childCount - 1 downTo 0) {
            val packet: View = getChildAt(i)
            val fallen = (now - packet.tag as Long).toFloat() / FALL_MS
            if (fallen >= 1f) {
                removeViewAt(i)
            } else {
                packet.translationY = -packet.height + fallen * (height + packet.height)
            }
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val FALL_MS = 2500L
        private const val FRAME_MS = 40L
    }
}
