package unnamed

import android.app.Activity

/**
 * The status bar of a tab's screen: setup lets the screen draw under a transparent bar, refresh
 * puts back the tabs' style (transparent, dark icons) when the screen shows again. Nothing is done
 * before the screen has its activity.
 */
object StatusBarHelper {
    fun setup(activity: Activity?) {
        activity?.let { StatusBarUtils.setTransparent(it) }
    }

    fun refresh(activity: Activity?) {
        activity?.let { StatusBarUtils.resetStatusBarStyle(it) }
    }
}
