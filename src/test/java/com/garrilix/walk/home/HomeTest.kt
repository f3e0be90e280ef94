/*
 * Robolectric tests of HomeActivity's charge and step homes against BackendServer: header,
 * battery, charging reward, task rows, slots and reward ball. Before each test, setUp starts the
 * backend, marks a fresh random user as signed in, clears the shared charge-reward LiveData, sends
 * an unplugged 56% battery broadcast and subscribes the test to EventBus. The events list and
 * luckyPackets then record what the homes post. open builds the home and picks a tab;
 * openChargeHome also waits for the subsidy and reloads the page until the gold reads 1330. Rows
 * are tapped through row, which finds them by their shown title, and nextTap moves the clock 1 s
 * between taps.
 */
package com.garrilix.walk.home

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.Guide7TouchEvent
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.DispatchActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivityNew
import com.garrilix.walk.dialog.DpRewardDialogFragment
import com.garrilix.walk.home.fragment.HomeStepFragment
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.openTab
import com.garrilix.walk.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper
import java.time.Duration
import java.util.UUID

/**
 * The charge home (HomeActivity's first tab) against the backend stand-in: its header, charging
 * reward and task rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class HomeTest {
    /**
     * Holds HomeViewPageEvent, TaskContinueEvent and YunDongEvent alike, in posting order; each
     * test casts to the type it expects.
     */
    private val events = mutableListOf<Any>()
    /**
     * Null until open builds the home. Tests that destroy the home themselves set it back to null,
     * so tearDown does not destroy it a second time.
     */
    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun setUp() {
        // Started before every test here, not once per class.
        BackendServer.start()
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        SpHelper.put("user_id", "home-" + UUID.randomUUID())
        // chargeRewardLiveData is reached through the class, not through one presenter. Without
        // this reset, a value from an earlier test could reach this home.
        NewHomeStepPresenter.chargeRewardLiveData.value = null
        // Level 56 on a scale of 100, not plugged in; the charge home shows this as 56%.
        battery(56, 0)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        controller?.pause()?.stop()?.destroy()
    }

    @Subscribe
    fun onPage(event: HomeViewPageEvent) {
        events += event
    }

    @Subscribe
    fun onReward(event: TaskContinueEvent) {
        events += event
    }

    @Subscribe
    fun onRedPacket(event: YunDongEvent) {
        events += event
    }

    /**
     * Only the from field of each LimitSqhbEvent is kept.
     */
    private val luckyPackets = mutableListOf<Int>()

    @Subscribe
    fun onLuckyPacket(event: LimitSqhbEvent) {
        luckyPackets += event.from
    }

    private fun battery(level: Int, plugged: Int) {
        // A sticky broadcast, so a receiver registered later still gets the last battery state.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
        )
    }

    /**
     * The tab is selected right after setup, before any backend answer can have arrived.
     */
    private fun open(tab: String): HomeActivity {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller!!.get()
        home.openTab(tab)
        return home
    }

    /**
     * The charge home, opened once more after its first opening has claimed the day's subsidy (50): the
     * first page may be answered before the subsidy, the second has the page's gold plus it.
     */
    private fun openChargeHome(): HomeActivity {
        val home = open("充电赚")
        waitUntil { ShadowToast.getTextOfLatestToast() == "恭喜获得50金币补贴！" }
        home.openTab("铃声")
        home.openTab("充电赚")
        // 1330 is the page's gold plus the 50 subsidy; the task title shows the rows are back too.
        waitUntil { find(root(home), "1330") != null && find(root(home), "趣味猜成语") != null }
        return home
    }

    /**
     * The same search as HomeRewardsTest.find: the first shown TextView whose text is exactly
     * this.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun root(home: HomeActivity): View = home.findViewById(R.id.homeContainer)

    /** The task row titled so: its tap target. */
    private fun row(home: HomeActivity, title: String): View {
        // Fails when no shown view has the title, or when no ancestor sits directly in a
        // RecyclerView.
        var view: View = find(root(home), title)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        return view.findViewById(R.id.shape_rl)
    }

    /**
     * Moves the shadowed clock 1 s between taps on the same home.
     */
    private fun nextTap() = ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

    @Test
    fun chargeHomeShowsTheStandInsGoldTasksAndBattery() {
        val home = openChargeHome()
        for (text in listOf("悬浮红包", "签到红包", "支付宝现金", "浏览资讯", "看视频领金币", "56%")) {
            assertTrue(text, find(root(home), text) != null)
        }
        // The "random" slot cools down for 90 s: it shows the time left instead of its name.
        val slot = home.findViewById<TextView>(R.id.task_name_right_top)
        // Matches 00:00 to 01:59, a range that covers any moment of the 90 s countdown.
        assertTrue(slot.text.toString(), Regex("0[01]:\\d\\d").matches(slot.text))
    }

    @Test
    fun chargingAddsTheRewardByTheCodesRuleAndTheButtonClaimsIt() {
        val home = openChargeHome()
        // Plugging in on AC at level 60 starts the charging reward.
        battery(60, BatteryManager.BATTERY_PLUGGED_AC)
        // Every every_reward_time (2 s) less one second, every_reward_gold (10) more, up to what is
        // left of today's cap (300).
        waitUntil { find(root(home), "充电已赚+300金币") != null }
        // Each tick adds every_reward_gold, which is 10.
        assertEquals("+10", home.findViewById<TextView>(R.id.charge_gold_animation_tv).text.toString())

        // The backend pays what the real seconds of charging earned, 10 every 2 s.
        Thread.sleep(2100)
        // Sleeping 2.1 s of real time, not shadowed time, gives the backend at least one full 2 s
        // period, so at least 10 is paid.
        home.findViewById<View>(R.id.stepClickGetGoldBtn).performClick()
        val paid = Regex("恭喜获得(\\d+)金币")
        waitUntil { paid.matches(ShadowToast.getTextOfLatestToast() ?: "") }
        // The paid amount is read back from the toast, because it depends on how much real time
        // has passed.
        val gold = paid.find(ShadowToast.getTextOfLatestToast())!!.groupValues[1].toInt()
        assertTrue(gold >= 10)
        // For example, a payment of 20 would show 1350.
        waitUntil { find(root(home), "${1330 + gold}") != null }
    }

    @Test
    fun theFloatingRedPacketSlotOpensItsPopup() {
        val home = open("充电赚")
        waitUntil { find(root(home), "悬浮红包") != null }
        home.findViewById<View>(R.id.task_lay_left_top).performClick()
        // Passes once a fragment tagged yun_dong has a view; nothing further is checked.
        waitUntil { home.supportFragmentManager.findFragmentByTag("yun_dong")?.view != null }

    }

    @Test
    fun taskRowsGoWhereTheirUrlsSay() {
        val home = open("充电赚")
        waitUntil { find(root(home), "领红包任务") != null }
        val started = shadowOf(home)

        row(home, "趣味猜成语").performClick()
        // single(): this tap must be the only event posted so far.
        assertEquals(HomeViewPageEvent.HOME_CCY_PAGE, (events.single() as HomeViewPageEvent).page)
        // It opens the quiz tab.
        waitUntil { home.supportFragmentManager.findFragmentById(R.id.homeContainer) is AnswerHomeFragment }
        // Returns from the quiz tab so the next rows can be found.
        home.openTab("充电赚")
        waitUntil { find(root(home), "浏览资讯") != null }

        nextTap()
        row(home, "浏览资讯").performClick()
        val web = started.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1:18089/page/news", web.getStringExtra("Url"))

        nextTap()
        row(home, "抽红包").performClick()
        val page = started.nextStartedActivity
        assertEquals(InnerSplashActivityNew::class.java.name, page.component!!.className)
        // Reads the type extra with -1 as the default, so a missing extra fails the check against
        // 3.
        assertEquals(3, page.getIntExtra(InnerSplashActivityNew.EXTRA_TYPE, -1))

        nextTap()
        row(home, "看视频领金币").performClick()
        waitUntil { events.any { it is TaskContinueEvent } }
        // last(), because the page event from the first tap is still in the list.
        val reward = events.last() as TaskContinueEvent
        assertEquals(9000 to LimitSqhbEvent.source, reward.type to reward.code)

        // A finished counted task is claimed on the backend and shows as claimed; the gold has the
        // video's 30 and the task's 200.
        nextTap()
        row(home, "领红包任务").performClick()
        waitUntil { find(root(home), "已领取") != null }
        // 1330 + 30 from the video + 200 from the task = 1560.
        waitUntil { find(root(home), "1560") != null }
    }

    @Test
    fun installRowOpensItsLinkOnceAndTheGuideTapsItsRow() {
        val home = open("充电赚")
        waitUntil { find(root(home), "安装应用") != null }
        val started = shadowOf(home)
        // The row's link arrives as the intent's data, not as an extra.
        row(home, "安装应用").performClick()
        assertEquals("http://127.0.0.1:18089/apk/game.apk", started.nextStartedActivity.dataString)
        nextTap()
        row(home, "安装应用").performClick()
        assertEquals("任务已经领取", ShadowToast.getTextOfLatestToast())
        // The second tap only shows a toast and starts nothing.
        assertEquals(null, started.nextStartedActivity)

        // The main guide's step 7 acts on the idiom challenge row, as a tap would.
        nextTap()
        // Posted with null; the home answers by starting DispatchActivity with the query checked
        // below.
        EventBus.getDefault().post(Guide7TouchEvent(null))
        val dispatch = started.nextStartedActivity
        assertEquals(DispatchActivity::class.java.name, dispatch.component!!.className)
        assertEquals("chengyu", dispatch.getStringExtra(DispatchActivity.EXTRA_QUERY))
    }

    @Test
    fun aFailedPageLoadStopsTheSpinner() {
        val home = open("充电赚")
        waitUntil { find(root(home), "趣味猜成语") != null }
        // single(): exactly one NewHomeStepFragment must be attached.
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<NewHomeStepFragment>().single()
        // presenter is a private field, so it is read through reflection.
        val presenter = fragment.javaClass.getDeclaredField("presenter").apply { isAccessible = true }
            .get(fragment) as NewHomeStepPresenter
        val refresh = home.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.pull_refresh_layout)
        refresh.isRefreshing = true
        // Reports a failed load with a message and code 101; after it, the spinner must have
        // stopped.
        presenter.onDataResult("网络异常", 101)
        assertEquals(false, refresh.isRefreshing)
    }

    @Test
    fun stepHomeShowsItsHeaderFromTheStandIn() {
        val home = open("走路")
        // The page's gold plus the subsidy that the charge home, opened first, claims.
        waitUntil { find(root(home), "答题赚钱") != null && find(root(home), "1330") != null }
        val steps = home.findViewById<TextView>(R.id.stepCountTv).text.toString()
        // Any count from 3600 to 3699.
        assertTrue(steps, Regex("今日步数 36\\d\\d 步").matches(steps))
        assertEquals("支付宝现金", home.findViewById<TextView>(R.id.task_name_left_top).text.toString())
        assertEquals("步数红包", home.findViewById<TextView>(R.id.task_name_right_top).text.toString())

        // A gold slot asks for the red-packet popup; the step sprite too.
        home.findViewById<View>(R.id.task_lay_right_top).performClick()
        home.findViewById<View>(R.id.clickGetGoldTv).performClick()
        // Both taps post YunDongEvents, the slot's first and then the sprite's.
        assertEquals(listOf(YunDongEvent.POSITION_RED, YunDongEvent.POSITION_STEP),
            events.map { (it as YunDongEvent).position })

        // 如何赚钱 opens the help page that the header's data names.
        home.findViewById<View>(R.id.helpTv).performClick()
        assertEquals("http://127.0.0.1:18089/page/help", shadowOf(home).nextStartedActivity.getStringExtra("Url"))
    }

    @Test
    fun theLuckyRedPacketWithNoTimeLeftIsClaimedOnBothHomes() {
        // The stand-in's header data leaves no time on the lucky red packet's countdown.
        val home = open("充电赚")
        waitUntil { find(root(home), "悬浮红包") != null }
        home.findViewById<View>(R.id.count_down_lay_1).performClick()
        home.openTab("走路")
        waitUntil { find(root(home), "答题赚钱") != null }
        home.findViewById<View>(R.id.count_down_lay_1).performClick()
        // The charge home's tap comes first and the step home's second; each adds one value.
        assertEquals(listOf(LimitSqhbEvent.FROM_HOME, LimitSqhbEvent.TYPE_SQHB), luckyPackets)
    }

    @Test
    fun closingTheChargeHomeUnregistersItsBatteryReceiver() {
        val home = open("充电赚")
        waitUntil { find(root(home), "悬浮红包") != null }
        // Asks Robolectric which registered receivers would get ACTION_POWER_CONNECTED, and keeps
        // only the BatteryChangingReceiver instances.
        val receivers = {
            shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(Intent(Intent.ACTION_POWER_CONNECTED))
                .filterIsInstance<BatteryChangingReceiver>()
        }
        assertTrue(receivers().isNotEmpty())
        controller!!.pause().stop().destroy()
        // Set to null so tearDown does not close the home again.
        controller = null
        assertEquals(0, receivers().size)
    }

    @Test
    fun theRewardBallHiddenWhileItSlidesToTheEdgeDoesNotCrash() {
        val home = open("走路")
        waitUntil { find(root(home), "答题赚钱") != null }
        val step = home.supportFragmentManager.fragments.filterIsInstance<HomeStepFragment>().single()
        // Follows three private fields in turn: rewardBall, its view, and that view's rootView.
        val ball = field(field(field(step, "rewardBall"), "view"), "rootView") as View
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 420f, MotionEvent.ACTION_UP to 420f)) {
            // Down at x 300, then move and up at x 420, all at y 1200.
            ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1200f, 0))
        }
        // The slide's steps are queued; the page pauses (the ball is hidden) before they run.
        Thread.sleep(300)
        // The pause comes 300 ms of real time after the slide, while its steps may still be
        // queued.
        controller!!.pause()
        // Runs whatever the slide queued after the pause; the test passes if nothing throws.
        waitUntil { true }
        controller!!.stop().destroy()
        controller = null
    }

    /**
     * getDeclaredField only looks at the object's own class, not its superclasses, and !! fails
     * when the field holds null.
     */
    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

    @Test
    fun rewardBallFillsWhileShownAndEachFullRingClaimsARoundUntilTheDaysRoundsAreDone() {
        val home = open("走路")
        waitUntil { find(root(home), "答题赚钱") != null }
        val step = home.supportFragmentManager.fragments.filterIsInstance<HomeStepFragment>().single()
        val ball = field(field(step, "rewardBall"), "view")
        // Looked up again on every call instead of being kept.
        val dialog = { home.supportFragmentManager.findFragmentByTag("RewardDialog") as DpRewardDialogFragment? }
        // need_news 2: the ring holds 12 steps, one a second; the stand-in gives 3 rounds of 30.
        repeat(3) {
            // 12 s of shadowed time fills the ring's 12 steps, at one a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
            (field(ball, "rootView") as View).performClick()
            waitUntil { dialog()?.isShowing() == true }
            val gold = dialog()!!.requireView().findViewById<TextView>(R.id.dp_reward_gold).text.toString()
            assertEquals("恭喜获得30金币", gold)
            // The normal button claims the round. After three rounds of 30, the day's rounds are
            // done and the toast below appears.
            dialog()!!.requireView().findViewById<View>(R.id.dp_reward_normal).performClick()
        }
        waitUntil { ShadowToast.getTextOfLatestToast() == "今天的奖励任务已完成！" }
    }
}
