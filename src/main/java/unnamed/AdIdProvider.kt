package unnamed

import com.garrilix.common.app.App
import com.garrilix.walk.R

/**
 * The ad ids of this app (settings in ad_strings.xml) and whether the user counts as an old one.
 */
object AdIdProvider {
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * A user is old once the app has been installed for more than a day.
     */
    @JvmStatic
    fun isOldUser(): Boolean {
        val app = App.instance
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        return System.currentTimeMillis() - installed > DAY_MILLIS
    }

    /** The app id at the ad network, also used for the fallback splash source. */
    @JvmStatic
    fun getAppKey(): String = App.instance.getString(R.string.ad_app_id)

    /** The splash slot at the fallback network, used when the mediation config is not there. */
    @JvmStatic
    fun getFallbackSlotId(): String = App.instance.getString(R.string.ad_splash_fallback_slot_id)

    /** The mediation code id of the in-app splash. */
    @JvmStatic
    fun getCodeId(): String = App.instance.getString(R.string.ad_splash_code_id)

    @JvmStatic
    fun getRewardCodeId(): String = App.instance.getString(R.string.ad_reward_code_id)

    @JvmStatic
    fun getInterFullCodeId(): String = App.instance.getString(R.string.ad_inter_full_code_id)

    @JvmStatic
    fun getExpressCodeId(): String = App.instance.getString(R.string.ad_express_code_id)
}
