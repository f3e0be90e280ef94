package com.garrilix.walk.plays

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InnerSplashPresenter
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.walk.R
import com.garrilix.walk.forgetAppState
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivityNew
import com.garrilix.walk.openTab
import com.garrilix.walk.waitUntil
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Passes the app's time (animations, timers) until the condition holds; fails after 20 s. */
internal fun passUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(10)
    }
}

/** The screen that [from] started, built as Android builds it; null when it started none. */
internal fun next(from: Activity): Activity? {
    val intent = shadowOf(from).nextStartedActivity ?: return null
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

/** The view with the id on the topmost layer (popup or screen) of the activity, or of a dialog over it. */
internal fun Activity.view(id: Int): View? {
    val layers = window.decorView as ViewGroup
    return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)
        ?: (layers.childCount - 1 downTo 0).firstNotNullOfOrNull { layers.getChildAt(it).findViewById<View>(id) }
}

internal fun Activity.text(id: Int): String? = (view(id) as? TextView)?.text?.toString()

/** A stand-in endpoint called as the app calls it, for state the test starts from. */
internal fun backend(path: String, uid: String): JsonObject {
    val http = URL("http://127.0.0.1:${BackendServer.PORT}/$path").openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.setRequestProperty("uid", uid)
    return Gson().fromJson(http.inputStream.reader().readText(), JsonObject::class.java)
}

