package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs UiRunnables on the main thread, now or after a delay in milliseconds.
 */
object UiThread {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUi(runnable: UiRunnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else handler.post { runnable.run() }
    }

    @JvmStatic
    fun postDelayed(runnable: UiRunnable, delay: Long) {
        handler.postDelayed({ runnable.run() }, delay)
    }
}
