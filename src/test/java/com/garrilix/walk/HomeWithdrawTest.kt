package com.garrilix.walk

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HomeRandomTxHelper
import com.garrilix.walk.plays.next
import com.garrilix.walk.plays.passUntil
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.AdConfig
import unnamed.AppConfigBean
import unnamed.SpHelper
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The app's process-wide state that outlives a test (the tap guard, whose clock starts anew with each
 * test; the config), put back as a fresh start has it.
 */
internal fun forgetAppState() {
    (ClickUtils::class.java.getDeclaredField("lastClickTimes").apply { isAccessible = true }.get(ClickUtils) as MutableMap<*, *>).clear()
    AdConfig.appConfig = AppConfigBean()
}

/** J11: withdrawing from the home, against the backend stand-in's wallet. */
@RunWith(RobolectricTestRunner::class)
class HomeWithdrawTest {
    companion object {
        /** Serving before the App is created, so that its own config request is answered. */
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()
    }

    @Before
    fun setUp() {
        // Process-wide singletons: each test starts without them.
        listOf(HomeRandomTxHelper, BestInterFullRewardAdPresenter).forEach { holder ->
            generateSequence<Class<*>>(holder.javaClass) { it.superclass }.first { it.simpleName == "SingletonHolder" }
                .getDeclaredField("instance").apply { isAccessible = true }.set(holder, null)
        }
        forgetAppState()
    }