/** The shown text view under [view] that reads [text] (the home's gold, a row's title). */
internal fun findText(view: View, text: String): View? = when {
    view is TextView && view.isShown && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** The home's gold as the charge home shows it once loaded again (its tab opened anew). */
internal fun HomeActivity.showsGold(gold: Int) {
    openTab("铃声")
    openTab("充电赚")
    waitUntil { findText(findViewById(R.id.homeContainer), "$gold") != null }
}

internal fun resetAdsAndState() {
    listOf(InnerSplashPresenter, BestInterFullRewardAdPresenter).forEach {
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(it, null)
    }
    forgetAppState()
}

/** J13: the nine-grid cash lottery, opened where the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LotteryTest {
    @Before
    fun setUp() {
        BackendServer.start()
        resetAdsAndState()
    }

    @After
    fun tearDown() = resetAdsAndState()

    /** The lottery that the in-app splash opens for this task-row or header type. */
    private fun lotteryFromSplash(splash: Intent): Activity {
        val splashScreen = Robolectric.buildActivity(InnerSplashActivityNew::class.java, splash).setup().get()
        var lottery: Activity? = null
        passUntil { lottery = next(splashScreen); lottery != null }
        return lottery!!
    }

    /** A tap on the start button, a moment after the last tap (taps closer together count once). */
    private fun Activity.draw() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view(R.id.start_iv)!!.performClick()
    }

    @Test
    fun headerEntryOpensTheLotteryWhoseDrawsGiveGoldCashAndAGift() {
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        SpHelper.put("user_id", "u-lottery")
        SpHelper.put("KEY_AUTO_LOTTERY", false)
        // Alipay is bound (as WithdrawHelper binds it), so the cash prize is paid there.
        val auth = backend("user/alipayAuth", "u-lottery").getAsJsonObject("data").get("auth_str").asString
        backend("user/bindAlipay?auth_str=${URLEncoder.encode(auth, "UTF-8")}", "u-lottery")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        waitUntil { home.findViewById<View>(R.id.charge_img) != null }
        home.findViewById<View>(R.id.charge_img).performClick()
        val lottery = lotteryFromSplash(shadowOf(home).nextStartedActivity)
        passUntil { lottery.text(R.id.residue_times) == "3" }

        // The first of the stand-in's draws: 100 gold, in the gold popup.
        lottery.draw()
        passUntil { lottery.text(R.id.goldTv)?.contains("100") == true }
        assertEquals("恭喜获得100金币", lottery.text(R.id.goldTv))
        assertEquals("2", lottery.text(R.id.residue_times))
        lottery.view(R.id.doubleBtnIv)!!.performClick()

        // The second: 0.30 yuan, withdrawn from the random-withdraw popup.
        lottery.draw()
        passUntil { lottery.text(R.id.tvRandomMoney) == "0.30元" }
        lottery.view(R.id.btnRandomWithdraw)!!.performClick()
        passUntil { lottery.text(R.id.moneyTv) == "+0.3" }
        lottery.view(R.id.btnClose)!!.performClick()

        // The third: a lucky gift, whose animation plays the video that gives its gold.
        lottery.draw()
        passUntil { lottery.text(R.id.goldTv)?.contains("300") == true }
        assertEquals(View.GONE, lottery.view(R.id.lottery_animation_lay)!!.visibility)
        assertEquals("0", lottery.text(R.id.residue_times))
        // The gold won is added to the user's gold the home shows: the start gold (1280) and the
        // day's subsidy (50) that the charge home claims.
        home.showsGold(1330 + 100 + 300)
        // Closed: an open home would go on taking the app's events in the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun aCashPrizeWithNoAccountBoundAsksToBindFirst() {
        SpHelper.put("user_id", "u-lottery-unbound")
        SpHelper.put("KEY_AUTO_LOTTERY", false)
        backend("lottery/draw", "u-lottery-unbound")
        val lottery = lotteryFromSplash(Intent(RuntimeEnvironment.getApplication(), InnerSplashActivityNew::class.java)
            .putExtra(InnerSplashActivityNew.EXTRA_TYPE, 4))
        passUntil { lottery.text(R.id.residue_times) == "2" }
        lottery.draw()
        passUntil { lottery.text(R.id.tvRandomMoney) == "0.30元" }
        lottery.view(R.id.btnRandomWithdraw)!!.performClick()
        passUntil { ShadowToast.getTextOfLatestToast() == "请先绑定支付宝" }
        assertEquals(null, lottery.text(R.id.moneyTv))
    }

    @Test
    fun withNoDrawsLeftTheStartButtonPlaysAVideoForOneMore() {
        SpHelper.put("user_id", "u-lottery-video")
        SpHelper.put("KEY_AUTO_LOTTERY", false)
        repeat(3) { backend("lottery/draw", "u-lottery-video") }
        // The task row "index_guideLottery" opens the lottery through the in-app splash, type 2.
        val lottery = lotteryFromSplash(Intent(RuntimeEnvironment.getApplication(), InnerSplashActivityNew::class.java)
            .putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2))
        passUntil { lottery.text(R.id.residue_times) == "0" }
        assertEquals("限时+2", lottery.text(R.id.add_times_tv))

        lottery.draw()
        passUntil { lottery.text(R.id.residue_times) == "1" }
        assertEquals(View.GONE, lottery.view(R.id.add_times_tv)!!.visibility)
        assertEquals(1, backend("lottery/info", "u-lottery-video").getAsJsonObject("data").get("lingqu_ad_num").asInt)
    }

    @Test
    fun autoLotteryChainsTheNextDrawWhenAResultCloses() {
        SpHelper.put("user_id", "u-lottery-auto")
        val lottery = lotteryFromSplash(Intent(RuntimeEnvironment.getApplication(), InnerSplashActivityNew::class.java)
            .putExtra(InnerSplashActivityNew.EXTRA_TYPE, 4))
        // Auto lottery is on by default: the first draw starts by itself.
        passUntil { lottery.text(R.id.goldTv)?.contains("100") == true }
        lottery.view(R.id.closeIv)!!.performClick()
        passUntil { lottery.text(R.id.tvRandomMoney) == "0.30元" }
        assertEquals("1", lottery.text(R.id.residue_times))
    }

    @Test
    fun withNoDrawsAndNoVideosLeftTheBackendsRuleAnswers() {
        SpHelper.put("user_id", "u-lottery-none")
        SpHelper.put("KEY_AUTO_LOTTERY", false)
        repeat(3) { backend("lottery/draw", "u-lottery-none") }
        repeat(2) { backend("lottery/adTimes", "u-lottery-none"); backend("lottery/draw", "u-lottery-none") }
        val lottery = lotteryFromSplash(Intent(RuntimeEnvironment.getApplication(), InnerSplashActivityNew::class.java)
            .putExtra(InnerSplashActivityNew.EXTRA_TYPE, 4))
        passUntil { lottery.text(R.id.residue_times) == "0" }
        lottery.draw()
        passUntil { ShadowToast.getTextOfLatestToast() == "今日抽奖次数已用完，明天再来" }
        assertEquals("0", lottery.text(R.id.residue_times))
    }

    @Test
    fun autoDrawTurnedOnBeforeTheInfoLoadsStartsOnceItHas() {
        SpHelper.put("user_id", "u-lottery-early")
        SpHelper.put("KEY_AUTO_LOTTERY", false)
        val splash = Robolectric.buildActivity(InnerSplashActivityNew::class.java, Intent(RuntimeEnvironment.getApplication(), InnerSplashActivityNew::class.java)
            .putExtra(InnerSplashActivityNew.EXTRA_TYPE, 4)).setup().get()
        passUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // A slow backend (held by the test): the lottery opens and auto draw is turned on before
        // its info has come.
        val lottery = synchronized(BackendServer::class.java) {
            next(splash)!!.also { it.view(R.id.select_ll)!!.performClick() }
        }
        // Once the info is in, the first draw starts by itself.
        passUntil { lottery.text(R.id.goldTv)?.contains("100") == true }
        // Left by its back button: a screen left open would take the next test's videos.
        lottery.view(R.id.back_iv)!!.performClick()
    }
}
