package unnamed

/**
 * The config that the backend hands out at start; defaults until it arrives.
 */
object AdConfig {
    @JvmField
    var appConfig: AppConfigBean = AppConfigBean()

    /** How many reads fill the reward ball's ring (times 6 steps), as the backend last said. */
    var red_need_news_num = 0

    /** The ad position of the step home header's tip ad. */
    @JvmField
    var posId = "home_tip"
}
