package unnamed

import android.view.View

object StatusBarPaddingHelper {
    /**
     * Moves the view's content below a status bar of the given height.
     */
    @JvmStatic
    fun applyPadding(view: View, statusBarHeight: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}
