package unnamed

/**
 * The app config as the withdraw popups read and change it: the same config that AdConfig holds.
 */
object AppConfigModel {
    val mAppConfigBean: AppConfigBean
        get() = AdConfig.appConfig
}
