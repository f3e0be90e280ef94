/*
 * Exercises the quiz wallet and its withdraw flows under Robolectric against a local
 * BackendServer. Each test first puts the server into a known state as the user. clearLevels
 * answers the first levels right to build a balance, and bindAlipay binds an account, both through
 * ApiClient, waiting on their callbacks. clearLevels stores the user_id that every later request
 * carries, so it must run first. openWallet then goes through the quiz home to the wallet screen
 * and waits for its rule rows. tearDown closes every controller that was built through kept() and
 * recorded in opened.
 */
package com.garrilix.answer

import android.Manifest
import android.app.Activity
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.WalletRoutes
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.network.ApiClient
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.forgetAppState
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.openTab
import com.garrilix.walk.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.QdRequestHelper
import unnamed.SpHelper

/** J19: the quiz wallet, opened from the quiz home, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @Before
    fun setUp() {
        BackendServer.start()
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        forgetAppState()
    }

    /**
     * Controllers built through kept(), in build order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The screens a test opened are closed after it: left open, they would still take the app's events. */
    @After
    fun tearDown() = opened.forEach { it.pause().stop().destroy() }

    /**
     * Returns the same controller after recording it, so it can sit inside a build chain.
     */
    private fun <T : Activity> ActivityController<T>.kept() = also { opened += it }

    /** As the user: clears the first levels with right answers (the quiz pays 0.05 a level, 0.30 at the third). */
    private fun clearLevels(uid: String, levels: Int) {
        SpHelper.put("user_id", uid)
        var answered = 0
        // Levels are answered one at a time in order, each waiting for its reply, and the level
        // number sent is the index plus one. From the wallet's figures, two levels give 0.05 +
        // 0.05 = 0.10, three add 0.05 + 0.30 for 0.45, and five give 0.55.
        listOf("添", "守", "牢", "琴", "底").take(levels).forEachIndexed { i, answer ->
            ApiClient.getApi(this).answerSubmit("${i + 1}", answer, object : QdRequestHelper.RequestCallback<AnswerResultBean?> {
                override fun onSuccess(data: AnswerResultBean?, status: Int, msg: String?) {
                    answered++
                }

                override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {}
            })
            waitUntil { answered == i + 1 }
        }
    }

    /** As the user: binds Alipay the way WithdrawHelper does (Alipay's stand-in grants it). */
    private fun bindAlipay() {
        var bound = false
        ApiClient.getApi(this).alipayAuth(object : QdRequestHelper.RequestCallback<AlipayAuthBean.Result?> {
            override fun onSuccess(data: AlipayAuthBean.Result?, status: Int, msg: String?) {
                // The bind request takes the auth string from the first reply; if it is missing,
                // the !! throws inside the callback and bound stays false.
                ApiClient.getApi(this).bindAlipay(data!!.auth_str!!, object : QdRequestHelper.RequestCallback<Any?> {
                    override fun onSuccess(data: Any?, status: Int, msg: String?) {
                        bound = true
                    }

                    override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {}
                })
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {}
        })
        waitUntil { bound }
    }

    /** Opens the wallet from the quiz home's wallet entry, once its rules have loaded. */
    private fun openWallet(): Activity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).kept().setup().get()
        home.openTab("成语")
        waitUntil { home.findViewById<TextView>(R.id.tvLives)?.text?.isNotEmpty() == true }
        // The wallet entry records the wallet's intent on the home, and the next lines build the
        // wallet from it.
        home.findViewById<View>(R.id.toTxIv).performClick()
        val started = shadowOf(home).nextStartedActivity
        val wallet = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, started).kept().setup().visible().get()
        // A laid-out row means the rules have arrived and been bound.
        waitUntil { wallet.findViewById<RecyclerView>(R.id.rvWithdraw).childCount > 0 }
        return wallet
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The status button of the wallet's rule row of this amount. */
    private fun Activity.ruleButton(money: String): TextView {
        val rows = findViewById<RecyclerView>(R.id.rvWithdraw)
        // Matches rules by amount plus the 元 suffix; an amount not in the data gives -1, and the
        // !! below then fails the test.
        val position = (rows.adapter as WithdrawTaskAdapter).data.indexOfFirst { "${it.money}元" == money }
        rows.scrollToPosition(position)
        // Lets the scroll's layout run, so the row's view holder exists.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.stv_status_btn)
    }

    @Test
    fun walletShowsBalanceAndRulesAndWithdrawsAfterTheRightSmsCode() {
        val uid = "wallet-sms"
        clearLevels(uid, 3)
        bindAlipay()
        val wallet = openWallet()
        // Three cleared levels: 0.05 + 0.05 + 0.35 = 0.45.
        assertEquals("0.45", wallet.text(R.id.tvMoney))
        assertEquals("闯关提现", wallet.text(R.id.tvLevelTitle))
        // After three levels the 0.30 rule is ready, while the 1.00 rule still asks for more
        // answering; after five levels, in moreThanTheBalanceIsRefused, it shows as ready.
        assertEquals("立即提现", wallet.ruleButton("0.30元").text)
        assertEquals("去答题", wallet.ruleButton("1.00元").text)

        // No SIM for YiDun's one-tap check: the rule's phone check goes to SMS verification.
        shadowOf(wallet.application).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        shadowOf(wallet.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        wallet.ruleButton("0.30元").performClick()
        var authIntent: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the wait keeps it as it reads it.
        waitUntil { shadowOf(wallet).nextStartedActivity?.also { authIntent = it } != null }
        val auth = Robolectric.buildActivity(MessageAuthActivity::class.java, authIntent).kept().setup().get()
        auth.findViewById<EditText>(R.id.authPhoneEt).setText("13800138000")
        auth.findViewById<View>(R.id.authGetCodeTv).performClick()
        // Reads back from WalletRoutes the code the server issued for this user.
        waitUntil { WalletRoutes.smsCode(uid) != null }
        val code = WalletRoutes.smsCode(uid)

        // Enters a code that must differ from the issued one: 000001 if the issued code is 000000,
        // otherwise 000000.
        auth.findViewById<EditText>(R.id.authCodeEt).setText(if (code == "000000") "000001" else "000000")
        auth.findViewById<View>(R.id.authConfirmTv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code leaves the check screen open for another try.
        assertFalse(auth.isFinishing)

        auth.findViewById<EditText>(R.id.authCodeEt).setText(code)
        auth.findViewById<View>(R.id.authConfirmTv).performClick()
        // The right code closes the check screen and the withdraw goes through: 0.45 - 0.30 =
        // 0.15.
        waitUntil { auth.isFinishing && wallet.text(R.id.tvMoney) == "0.15" }
        // The withdrawn amount, as shown in the wallet's window.
        assertEquals("0.30", wallet.window.decorView.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals("已提现", wallet.ruleButton("0.30元").text)
    }

    @Test
    fun aFirstWithdrawBindsAlipayAndGoesOnToIt() {
        clearLevels("wallet-first", 2)
        val wallet = openWallet()
        // Two cleared levels: 0.05 + 0.05 = 0.10.
        assertEquals("0.10", wallet.text(R.id.tvMoney))
        // Neither account is bound: a small amount binds Alipay (its stand-in grants it), then withdraws there.
        wallet.ruleButton("0.10元").performClick()
        // The whole 0.10 is withdrawn, leaving 0.00.
        waitUntil { wallet.text(R.id.tvMoney) == "0.00" }
        assertEquals("已提现", wallet.ruleButton("0.10元").text)
    }

    @Test
    fun anSmsCheckFinishedForAnotherScreenDoesNotWithdrawHere() {
        val uid = "wallet-other-sms"
        clearLevels(uid, 3)
        bindAlipay()
        val wallet = openWallet()
        shadowOf(wallet.application).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        shadowOf(wallet.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        // The tap leaves the wallet waiting on a phone check; the wait takes the check screen's
        // intent off the queue, and that screen is never built.
        wallet.ruleButton("0.30元").performClick()
        waitUntil { shadowOf(wallet).nextStartedActivity != null }
        // The phone gets verified by SMS for another screen (position 1) while the wallet waits.
        var verified = false
        ApiClient.getApi(this).sendSmsCode("13800138000", object : QdRequestHelper.RequestCallback<Any?> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                // Checks with the code the server issued for this user, so the server holds the
                // phone as verified.
                ApiClient.getApi(this).checkSmsCode("13800138000", WalletRoutes.smsCode(uid)!!, object : QdRequestHelper.RequestCallback<Any?> {
                    override fun onSuccess(data: Any?, status: Int, msg: String?) {
                        verified = true
                    }

                    override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {}
                })
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {}
        })
        waitUntil { verified }
        // Posts a successful verification for position 1 instead of the wallet's own, on the
        // default EventBus.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.garrilix.common.bean.walk.UserVerityEvent("1", true))
        // About a second of real time, draining the looper at each step, gives any withdraw this
        // event might set off time to show.
        repeat(20) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Balance and rule are unchanged, so the event did not withdraw.
        assertEquals("0.45", wallet.text(R.id.tvMoney))
        assertEquals("立即提现", wallet.ruleButton("0.30元").text)
    }

    @Test
    fun moreThanTheBalanceIsRefused() {
        clearLevels("wallet-short", 5)
        val wallet = openWallet()
        // Five levels: 0.45 + 0.05 + 0.05 = 0.55, below the 1.00 rule.
        assertEquals("0.55", wallet.text(R.id.tvMoney))
        wallet.ruleButton("1.00元").performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("账户余额不足\n无法提现", ShadowToast.getTextOfLatestToast())
        // The refused rule stays ready.
        assertEquals("立即提现", wallet.ruleButton("1.00元").text)
    }

    @Test
    fun withdrawTaskSheetSubmitsABigWithdrawAfterItsCaptcha() {
        clearLevels("wallet-sheet", 5)
        bindAlipay()
        val home = Robolectric.buildActivity(HomeActivity::class.java).kept().setup().get()
        home.openTab("成语")
        waitUntil { home.findViewById<TextView>(R.id.tvLives)?.text?.isNotEmpty() == true }
        // The quiz is reached through the home's start button, so the sheet below opens from the
        // quiz page itself.
        home.findViewById<View>(R.id.btnStartUp).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        val quiz = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).kept().setup().visible().get()
        waitUntil { quiz.findViewById<TextView>(R.id.idiomTv)?.text?.isNotEmpty() == true }
        // Opens the withdraw task sheet, a dialog fragment held in the quiz page's child fragment
        // manager under the tag TxTaskDialog.
        quiz.findViewById<View>(R.id.answerTxTaskTv).performClick()
        val quizPage = quiz.supportFragmentManager.fragments.first { it is com.garrilix.answer.fragment.AnswerIdiomNewFragment }
        var sheet: View? = null
        // The sheet is looked up again on each try, since the fragment or its view may not exist
        // yet; rows show once its list is laid out.
        waitUntil {
            sheet = quizPage.childFragmentManager.findFragmentByTag("TxTaskDialog")?.view
            sheet?.findViewById<RecyclerView>(R.id.taskRecyclerView)?.childCount ?: 0 > 0
        }
        assertEquals("我的余额：0.55元", sheet!!.findViewById<TextView>(R.id.userGoldTv).text.toString())
        val rows = sheet!!.findViewById<RecyclerView>(R.id.taskRecyclerView)
        // Only laid-out rows are searched, and first() fails the test if the 0.50 row is not among
        // them.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.taskTargetTipsTv).text == "0.50元" }
        row.findViewById<View>(R.id.txTargetTv).performClick()

        // A big withdraw: its notice, then the captcha (the stand-in solves it), then the submit.
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.verify_btn) != null }
        // Tapping the notice's button goes on to the captcha, which the local server passes, and
        // then to the submit.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.verify_btn).performClick()
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.contentTv) != null }
        assertEquals("提款申请提交成功\n请稍后查看你的微信余额",
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.contentTv).text.toString())
        // The row now shows the transfer as under way.
        assertEquals("正在转账", row.findViewById<TextView>(R.id.txTargetTv).text.toString())

        // A tap outside the sheet closes it as its close button does: the quiz page reloads its balance.
        val sheetDialog = (quizPage.childFragmentManager.findFragmentByTag("TxTaskDialog") as androidx.fragment.app.DialogFragment).dialog!!
        // Given ACTION_OUTSIDE, Dialog.onTouchEvent cancels a dialog that closes on outside
        // touches, so this event acts as a tap outside the sheet.
        sheetDialog.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        // The reloaded balance: 0.55 - 0.50 = 0.05.
        waitUntil { quiz.findViewById<TextView>(R.id.answerMoneyTv).text == "余额 0.05元" }
    }

    @Test
    fun withdrawOpensTheOldWalletPageWhoseRulesWithdrawFromTheBalance() {
        clearLevels("wallet-old", 5)
        bindAlipay()
        val wallet = openWallet()
        // Taps less than 500 ms after the wallet's opening tap are dropped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        wallet.findViewById<View>(R.id.tvBtnWithdraw).performClick()
        // The old wallet page's intent is read from the application's record of started screens.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, started).kept().setup().visible().get()
        val rules = page.findViewById<RecyclerView>(R.id.walletRulesRv)
        // All five rules have loaded once the adapter counts them.
        waitUntil { rules.adapter?.itemCount == 5 }
        assertEquals("0.55", page.text(R.id.walletMoneyTv))
        /** The status button of the rule row of this amount (the rules come as the stand-in lists them). */
        fun button(money: String): TextView {
            // Positions follow the listing order, not amount order; the assertion below checks
            // that the row really has this amount.
            val position = listOf("0.10元", "0.30元", "1.00元", "0.50元", "5.00元").indexOf(money)
            rules.scrollToPosition(position)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val row = rules.findViewHolderForAdapterPosition(position)!!.itemView
            assertEquals(money, row.findViewById<TextView>(R.id.taskTargetTipsTv).text.toString())
            return row.findViewById(R.id.txTargetTv)
        }
        assertEquals("立即提现", button("0.10元").text)

        button("1.00元").performClick()
        // 1.00 is more than the 0.55 balance, so it is refused.
        waitUntil { ShadowToast.getTextOfLatestToast() == "账户余额不足" }
        button("0.10元").performClick()
        // 0.55 - 0.10 = 0.45 after the withdraw.
        waitUntil { page.text(R.id.walletMoneyTv) == "0.45" }
        assertEquals("已提现", button("0.10元").text)
    }
}
