package unnamed

/**
 * The config that the backend hands out at start; defaults until it arrives.
 */
object AdConfig {
    @JvmStatic
    var appConfig: AppConfigBean = AppConfigBean()
}
