package unnamed

import com.garrilix.common.app.App

/**
 * dp in pixels on this screen, rounded to the nearest pixel.
 */
object DensityUtils {
    @JvmStatic
    fun dp(dp: Int): Int = (dp * App.instance.resources.displayMetrics.density + 0.5f).toInt()
}
