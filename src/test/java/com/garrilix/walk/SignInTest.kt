/*
 * Robolectric tests of the sign-in gate. A HomeActivity whose sign-in flag is unset starts
 * WeChatSignInActivity, which shows config values and a protocol link; once the flag is stored,
 * the home starts nothing. The login test drives WeChatSignInActivity by checking the agreement
 * box and posting the BindWXEvent that a WeChat reply would bring. It then checks the stored flag
 * and user id.
 */
package com.garrilix.walk

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import backend.BackendServer
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.WeChatSignInActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AdConfig
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        /** Serving before the App is created, so that its own config request is answered. */
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()
    }

    @Test
    fun launcherOpensSignInUntilLoggedIn() {
        // Robolectric gives each test fresh preferences, so the flag is unset here and the home
        // sends the user to sign in.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(WeChatSignInActivity::class.java.name, started.component!!.className)
        // The sign-in shows the config's skip and new-user money; its protocol link opens the config's page.
        waitUntil { AdConfig.appConfig.isStoreKpSwitch() }
        // Built from the intent the home started, so it sees the same extras.
        val signIn = Robolectric.buildActivity(WeChatSignInActivity::class.java, started).setup().get()
        assertEquals(View.VISIBLE, signIn.findViewById<View>(R.id.tvFinish).visibility)
        assertEquals("0.30元", signIn.findViewById<TextView>(R.id.textView5).text.toString())
        val protocol = signIn.findViewById<TextView>(R.id.tv_protocol_name)
        (protocol.text as android.text.Spanned).getSpans(0, protocol.text.length, android.text.style.ClickableSpan::class.java)[0].onClick(protocol)
        // Tapping the first ClickableSpan in the protocol text starts a page, and the test checks
        // that page's Url extra.
        assertEquals("http://127.0.0.1:18089/page/protocol", shadowOf(signIn).nextStartedActivity.getStringExtra("Url"))

        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Null: with the flag true, the home starts no other activity.
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    fun loginWaitsForAgreementThenSignsInThroughBackend() {
        val activity = Robolectric.buildActivity(WeChatSignInActivity::class.java).setup().get()
        val login = activity.findViewById<View>(R.id.llWechat)
        // With the box unchecked, the tap only shows a toast.
        login.performClick()
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())

        activity.findViewById<CheckBox>(R.id.cb_agree_protocol).isChecked = true
        login.performClick()
        // WeChat is not installed here; its answer is the event WXEntryActivity posts.
        EventBus.getDefault().post(BindWXEvent("other", "code-1"))
        // An answer for another position is ignored, and the activity stays open.
        assertFalse(activity.isFinishing)
        EventBus.getDefault().post(BindWXEvent(LimitSqhbEvent.WECHAT_POSITION.toString(), "code-1"))
        waitUntil { activity.isFinishing }
        assertTrue(SpHelper.getBoolean("IS_SPLASH_WECHAT_SIGN_IN", false))
        assertTrue(SpHelper.getString("user_id", "").startsWith("u"))
    }
}
