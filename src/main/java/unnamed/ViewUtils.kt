package unnamed

import android.view.View

object ViewUtils {
    /** Gives the view a fixed height in px. */
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }
}
