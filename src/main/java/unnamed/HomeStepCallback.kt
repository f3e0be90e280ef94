package unnamed

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean

/**
 * What a home view asks of the screen that hosts it. Each member has a default body, since each
 * host takes only the ones its view calls.
 */
interface HomeStepCallback {
    /** The user's gold changed to this amount. */
    fun updateGold(gold: String) {}

    /** The floating red packet was tapped. */
    fun onFloatingWidgetClick() {}

    /** The floating "1000 yuan pass" icon was tapped. */
    fun onThousandsClick() {}

    /** A sign-in (notice true) or browsing reward of this much gold arrived. */
    fun onFlowGold(gold: String, notice: Boolean) {}

    /** The page should be loaded again. */
    fun requestRetry() {}

    fun onAutoRefresh() {}

    /** A cash task slot of the header was tapped. */
    fun onTaskClick(task: MainHeaderTaskBean) {}

    fun onToolImageClick() {}

    fun onHomeCallback() {}

    fun onWithdrawMoney(info: HomeWithdrawMoneyInfo) {}
}
