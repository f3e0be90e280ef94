package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * The layout values the bindings set in code, in dp: a size (width and height, or one square side
 * when size is above 0) and margins.
 */
object ViewLayoutHelper {
    @JvmStatic
    fun setLayoutSize(view: View, width: Int, height: Int, size: Int) {
        val params = view.layoutParams ?: return
        val density = view.resources.displayMetrics.density
        if (size > 0) {
            params.width = (size * density).toInt()
            params.height = (size * density).toInt()
        } else {
            if (width > 0) params.width = (width * density).toInt()
            if (height > 0) params.height = (height * density).toInt()
        }
        view.layoutParams = params
    }

    @JvmStatic
    fun setLayoutMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val density = view.resources.displayMetrics.density
        params.setMargins((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
        view.layoutParams = params
    }
}
