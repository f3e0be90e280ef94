/*
 * Robolectric tests that open each reward, sign-in and withdraw popup the way the app's openers
 * do, against BackendServer, and check the texts, callbacks, EventBus events and stored
 * preferences each one produces. Each test starts with a HomeActivity built in setUp, after app
 * state is forgotten, the ad presenter singleton is cleared and the user is marked as signed in.
 * The test instance then subscribes to EventBus, so the events list records what the popups post.
 * popup and popupText find views layered on the home's window, grantCalendar answers the app's
 * last permission request, and callback turns a backend answer into a lambda call or a failed
 * test.
 */
package com.garrilix.walk

import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.SignSuccessEvent
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.RewardAdHelper
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.AdConfig
import unnamed.QdRequestHelper
import unnamed.SpHelper
import java.time.Duration

/** J16: the reward and sign popups, opened the way their openers open them. */
@RunWith(RobolectricTestRunner::class)
class RewardPopupsTest {
    /**
     * Set again in each setUp; every popup here is shown over this activity or through its
     * fragment manager.
     */
    private lateinit var home: AppCompatActivity
    /**
     * Filled by the three subscribers below. It only records events posted after setUp registers
     * this instance, so anything posted while the home is built is not in it.
     */
    private val events = mutableListOf<Any>()

    @Subscribe
    fun onContinue(event: TaskContinueEvent) {
        events += event
    }

    @Subscribe
    fun onGoldClose(event: GoldCloseEvent) {
        events += event
    }

    @Subscribe
    fun onSignSuccess(event: SignSuccessEvent) {
        events += event
    }

    companion object {
        /** Serving before the App is created, so that its own config request is answered. */
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()
    }

    @Before
    fun setUp() {
        // forgetAppState also runs in tearDown, so each test starts and ends from the same point.
        forgetAppState()
        // Reaches SingletonHolder's private instance field through reflection and sets it to null
        // for BestInterFullRewardAdPresenter, so no instance kept from an earlier test is reused.
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(BestInterFullRewardAdPresenter, null)
        // Moves Robolectric's shadowed clock 5 s ahead before the home is built.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        // With this flag true the home does not start WeChatSignInActivity, as SignInTest checks.
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        SpHelper.put("user_id", "u-popups")
        // setup() runs the activity through create, start and resume, so the home's views exist
        // when a test begins.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // EventBus.getDefault() is one shared bus, which would otherwise keep this instance
        // registered for later tests.
        EventBus.getDefault().unregister(this)
        forgetAppState()
    }

    /**
     * requireView throws if the fragment has no view yet, so callers wait for view != null before
     * tapping.
     */
    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /**
     * Searches the direct children of the home's decor view from last to first, so when two layers
     * have the id, the one added later wins. Returns null when none has it.
     */
    private fun popup(id: Int): View? {
        // Runs pending main-thread work once, so a popup that was just shown is attached before
        // the search.
        waitUntil { true }
        val layers = home.window.decorView as ViewGroup
        return (layers.childCount - 1 downTo 0).firstNotNullOfOrNull { layers.getChildAt(it).findViewById(id) }
    }

    /**
     * Throws if no view has the id, since null cannot be cast to TextView.
     */
    private fun popupText(id: Int) = (popup(id) as TextView).text.toString()

