package com.garrilix.common.utils

/**
 * A countdown of millis ms that ticks every interval ms with (total, elapsed) and, when it runs out,
 * finishes with code 1; cancel() stops it without finishing.
 */
class CountDownTimer(private val millis: Long, private val interval: Long) {
    private var onTick: ((total: Long, progress: Long) -> Unit)? = null
    private var onFinish: ((code: Int) -> Unit)? = null
    private var timer: android.os.CountDownTimer? = null

    fun setOnTick(onTick: (total: Long, progress: Long) -> Unit) {
        this.onTick = onTick
    }

    fun setOnFinish(onFinish: (code: Int) -> Unit) {
        this.onFinish = onFinish
    }

    fun start() {
        timer?.cancel()
        timer = object : android.os.CountDownTimer(millis, interval) {
            override fun onTick(millisUntilFinished: Long) {
                onTick?.invoke(millis, millis - millisUntilFinished)
            }

            override fun onFinish() {
                onFinish?.invoke(1)
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
