package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log

/**
 * Event reporting. The analytics service is not part of this build, so events go to the log.
 */
class Analytics private constructor() {
    fun onEvent(context: Context?, event: String) {
        Log.d("Analytics", event)
    }

    fun reportEvent(context: Context?, event: String, value: String) {
        Log.d("Analytics", "$event: $value")
    }

    /** A page came into view, and went out of view. */
    fun pageView(activity: Activity?, page: String) {
        Log.d("Analytics", "page view: $page")
    }

    fun pageViewEnd(activity: Activity?, page: String) {
        Log.d("Analytics", "page view end: $page")
    }

    companion object {
        private val analytics = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = analytics

        @JvmStatic
        fun onEventWithValue(context: Context?, event: String, key: String, value: String) {
            Log.d("Analytics", "$event: $key=$value")
        }
    }
}
