package unnamed

import android.app.Activity

object ActivityUtils {
    /**
     * True while the activity can still show windows: not finishing and not destroyed.
     */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
