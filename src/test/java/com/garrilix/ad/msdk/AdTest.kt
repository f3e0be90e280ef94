/*
 * Robolectric tests of the ad flows against a local backend, each starting from fresh ad
 * presenters and a loaded app config. They drive real activities, find views by their text, click
 * them and wait on the result. The outcomes are checked through counts of log lines under the
 * Analytics tag, EventBus events and listener calls. Clearing the network through the shadowed
 * ConnectivityManager sends requests down their failure paths.
 */
package com.garrilix.ad.msdk

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InnerSplashPresenter
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivityNew
import com.garrilix.walk.home.activity.WeChatSignInActivity
import com.garrilix.walk.plays.fragment.NineLotteryFragment
import com.garrilix.walk.plays.passUntil
import com.garrilix.walk.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import unnamed.AdConfig
import unnamed.AdIdProvider
import unnamed.AdRequest
import unnamed.HomeContract
import unnamed.RewardAdListener
import unnamed.SpHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdTest {
    companion object {
        /** Serving before the first test's App asks for its config. */
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()
    }

    @Before
    fun setUp() {
        // This also runs per test, so the server is up before the app config is awaited below.
        BackendServer.start()
        // The presenters are process-wide singletons: each test starts without them, past the
        // tap throttle, with the app config from the backend.
        listOf(InnerSplashPresenter, RewardXrhlSinglePresenter, BestInterFullRewardAdPresenter).forEach {
            // The field is declared on SingletonHolder itself, so it is looked up there rather
            // than on the presenter's class; isAccessible lets a private field be written.
            SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(it, null)
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // The store-splash switch reading true is the sign that the backend's config has reached
        // AdConfig.
        waitUntil { AdConfig.appConfig.isStoreKpSwitch() }
    }

    /**
     * Counts every line logged so far under the Analytics tag whose message starts with the
     * prefix.
     */
    private fun analytics(prefix: String) = ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith(prefix) }

    /**
     * Depth-first search for a TextView whose text equals the string; the first match in child
     * order wins, and null means none was found.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * With no active network info, the app sees no connection.
     */
    private fun networkOff() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    ).setActiveNetworkInfo(null)

    @Test
    fun splashShowsTheAdAndIsReleasedOnClose() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InnerSplashActivityNew::class.java)
            .putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2)
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(InnerSplashActivityNew::class.java, intent).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The ad label appearing in the content view marks that the ad has rendered.
        waitUntil { findText(content, "开屏广告") != null }
        val splash = InnerSplashPresenter.getInstance(activity).getSplashView()!!
        assertTrue(splash.isShown)
        // Served from the fallback slot that SplashRequestInfo names.
        assertEquals(1, analytics("ad_ecpm: 开屏|1|内部开屏|pangle|${AdIdProvider.getFallbackSlotId()}|"))

        // Clicking skip must finish the activity and hide the splash view.
        findText(content, "跳过")!!.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(View.GONE, splash.visibility)
    }

    @Test
    fun eachLotteryEntryFromTheHomeShowsTheSplashAdThenTheLottery() {
        // These are saved before HomeActivity is built, so it reads them during its setup.
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        SpHelper.put("user_id", "u-splashes")
        SpHelper.put("KEY_AUTO_LOTTERY", false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitUntil { home.get().findViewById<View>(R.id.charge_img) != null }
        // One presenter serves every splash: each one after the first shows the ad loaded after the last.
        repeat(4) {
            home.get().findViewById<View>(R.id.charge_img).performClick()
            // nextStartedActivity takes the intent the click started off the queue, so each pass
            // builds its own splash.
            val splash = Robolectric.buildActivity(InnerSplashActivityNew::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
            val content = splash.findViewById<ViewGroup>(android.R.id.content)
            passUntil { findText(content, "跳过") != null }
            findText(content, "跳过")!!.performClick()
            val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
            // single() fails unless the page hosts exactly one fragment, and that fragment must be
            // the lottery.
            assertTrue(page.get().supportFragmentManager.fragments.single() is NineLotteryFragment)
            // Each page is torn down before the next entry.
            page.pause().stop().destroy()
        }
        home.pause().stop().destroy()
    }

    @Test
    fun aSplashShownOverAScreenKeepsItsLayoutAndReportsAClick() {
        val activity = Robolectric.buildActivity(WeChatSignInActivity::class.java).setup().get()
        // Asked for before the ad has rendered: it shows over the screen once it does.
        InnerSplashPresenter.getInstance(activity).showSplash(activity, false)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        waitUntil { findText(content, "开屏广告") != null }
        // The screen's own login text is still found, so the splash was added over the content
        // rather than replacing it.
        assertTrue(findText(content, "微信一键登录") != null)
        (findText(content, "开屏广告")!!.parent as View).performClick()
        assertEquals(1, analytics("ad_ecpm: 开屏|2|内部开屏|pangle|"))
    }

    @Test
    fun aSplashLeftWhileItsAdShowsLeavesAnAdForTheNext() {
        fun splash() = Robolectric.buildActivity(InnerSplashActivityNew::class.java,
            Intent(RuntimeEnvironment.getApplication(), InnerSplashActivityNew::class.java)
                .putExtra(InnerSplashActivityNew.EXTRA_TYPE, 0)).setup()
        fun ad(splash: Activity) = findText(splash.findViewById(android.R.id.content), "开屏广告")
        val first = splash()
        waitUntil { ad(first.get()) != null }
        findText(first.get().findViewById(android.R.id.content), "跳过")!!.performClick()
        waitUntil { first.get().isFinishing }
        // The next one shows the ad loaded after the first; the user leaves it while it shows.
        val second = splash()
        waitUntil { ad(second.get()) != null }
        // Back is pressed while the ad is still showing.
        second.get().onBackPressedDispatcher.onBackPressed()
        waitUntil { second.get().isFinishing }
        val third = splash()
        waitUntil { ad(third.get()) != null }
        // Each splash reports its own show.
        assertEquals(3, analytics("ad_ecpm: 开屏|1|内部开屏|pangle|"))
        // All three are torn down only after the count.
        listOf(first, second, third).forEach { it.pause().stop().destroy() }
    }

    @Test
    fun rewardVideoReportsItsReward() {
        // The sign-in screen preloads the reward video that the new-user gift plays.
        val activity = Robolectric.buildActivity(WeChatSignInActivity::class.java).setup().get()
        var rewards = 0
        // The callback counts rewards; exactly one must arrive.
        RewardXrhlSinglePresenter.getInstance(activity).showRewardVideo(activity, LimitSqhbEvent.NEW_USER,
            object : RewardXrhlSinglePresenter.RewardCallback {
                override fun success() {
                    rewards++
                }
            })
        waitUntil { rewards == 1 }
        assertEquals(1, analytics("ad_ecpm: 激励视频|3|新人好礼|"))
    }

    class Continued {
        val events = mutableListOf<TaskContinueEvent>()

        @Subscribe
        fun onContinue(event: TaskContinueEvent) {
            events += event
        }
    }

    @Test
    fun rewardRequestContinuesItsTaskOrReachesTheFailurePath() {
        val activity = Robolectric.buildActivity(WeChatSignInActivity::class.java).setup().get()
        val continued = Continued()
        EventBus.getDefault().register(continued)
        val adEvents = mutableListOf<String>()
        val errors = mutableListOf<Int>()
        fun show(code: Int) {
            // The 5000 given here comes back as the event's type and as the first field of the
            // error report; the code set below comes back as the code.
            val request = AdRequest(activity, 5000)
            request.setParams(code, "", "")
            request.setListener(object : HomeContract {
                override fun onAdEvent(whichAd: String) {
                    adEvents += whichAd
                }
            })
            BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, request.build(),
                object : RewardAdListener(request) {
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        errors += errorCode
                    }
                })
        }
        show(1076)
        waitUntil { continued.events.isNotEmpty() }
        // With the network up, the request ends in a continue event for its own type and code.
        assertEquals(5000 to 1076, continued.events[0].type to continued.events[0].code)

        // Network off from here on: the second request must take the failure path.
        networkOff()
        show(1082)
        waitUntil { errors.isNotEmpty() }
        // Unregistered before the checks, so the subscriber does not outlive the test on the
        // process-wide bus.
        EventBus.getDefault().unregister(continued)
        // No second continue event; the failure reaches the listener as "RewardVideoErrorFull" and
        // is reported with its type and code.
        assertEquals(1, continued.events.size)
        assertEquals(listOf("RewardVideoErrorFull"), adEvents)
        assertEquals(1, analytics("ad_error: 5000|1082||network unavailable"))
    }

    @Test
    fun rewardPreloadGivesUpAfterThreeFailedRequests() {
        // The network is off before the activity exists, so the preload fails from its first try.
        networkOff()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only getInstance is called; the counts below show that it starts loading on its own.
        RewardXrhlSinglePresenter.getInstance(activity)
        waitUntil { analytics("count_reward_video_load_fail") == 1 }
        // Three load attempts, then one fail count, and no further tries.
        assertEquals(3, analytics("count_reward_video_load: "))
    }
}
