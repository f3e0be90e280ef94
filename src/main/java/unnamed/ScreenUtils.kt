package unnamed

import android.app.Activity
import android.view.WindowManager

object ScreenUtils {
    /**
     * Hides the status bar, so the screen's content fills the whole display.
     */
    @JvmStatic
    fun setFullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
