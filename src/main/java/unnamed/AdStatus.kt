package unnamed

import com.garrilix.common.app.App

/**
 * Whether an ad is on screen now.
 */
object AdStatus {
    @JvmStatic
    fun isAdShown(): Boolean = App.instance.isAdShowing
}
