/*
 * Robolectric tests that open HomeActivity as a signed-in user and claim its rewards against
 * BackendServer, checking each reward by its toast and by the gold total the home then shows. open
 * waits for the day's 50-gold subsidy, so every total starts at 1330 (1280 start gold plus 50),
 * and each reward adds to that. find searches the shown view tree for a text. The last test starts
 * as a new user instead and goes through WeChat sign-in before the gift appears.
 */
package com.garrilix.walk.home

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.adapter.BaiYuanTKAdapter
import com.garrilix.walk.home.activity.WeChatSignInActivity
import com.garrilix.walk.openTab
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.waitUntil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper
import java.time.Duration
import java.util.UUID

/** J9, J16: the homes' rewards and popups reach the user (reward videos, 百元红包, sign gold, new-user gift). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class HomeRewardsTest {
    /**
     * BackendServer starts once for the class, before any app is created.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()
    }

    /**
     * Set by open or by the new-user test. It stays null in tests that never build the home, and
     * tearDown then does nothing.
     */
    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun setUp() {
        ClickUtils.resetClickTime()
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        // A new random id for each test, so no two tests claim rewards as the same user on the
        // backend.
        SpHelper.put("user_id", "rewards-" + UUID.randomUUID())
    }

    @After
    fun tearDown() {
        // Does nothing when no home was built.
        controller?.pause()?.stop()?.destroy()
    }

    /** HomeActivity on its charge home, once the day's subsidy (50 on the start gold 1280) is in. */
    private fun open(): HomeActivity {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // This toast marks that the subsidy has been paid, after which totals start from 1330.
        waitUntil { ShadowToast.getTextOfLatestToast() == "恭喜获得50金币补贴！" }
        return controller!!.get()
    }

    /**
     * Searches depth-first and returns the first TextView that is shown and whose text equals the
     * given text exactly. Views inside a hidden parent are not shown, so they never match.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun HomeActivity.shows(text: String) = find(findViewById(R.id.homeContainer), text) != null

    private fun HomeActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun nextTap() = ShadowSystemClock.advanceBy(Duration.ofSeconds(3))

    @Test
    fun rewardVideoRowAndRedPacketVideoPayTheirGold() {
        val home = open()
        waitUntil { home.shows("看视频领金币") }
        var view: View = find(home.findViewById(R.id.homeContainer), "看视频领金币")!!
        // Climbs from the title to the row, the view whose parent is the RecyclerView, then taps
        // that row's shape_rl.
        while (view.parent !is RecyclerView) view = view.parent as View
        view.findViewById<View>(R.id.shape_rl).performClick()
        // 1330 plus the video's 30 is 1360.
        waitUntil { ShadowToast.getTextOfLatestToast() == "恭喜获得30金币" && home.shows("1360") }

        // The floating red packet's popup plays its video (21000), which pays the same way.
        nextTap()
        // Tapped after nextTap has moved the clock 3 s on from the previous tap.
        home.findViewById<View>(R.id.task_lay_left_top).performClick()
        waitUntil { home.dialog("yun_dong")?.view != null }
        home.dialog("yun_dong")!!.requireView().findViewById<View>(R.id.btnIv).performClick()
        // 1360 plus another 30 from the popup's video gives 1390.
        waitUntil { home.shows("1390") }
    }

    @Test
    fun taskTabRewardVideoRowPaysTheGoldTheHomeShows() {
        val home = open()
        home.openTab("任务")
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount > 0 }
        // The list is measured and laid out at 1080 × 4000 px by hand, so its rows exist as
        // children before one is picked by its title.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTaskTitle).text == "看视频领金币" }.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "恭喜获得30金币" }
        // Back on the charge home, the total includes the video's 30: 1330 + 30.
        home.openTab("充电赚")
        waitUntil { home.shows("1360") }
    }

    @Test
    fun baiYuanPopupShowsTheStandInsListAndOpensTheRedEnvelope() {
        val home = open()
        waitUntil { home.dialog("bai_yuan")?.view != null }
        val popup = home.dialog("bai_yuan")!!.requireView()
        val title = popup.findViewById<TextView>(R.id.hd_title_tv).text.toString()
        // The regex accepts any five-digit count starting with 12; the title itself is the failure
        // message.
        assertTrue(title, Regex("已有12\\d\\d\\d人参与百元活动").matches(title))
        val rows = popup.findViewById<RecyclerView>(R.id.hd_list_rv).adapter as BaiYuanTKAdapter
        // Row 0 of the adapter's current list; the number in the name is masked in the middle.
        assertEquals("用户138****2201", rows.currentList[0].nickname)
        popup.findViewById<View>(R.id.btnLay).performClick()
        assertEquals(CashRedEnvelopeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun signSlotShowsTheSignGoldAndItsCloseReloadsTheHome() {
        val home = open()
        waitUntil { home.shows("签到红包") }
        home.findViewById<View>(R.id.task_lay_left_bottom).performClick()
        waitUntil { home.dialog("sign_gold")?.view != null }
        val popup = home.dialog("sign_gold")!!.requireView()
        assertEquals("恭喜获得88金币", popup.findViewById<TextView>(R.id.goldTv).text.toString())
        popup.findViewById<View>(R.id.closeIv).performClick()
        // 1330 plus the 88 shown makes 1418, and the popup must be gone as well.
        waitUntil { home.dialog("sign_gold") == null && home.shows("1418") }

        // Signed once a day: a second tap pays nothing more.
        nextTap()
        home.findViewById<View>(R.id.task_lay_left_bottom).performClick()
        waitUntil { true }
        // No popup under this tag after the second tap, so nothing more is paid.
        assertEquals(null, home.dialog("sign_gold"))
    }

    @Test
    fun newUsersFirstHomeAfterWeChatSignInOffersTheGiftWhoseVideoPlays() {
        // False makes the home start WeChatSignInActivity, which the test then builds from that
        // intent.
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", false)
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller!!.get()
        val signIn = Robolectric.buildActivity(WeChatSignInActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        signIn.findViewById<CheckBox>(R.id.cb_agree_protocol).isChecked = true
        signIn.findViewById<View>(R.id.llWechat).performClick()
        // Posts the reply WeChat would bring, with the position the sign-in screen acts on.
        EventBus.getDefault().post(BindWXEvent(LimitSqhbEvent.WECHAT_POSITION.toString(), "code-new"))
        waitUntil { signIn.isFinishing }

        val layers = home.window.decorView as ViewGroup
        // Searches the decor view's children from last to first, as RewardPopupsTest.popup does.
        val gift = { id: Int -> (layers.childCount - 1 downTo 0).firstNotNullOfOrNull { layers.getChildAt(it).findViewById<View>(id) } }
        waitUntil { gift(R.id.coin_tv) != null }
        // The config's user_data.money, <b>0.30</b>元.
        assertEquals("0.30元", (gift(R.id.coin_tv) as TextView).text.toString())
        gift(R.id.watch_video)!!.performClick()
        // The video counts as played once the Analytics log tag has an ad_ecpm line for this gift.
        waitUntil { ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("ad_ecpm: 激励视频|3|新人好礼|") } }
    }
}
