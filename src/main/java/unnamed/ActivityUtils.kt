package unnamed

import android.app.Activity

object ActivityUtils {
    /**
     * True while the activity can still show windows: not finishing and not destroyed.
     */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /**
     * Reports that the activity's screen is showing again (a page view for the analytics).
     */
    @JvmStatic
    fun onResume(activity: Activity) {
        Analytics.getInstance().onEvent(activity, "page_resume: " + activity.javaClass.simpleName)
    }
}
