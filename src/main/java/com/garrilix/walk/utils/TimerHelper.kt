package com.garrilix.walk.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs a block on the main thread after delay ms and then every period ms, until cancel. A new
 * schedule replaces the running one.
 */
class TimerHelper {
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun schedule(delay: Long, period: Long, block: () -> Unit) {
        cancel()
        val runnable = object : Runnable {
            override fun run() {
                block()
                // The block may have cancelled or replaced this schedule.
                if (tick === this) handler.postDelayed(this, period)
            }
        }
        tick = runnable
        handler.postDelayed(runnable, delay)
    }

    fun cancel() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
