package com.garrilix.cddn

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.DispatchActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivityNew
import com.garrilix.walk.openTab
import com.garrilix.walk.plays.next
import com.garrilix.walk.plays.passUntil
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.waitUntil
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J20 and J21: the task tab and the daily cash sign-in over it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskTest {
    @Before
    fun setUp() {
        BackendServer.start()
        ClickUtils.resetClickTime()
    }

    /** The homes a test opened, closed after it: open ones would go on taking the app's events. */
    private val screens = mutableListOf<ActivityController<HomeActivity>>()

    @After
    fun tearDown() = screens.forEach { it.pause().stop().destroy() }

    private fun home(uid: String): ActivityController<HomeActivity> {
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        SpHelper.put("user_id", uid)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().also { screens += it }
        shadowOf(controller.get().application).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        controller.get().openTab("任务")
        return controller
    }

    /** The view of the topmost popup (or screen) that has the id; the main looper has run first. */
    private fun Activity.view(id: Int): View? {
        waitUntil { true }
        val layers = window.decorView as ViewGroup
        return (layers.childCount - 1 downTo 0).firstNotNullOfOrNull { layers.getChildAt(it).findViewById(id) }
    }

    private fun Activity.text(id: Int) = (view(id) as TextView).text.toString()

    /** The task rows as shown: title to button text. */
    private fun Activity.rows(): Map<String, String> {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.tvTaskTitle).text.toString() to it.findViewById<TextView>(R.id.tvTaskBtn).text.toString()
        }
    }

    /** Taps the row with the title, a moment after the last tap. */
    private fun Activity.tapRow(title: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rows()
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTaskTitle).text == title }.performClick()
        waitUntil { true }
    }

    private fun backend(path: String, uid: String): JsonObject {
        val http = URL("http://127.0.0.1:${BackendServer.PORT}/$path").openConnection() as HttpURLConnection
        http.setRequestProperty("uid", uid)
        return Gson().fromJson(http.inputStream.reader().readText(), JsonObject::class.java).getAsJsonObject("data")
    }

    @Test
    fun takenTaskPlayedToItsEndWithdrawsInTwoSteps() {
        val controller = home("u-task")
        val home = controller.get()
        waitUntil { home.rows().size == 8 }
        assertEquals("领取任务", home.rows()["拆红包"])

        // Taking the task opens its page; each envelope opened there is one play of it.
        home.tapRow("拆红包")
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(RedEnvelopesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        for (n in 1..3) {
            page.findViewById<View>(R.id.btnOpenRed).performClick()
            waitUntil { page.text(R.id.tvRedProgress) == "已拆$n/3个红包" }
        }

        // Back on the tab the task is claimable: Alipay is bound, step 1 checks, the captcha
        // passes, step 2 pays, and the success popup shows the money.
        controller.pause().resume()
        waitUntil { home.rows()["拆红包"] == "提现" }
        home.tapRow("拆红包")
        waitUntil { home.view(R.id.tv_money) != null }
        assertEquals("+0.20", home.text(R.id.tv_money))
        assertEquals("任务奖励已到账", home.text(R.id.tv_tip))
        waitUntil { home.rows()["拆红包"] == "已提现" }
        assertEquals(true, backend("user/wallet", "u-task").get("bind_zfb").asBoolean)
    }

    @Test
    fun aLargerRewardBindsWeChatAndIsPaidThere() {
        val controller = home("u-wx")
        val home = controller.get()
        waitUntil { home.rows().size == 8 }
        home.tapRow("幸运抽奖")
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val splash = shadowOf(home).nextStartedActivity
        assertEquals(2, splash.getIntExtra(InnerSplashActivityNew.EXTRA_TYPE, -1))
        // The lottery opens through the in-app splash and draws by itself: the draw is the task's play.
        val splashScreen = Robolectric.buildActivity(InnerSplashActivityNew::class.java, splash).setup().get()
        var lottery: Activity? = null
        passUntil { lottery = next(splashScreen); lottery != null }
        passUntil { lottery!!.findViewById<TextView>(R.id.residue_times).text == "2" }
        controller.pause().resume()
        waitUntil { home.rows()["幸运抽奖"] == "提现" }

        // 0.3 yuan goes to WeChat: with neither account bound, WeChat is bound first (its answer
        // comes as the BindWXEvent of the bind position), then both steps pay it there.
        home.tapRow("幸运抽奖")
        // (The charge home's subsidy toast may come after it.)
        assertTrue(ShadowToast.showedToast("请先安装微信"))
        EventBus.getDefault().post(BindWXEvent(LimitSqhbEvent.BIND_POSITION.toString(), "code-wx"))
        waitUntil { home.view(R.id.tv_money) != null }
        assertEquals("+0.30", home.text(R.id.tv_money))
        assertEquals(false, backend("user/wallet", "u-wx").get("bind_zfb").asBoolean)
    }

    @Test
    fun aRainRoundPlayedFromItsRowMakesTheRowWithdrawable() {
        val controller = home("u-rain-task")
        val home = controller.get()
        waitUntil { home.rows().size == 8 }
        // Taking the task opens the rain's landing page, whose popup starts a round.
        home.tapRow("红包雨")
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val landing = next(home)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        landing.view(R.id.ivConfirm)!!.performClick()
        var rain: Activity? = null
        passUntil { rain = next(landing); rain != null }
        // The round ends (no packet tapped) and its result shows: one play of the task.
        passUntil { rain!!.view(R.id.tvRedPacketResult) != null }
        controller.pause().resume()
        waitUntil { home.rows()["红包雨"] == "提现" }
    }

    @Test
    fun oldTasksGoWhereTheirUrlSays() {
        val home = home("u-old").get()
        waitUntil { home.rows().size == 8 }
        home.tapRow("每日分享")
        val dispatch = shadowOf(home).nextStartedActivity
        assertEquals(DispatchActivity::class.java.name, dispatch.component!!.className)
        assertEquals("share", dispatch.getStringExtra(DispatchActivity.EXTRA_QUERY))
        assertEquals("30", dispatch.getStringExtra(DispatchActivity.EXTRA_REWARD_GOLD))
        home.tapRow("现金红包")
        assertEquals(CashRedEnvelopeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun signingInAddsTodaysDayAndItsCash() {
        val home = home("u-sign").get()
        // The sign-in pops up over the tab: today is day 1.
        waitUntil { home.view(R.id.signInBtn) != null }
        home.view(R.id.signInBtn)!!.performClick()
        // Alipay is not bound yet: bind it, then the phone check, both steps and the captcha run.
        waitUntil { home.view(R.id.btnBind) != null }
        home.view(R.id.btnBind)!!.performClick()
        waitUntil { home.view(R.id.tvTip) != null }
        assertEquals("+0.3", home.text(R.id.moneyTv))
        val days = backend("cddn/signInfo", "u-sign").getAsJsonArray("daily_gold")
        assertEquals(1, days[0].asJsonObject.get("is_signed").asInt)
        assertEquals(true, days[0].asJsonObject.get("is_today").asBoolean)
        assertEquals(0, days[1].asJsonObject.get("is_signed").asInt)

        // Signed today: the tab opens again without the sign-in.
        home.openTab("成语")
        home.openTab("任务")
        waitUntil { home.rows().size == 8 }
        Thread.sleep(500)
        assertEquals(null, home.view(R.id.signInBtn))
    }
}
