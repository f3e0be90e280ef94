package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object UiThread {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(runnable: UiRunnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }
}