    /** The homes a test opened, closed after it: open ones would go on taking the app's events. */
    private val screens = mutableListOf<ActivityController<HomeActivity>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        forgetAppState()
    }

    private fun home(uid: String): Activity {
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        SpHelper.put("user_id", uid)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { screens += it }.get().also { waitUntil { AdConfig.appConfig.isStoreKpSwitch() } }
    }

    /** The view of the topmost popup (or screen) that has the id; the main looper has run first. */
    private fun Activity.view(id: Int): View? {
        waitUntil { true }
        val layers = window.decorView as ViewGroup
        return (layers.childCount - 1 downTo 0).firstNotNullOfOrNull { layers.getChildAt(it).findViewById(id) }
    }

    private fun Activity.text(id: Int) = (view(id) as TextView).text.toString()

    private fun wallet(uid: String): JsonObject {
        val http = URL("http://127.0.0.1:${BackendServer.PORT}/user/wallet").openConnection() as HttpURLConnection
        http.setRequestProperty("uid", uid)
        return Gson().fromJson(http.inputStream.reader().readText(), JsonObject::class.java).getAsJsonObject("data")
    }

    private fun passTime() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun randomWithdrawBindsFirstThenPaysFromTheBalance() {
        val home = home("u-random")
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        val task = Gson().fromJson("""{"type":"random_tx","money":"0.30","withdraw_id":9,"bind_zfb":false,
            "is_verify_phone":true,"is_verify_captcha":true,"captcha_id":"cap-1","verify_mode":"MODE_CAPTCHA"}""",
            MainHeaderTaskBean::class.java)
        val results = mutableListOf<Int>()
        HomeRandomTxHelper.getInstance().showRandomTxDialog(home as HomeActivity, null, task) { results += it }
        assertEquals("0.30元", home.text(R.id.tvRandomMoney))
        home.view(R.id.btnRandomWithdraw)!!.performClick()
        assertEquals("0.30元", home.text(R.id.tvAccountMoney))
        home.view(R.id.btnAccountConfirm)!!.performClick()

        // After the interstitial, the unbound account is sent to bind Alipay before anything is paid.
        waitUntil { home.view(R.id.btnBind) != null }
        assertEquals("支付宝打款失败", home.text(R.id.tvTitle))
        assertEquals("1.00", wallet("u-random").get("balance").asString)
        home.view(R.id.btnBind)!!.performClick()

        // Bound, phone checked, amount drawn, captcha passed, paid: the success popup shows it.
        waitUntil { home.view(R.id.tvTip) != null }
        val paid = BigDecimal(home.text(R.id.moneyTv).removePrefix("+"))
        assertEquals(listOf(2), results)
        val after = wallet("u-random")
        assertTrue(after.get("bind_zfb").asBoolean && after.get("verify_phone").asBoolean)
        assertEquals(BigDecimal("1.00") - paid, BigDecimal(after.get("balance").asString))

        // The RTA withdraw (1.00) is now beyond the balance: refused, and nothing is taken.
        home.view(R.id.btnConfirm)!!.performClick()
        AdConfig.appConfig.setIs_show_zfb_sign_in(false)
        TargetWithdrawDialog.show(home, {}, {})
        home.view(R.id.iv_confirm)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付宝打款失败，请重试" }
        assertEquals(after.get("balance").asString, wallet("u-random").get("balance").asString)
    }

    /** The random withdraw that the header's pay slot opens, from the account step to its success popup. */
    private fun paySlotWithdraw(home: Activity) {
        home.view(R.id.task_lay_right_bottom)!!.performClick()
        assertEquals("0.30元", home.text(R.id.tvRandomMoney))
        home.view(R.id.btnRandomWithdraw)!!.performClick()
        home.view(R.id.btnAccountConfirm)!!.performClick()
    }

    @Test
    fun paySlotOpensTheRandomWithdrawAndABoundUserIsNotAskedToBindAgain() {
        val home = home("u-slot") as HomeActivity
        waitUntil { home.view(R.id.task_lay_right_bottom) != null }
        paySlotWithdraw(home)
        waitUntil { home.view(R.id.btnBind) != null }
        home.view(R.id.btnBind)!!.performClick()
        waitUntil { home.view(R.id.tvTip) != null }
        home.view(R.id.btnConfirm)!!.performClick()

        // The page again, as the backend has the user now: bound, so the withdraw goes straight on.
        home.openTab("铃声")
        home.openTab("充电赚")
        waitUntil { home.view(R.id.task_lay_right_bottom) != null }
        passTime()
        paySlotWithdraw(home)
        waitUntil { home.view(R.id.tvTip) != null }
        assertEquals(null, home.view(R.id.btnBind))
    }

    /** A tap on the shown home's 提现, its splash played out, and the withdraw choice confirmed (Alipay). */
    private fun withdrawAfterSplash(home: HomeActivity) {
        waitUntil { home.view(R.id.withdrawTv) != null }
        home.view(R.id.withdrawTv)!!.performClick()
        val splash = next(home)!!
        passUntil { splash.isFinishing }
        // The choice (the charge home's 百元 popup may show too).
        fun choice() = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(R.id.select_over_button) }
        waitUntil { choice() != null }
        choice()!!.performClick()
    }

    @Test
    fun withdrawOnEitherHomeEndsInTheChoiceThenPaysTheBalance() {
        val home = home("u-home-tx") as HomeActivity
        withdrawAfterSplash(home)
        waitUntil { home.view(R.id.moneyTv) != null }
        assertEquals("+1.00", home.text(R.id.moneyTv))
        assertEquals("0.00", wallet("u-home-tx").get("balance").asString)
        home.view(R.id.close_btn)!!.performClick()

        // The step home's 提现 goes to the same withdraw; nothing is left now, so it is refused.
        home.openTab("走路")
        withdrawAfterSplash(home)
        waitUntil { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertEquals("0.00", wallet("u-home-tx").get("balance").asString)
    }

    @Test
    fun rtaPopupBindsThenPlaysTheVideoThenWithdraws() {
        val home = home("u-rta")
        AdConfig.appConfig.setIs_show_zfb_sign_in(true)
        var paid: String? = null
        HomeRtaWithdrawDialog.show(home, true, { paid = it }, {})
        assertEquals("立即提现至支付宝", home.text(R.id.tvBtnText))
        home.view(R.id.btnWithdraw)!!.performClick()
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").count { it.msg == "cashpopup-ljlq-click" })
        waitUntil { wallet("u-rta").get("bind_zfb").asBoolean }
        // Bound: the popup shows the video notice, then the video, whose reward withdraws.
        waitUntil { !AdConfig.appConfig.isIs_show_zfb_sign_in }
        passTime()
        waitUntil { paid != null }
        assertEquals("1.00", paid)
        assertEquals("0.00", wallet("u-rta").get("balance").asString)
        assertEquals(null, home.view(R.id.btnWithdraw))
    }

    @Test
    fun targetPopupPaysOnceAndANewOneStartsAfresh() {
        val home = home("u-target")
        AdConfig.appConfig.setIs_show_zfb_sign_in(true)
        val paid = mutableListOf<String>()
        TargetWithdrawDialog.show(home, { paid += it }, {})
        home.view(R.id.iv_confirm)!!.performClick()
        waitUntil { paid.isNotEmpty() }
        assertEquals(listOf("1.00"), paid)
        assertEquals(null, home.view(R.id.iv_confirm))

        // A second popup waits for its own tap; its withdraw is refused (paid once already).
        TargetWithdrawDialog.show(home, { paid += it }, {})
        home.view(R.id.iv_confirm)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付宝打款失败，请重试" }
        assertEquals(1, paid.size)
        assertTrue(home.view(R.id.iv_confirm)!!.isShown)
    }

    @Test
    fun closingTheRandomPopupAsksBeforeGivingUp() {
        val home = home("u-giveup") as HomeActivity
        val task = Gson().fromJson("""{"type":"random_tx","money":"0.50"}""", MainHeaderTaskBean::class.java)
        val results = mutableListOf<Int>()
        HomeRandomTxHelper.getInstance().showRandomTxDialog(home, null, task) { results += it }
        home.view(R.id.btnRandomClose)!!.performClick()
        home.view(R.id.tvConfirm)!!.performClick()
        assertTrue(home.view(R.id.tvRandomMoney)!!.isShown)
        home.view(R.id.btnRandomClose)!!.performClick()
        home.view(R.id.tvCancel)!!.performClick()
        assertEquals(null, home.view(R.id.tvRandomMoney))
        assertEquals(listOf(1), results)
    }

    @Test
    fun aSecondRandomPopupReportsToItsOwnCallback() {
        val home = home("u-again") as HomeActivity
        val task = Gson().fromJson("""{"type":"random_tx","money":"0.50"}""", MainHeaderTaskBean::class.java)
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()
        for (results in listOf(first, second)) {
            HomeRandomTxHelper.getInstance().showRandomTxDialog(home, null, task) { results += it }
            home.view(R.id.btnRandomClose)!!.performClick()
            home.view(R.id.tvCancel)!!.performClick()
        }
        assertEquals(listOf(1) to listOf(1), first to second)
    }

    @Test
    fun aCaptchaWithoutItsIdEndsTheRandomWithdraw() {
        val home = home("u-no-captcha") as HomeActivity
        val task = Gson().fromJson("""{"type":"random_tx","money":"0.30","withdraw_id":9,"bind_zfb":true,
            "is_verify_captcha":true}""", MainHeaderTaskBean::class.java)
        val results = mutableListOf<Int>()
        HomeRandomTxHelper.getInstance().showRandomTxDialog(home, null, task) { results += it }
        home.view(R.id.btnRandomWithdraw)!!.performClick()
        home.view(R.id.btnAccountConfirm)!!.performClick()
        waitUntil { results.isNotEmpty() }
        assertEquals(listOf(1), results)
    }
}
