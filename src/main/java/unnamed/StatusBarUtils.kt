package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

object StatusBarUtils {
    /**
     * Lets the content draw under a transparent status bar.
     */
    @JvmStatic
    fun setTransparent(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark status-bar icons, for screens whose top is light.
     */
    @JvmStatic
    fun applyStatusBarStyle(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Back to the tool screens' style after a screen changed it: transparent, dark icons.
     */
    @JvmStatic
    fun resetStatusBarStyle(activity: Activity) {
        setTransparent(activity)
        applyStatusBarStyle(activity)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
