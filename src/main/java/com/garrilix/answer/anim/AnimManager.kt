/*
 * Animates a colored circle in a straight line from the center of one view to the center of
 * another, drawn in the activity's decor view above the content. start reads every setting from
 * the Builder. It does nothing if the activity or either view is missing, if a view is detached,
 * or if the activity is finishing. Otherwise it adds a circle view and drives it with a
 * ValueAnimator by the animated fraction. Each flight stays in running until it ends, when its
 * view is removed and the listener is told; stop takes the whole list at once and tears each
 * flight down.
 */
package com.garrilix.answer.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.dpToPx

/**
 * A small coin (red for the tag "red") that flies from the target view to the anchor view over the
 * activity's window; the listener hears when a flight starts and ends. start() may run several
 * flights at once; stop() ends them all without telling the listener.
 */
class AnimManager private constructor(private val builder: Builder) {
    /**
     * Each entry pairs an animator with the circle view it moves. The view is kept so that stop
     * can detach it.
     */
    private val running = ArrayList<Pair<ValueAnimator, View>>()

    enum class AnimModule(val sizeDp: Float) {
        SMALL(24f)
    }

    interface Listener {
        fun onAnimEnd(manager: AnimManager)

        fun onAnimStart(manager: AnimManager)
    }

    fun start() {
        val activity = builder.activity ?: return
        val target = builder.target ?: return
        val anchor = builder.anchor ?: return
        if (activity.isFinishing || !target.isAttachedToWindow || !anchor.isAttachedToWindow) return
        val decor = activity.window.decorView as ViewGroup
        // The size comes from the module's dp value; SMALL gives a 24dp circle, used for both
        // width and height.
        val size = builder.module.sizeDp.dpToPx()
        // Both centers are measured from the decor view's top-left corner, the same frame the
        // circle's x and y are set in.
        val from = centerIn(decor, target)
        val to = centerIn(decor, anchor)
        val coin = View(activity).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (builder.tag == "red") Color.parseColor("#F0393A") else Color.parseColor("#FFC107"))
            }
        }
        decor.addView(coin, FrameLayout.LayoutParams(size, size))
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(builder.duration)
        animator.addUpdateListener {
            val f = it.animatedFraction
            // Subtracting half the size puts the circle's center on the path. For example, going
            // from x 100 to x 300 with a size of 60, fraction 0.5 gives 200 - 30 = 170.
            coin.x = from[0] + (to[0] - from[0]) * f - size / 2f
            coin.y = from[1] + (to[1] - from[1]) * f - size / 2f
        }
        val flight = animator to coin
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                builder.listener?.onAnimStart(this@AnimManager)
            }

            // The flight is removed from running and its view detached before the listener hears
            // onAnimEnd.
            override fun onAnimationEnd(animation: Animator) {
                running.remove(flight)
                decor.removeView(coin)
                builder.listener?.onAnimEnd(this@AnimManager)
            }
        })
        running.add(flight)
        animator.start()
    }

    fun stop() {
        // running is copied and emptied before any animator is touched.
        val flights = ArrayList(running)
        running.clear()
        // Listeners are removed before cancel, because ValueAnimator.cancel fires onAnimationEnd.
        // That callback would otherwise call onAnimEnd and change running again.
        flights.forEach { (animator, coin) ->
            animator.removeAllListeners()
            animator.cancel()
            (coin.parent as? ViewGroup)?.removeView(coin)
        }
    }

    private fun centerIn(root: View, view: View): FloatArray {
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // For example, a decor at (0, 0) and a view at (50, 400) that is 100 wide and 40 high give
        // a center of (100, 420).
        return floatArrayOf(at[0] - rootAt[0] + view.width / 2f, at[1] - rootAt[1] + view.height / 2f)
    }

    /**
     * Collects the settings that start reads. Each setter returns the builder for chaining.
     * Nothing is checked when the builder is set up; start simply returns if the activity, target
     * or anchor was never set.
     */
    class Builder {
        internal var activity: Activity? = null
        internal var module = AnimModule.SMALL
        internal var target: View? = null
        internal var anchor: View? = null
        internal var listener: Listener? = null
        internal var tag = ""
        internal var duration = 1000L

        fun setActivity(activity: Activity) = apply { this.activity = activity }

        fun setModule(module: AnimModule) = apply { this.module = module }

        /** Where the coin starts. */
        fun setTarget(target: View) = apply { this.target = target }

        /** Where the coin lands. */
        fun setAnchor(anchor: View) = apply { this.anchor = anchor }

        fun setListener(listener: Listener) = apply { this.listener = listener }

        fun setTag(tag: String) = apply { this.tag = tag }

        fun setDuration(duration: Long) = apply { this.duration = duration }

        fun build(): AnimManager = AnimManager(this)
    }
}
