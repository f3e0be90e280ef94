package unnamed

/**
 * The mis-click guard of popups with an ad under their close button: the tap count the backend's
 * config sets for it (xxl_click_count).
 */
object ClickGuard {
    @JvmStatic
    fun getClickCount(): Int = AdConfig.appConfig.xxl_click_count
}