    /** The user grants the calendar permission that the app asked for; the phone has a calendar. */
    private fun grantCalendar() {
        // Gives the content resolver one calendar, with _ID 1, as the answer to queries on the
        // calendars table.
        shadowOf(home.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI,
            RoboCursor().apply { setColumnNames(listOf(CalendarContract.Calendars._ID)); setResults(arrayOf(arrayOf<Any>(1L))) })
        // This must run after the app has asked for a permission; it takes the last request
        // Robolectric recorded.
        val request = shadowOf(home).lastRequestedPermission
        shadowOf(home.application).grantPermissions(*request.requestedPermissions)
        // Every entry of the zeroed array is PackageManager.PERMISSION_GRANTED, so the activity
        // sees each requested permission as granted.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    }

    /**
     * The first popup shows its guide. Tapping btnIv posts one TaskContinueEvent, turns the guide
     * key off and closes the popup. A second popup then starts without the guide, and its close
     * posts a GoldCloseEvent.
     */
    @Test
    fun yunDongRedPlaysItsVideoAndCloseTellsTheHome() {
        val red = NewYunDongRedDialogFragment.newInstance()
        red.showWithTask(home.supportFragmentManager, "red", "7", YunDongEvent.POSITION_RED)
        waitUntil { red.view != null }
        assertEquals(View.VISIBLE, red.requireView().findViewById<View>(R.id.clickGetGoldShouZhiTv).visibility)
        red.click(R.id.btnIv)
        waitUntil { events.any { it is TaskContinueEvent } }
        val reward = events.filterIsInstance<TaskContinueEvent>().single()
        assertEquals(21000 to YunDongEvent.POSITION_RED, reward.type to reward.code)
        // The default is true, so this only passes if the popup stored false under the key.
        assertFalse(SpHelper.getBoolean("new_yun_dong_red_dialog_guide_view_key", true))
        // Any of the three states counts, since the dismissal may still be in progress when this
        // runs.
        assertTrue(red.isRemoving || red.isDetached || !red.isAdded)

        val again = NewYunDongRedDialogFragment.newInstance()
        again.showWithTask(home.supportFragmentManager, "red", "7", YunDongEvent.POSITION_RED)
        waitUntil { again.view != null }
        // GONE because the first popup stored false under the guide key.
        assertEquals(View.GONE, again.requireView().findViewById<View>(R.id.clickGetGoldShouZhiTv).visibility)
        again.click(R.id.closeIv)
        // single() also fails if the close posted more than one GoldCloseEvent.
        assertEquals("金币领取", events.filterIsInstance<GoldCloseEvent>().single().pageName)
    }

    @Test
    fun sevenDaySignInSignsTodayThenTheGoldPopupSetsTheReminder() {
        var info: SignInDataHomeBean? = null
        // Fetches the sign-in data directly; callback fails the test if the backend answers with
        // an error.
        ApiClient.getApi(this).signInInfo(callback { info = it })
        waitUntil { info != null }
        var gold: GoldBean? = null
        // The opener: the picked day is signed in, and its gold shown.
        KNewSignInTaskDialog(home, info!!, {}) { day ->
            assertEquals(1, day.day)
            // Plays the opener's part: the lambda receives the picked day, which must be the
            // first, and signs in through the backend.
            ApiClient.getApi(this).signIn(callback { gold = it })
        }.show()
        // Seven rows in the popup's list.
        assertEquals(7, (popup(R.id.signInRv) as RecyclerView).adapter!!.itemCount)
        popup(R.id.signInBtn)!!.performClick()
        waitUntil { gold != null }
        assertEquals(100, gold!!.gold)
        // The sign button is no longer found once the popup has closed after signing.
        assertEquals(null, popup(R.id.signInBtn))

        // Gold stored before the reward: 1000 plus the 100 just won gives the 1100 asserted below.
        SpHelper.put("KEY_USER_GOLD", "1000")
        val signGold = ShowSignGoldDialogFragment.newInstance()
        signGold.setData("${gold!!.gold}", 3, true, "签到弹窗")
        signGold.show(home.supportFragmentManager, "sign")
        waitUntil { signGold.view != null }
        val view = signGold.requireView()
        assertEquals("恭喜获得100金币", view.findViewById<TextView>(R.id.goldTv).text.toString())
        assertEquals("1100", view.findViewById<TextView>(R.id.userGoldTv).text.toString())
        assertEquals("≈0.11元", view.findViewById<TextView>(R.id.userMoneyTv).text.toString())
        // No reminder yet: the button sets it, which signs off the popup.
        signGold.click(R.id.doubleBtnIv2)
        // The button asked for the calendar permission. SignSuccessEvent is only awaited after
        // this grant answers it.
        grantCalendar()
        waitUntil { events.any { it is SignSuccessEvent } }
        assertTrue(RewardAdHelper.isCalendarRemindSet(home))
    }

    /**
     * The 百元 popup's title carries totalNum from the bean, and its button starts
     * CashRedEnvelopeActivity. The withdraw select popup, shown with money 0.2, answers a tap on
     * its first option with a toast and reports 1 when confirmed.
     */
    @Test
    fun baiYuanAndWithdrawSelectPopups() {
        val bean = Gson().fromJson("""{"totalNum":1234,"rollData":[{"nickname":"用户A","money":"100"}]}""", BaiYuanListBean::class.java)
        val baiYuan = NewBYHongBaoDialogFragment.newInstance()
        baiYuan.setData("by", 0, bean)
        baiYuan.show(home.supportFragmentManager, "by")
        waitUntil { baiYuan.view != null }
        assertEquals("已有1234人参与百元活动", baiYuan.requireView().findViewById<TextView>(R.id.hd_title_tv).text.toString())
        baiYuan.click(R.id.btnLay)
        // nextStartedActivity also removes the intent from the shadow's list, so a later call sees
        // only newer starts.
        assertEquals(CashRedEnvelopeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        val chosen = mutableListOf<Int>()
        val select = WithdrawSelectDialogFragment.newInstance()
        select.setOnSelectListener { chosen += it }
        select.showWithInfo(home.supportFragmentManager, Gson().fromJson("""{"money":0.2}""", HomeWithdrawMoneyInfo::class.java))
        waitUntil { select.view != null }
        select.click(R.id.select_lay1)
        assertEquals("当前金额仅支持\n支付宝提现", ShadowToast.getTextOfLatestToast())
        select.click(R.id.select_over_button)
        // The listener fires once, on confirm, and not on the option tap.
        assertEquals(listOf(1), chosen)
    }

    @Test
    fun withdrawSuccessAndNewUserPopups() {
        // Parsed with Gson, so the result carries exactly the three fields named in the JSON.
        val result = Gson().fromJson("""{"money":"0.30","payType":2,"showCalendarRemind":true}""", WithdrawResult::class.java)
        val closed = mutableListOf<Int>()
        KNewTxSuccessDialog(home, result) { closed += it }.show()
        assertEquals("+0.30", popupText(R.id.moneyTv))
        assertEquals("提醒我明日签到", popupText(R.id.submitBtnTv))
        // The first tap sets the reminder: the button changes its text and the remind flag reads
        // true, but no row is inserted until the permission is answered.
        popup(R.id.submitBtnTv)!!.performClick()
        assertEquals("继续赚钱", popupText(R.id.submitBtnTv))
        assertTrue(RewardAdHelper.isCalendarRemindSet(home))
        // The event is added once the permission asked for is granted.
        assertEquals(0, shadowOf(home.contentResolver).insertStatements.size)
        grantCalendar()
        // single() requires exactly one insert, and it must go to the events table with the title
        // checked below.
        val event = shadowOf(home.contentResolver).insertStatements.single()
        assertEquals(CalendarContract.Events.CONTENT_URI, event.uri)
        assertEquals("签到领现金", event.contentValues.getAsString(CalendarContract.Events.TITLE))
        // The second tap closes the popup and reports 0 to the callback.
        popup(R.id.submitBtnTv)!!.performClick()
        assertEquals(listOf(0), closed)

        // The new-user money is the config's, which the App asked for.
        waitUntil { AdConfig.appConfig.isStoreKpSwitch() }
        val chose = mutableListOf<Int>()
        // Built from appConfig.userData, whose money gives the 0.30 shown.
        KNewUserRedPacketDialog(home, AdConfig.appConfig.userData) { chose += it }.show()
        assertEquals("0.30元", popupText(R.id.coin_tv))
        assertEquals(View.VISIBLE, popup(R.id.closeTv)!!.visibility)
        // The video button reports 1.
        popup(R.id.watch_video)!!.performClick()
        assertEquals(listOf(1), chose)
    }

    @Test
    fun payTypeChoiceFollowsTheAppWideNumbersAndTipTellsWhy() {
        val types = mutableListOf<Int>()
        // Confirming with no choice reports 1. In the second popup, tapping llZfb first makes the
        // confirm report 2.
        WithdrawSelectPayTypeDialog(home, 0.3) { types += it }.show()
        popup(R.id.btnConfirm)!!.performClick()
        WithdrawSelectPayTypeDialog(home, 0.3) { types += it }.show()
        popup(R.id.llZfb)!!.performClick()
        popup(R.id.btnConfirm)!!.performClick()
        // 1 is WeChat and 2 Alipay, as everywhere else in the app.
        assertEquals(listOf(1, 2), types)

        // The tip popup, given 0, shows the balance title; its callback is never triggered here.
        WithdrawTipDialog(home, 0) { types += it }.show()
        assertEquals("账户红包余额不足", popupText(R.id.tvTitle))
    }

    @Test
    fun baiYuanListStopsScrollingWhenTheBackKeyClosesIt() {
        // The charge home shows the 百元 popup once its list is in.
        val baiYuan = { home.supportFragmentManager.findFragmentByTag("bai_yuan") as DialogFragment? }
        // No step here opens this popup; the home shows it by itself under the tag bai_yuan.
        waitUntil { baiYuan()?.view != null }
        val popup = baiYuan()!!
        // Taken before the close, so the list can still be checked after the fragment's view is
        // gone.
        val list = popup.requireView().findViewById<RecyclerView>(R.id.hd_list_rv)
        // The back key on the dialog dismisses it, as a user's press would.
        popup.requireDialog().onBackPressed()
        waitUntil { popup.view == null }
        // Its list scrolled a row every 2 s; closed, it scrolls no more.
        val end = System.currentTimeMillis() + 4000
        while (System.currentTimeMillis() < end) {
            waitUntil { true }
            assertFalse(list.layoutManager!!.isSmoothScrolling)
            Thread.sleep(100)
        }
    }

    /**
     * Adapts a lambda to the backend's request callback. Success passes the data, which may be
     * null. Any failure throws AssertionError on the main looper while waitUntil runs it, which
     * fails the test.
     */
    private fun <T> callback(onData: (T?) -> Unit) = object : QdRequestHelper.RequestCallback<T?> {
        override fun onSuccess(data: T?, status: Int, msg: String?) = onData(data)

        override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
            throw AssertionError(msg)
        }
    }
}
