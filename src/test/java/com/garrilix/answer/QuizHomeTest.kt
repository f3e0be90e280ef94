/*
 * Drives HomeActivity's quiz tab under Robolectric against a local BackendServer. Each test sets
 * its own user_id, so lives spent in one test do not show up in another. openQuizTab builds the
 * home, selects the tab by its label and waits for the lives count. Tests then read and tap views
 * through view(), which searches the whole decor view and so also reaches views inside fragments.
 * Robolectric records a tap's launch without starting the screen, so the test reads the intent
 * back with nextStartedActivity and builds the screen itself.
 */
package com.garrilix.answer

import android.app.Activity
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.QdRequestHelper
import unnamed.SpHelper
import java.time.Duration

/** J17: the quiz tab of HomeActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuizHomeTest {
    @Before
    fun setUp() {
        BackendServer.start()
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        // The tap throttle's last tap outlives a test, while the clock starts again at each one.
        (ClickUtils::class.java.getDeclaredField("lastClickTimes").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Opens the quiz tab as a user of its own, once the home has loaded. */
    private fun openQuizTab(uid: String): HomeActivity {
        // Stored before the activity is built, so the home's first requests already go out as this
        // user.
        SpHelper.put("user_id", uid)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The quiz tab is picked below by its label; first() throws, failing the test, if no tab
        // carries it.
        val tabs = home.findViewById<TabLayout>(com.garrilix.walk.R.id.homeTabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "成语" }.select()
        // The null-safe reads cover the time before the tab's page has inflated tvLives; a
        // non-empty count marks its data as loaded.
        waitUntil { home.findViewById<TextView>(R.id.tvLives)?.text?.isNotEmpty() == true }
        return home
    }

    /**
     * With a nullable T, as in view<TextView?>, an absent view comes back as null instead of
     * failing at once.
     */
    private fun <T : View?> Activity.view(id: Int): T = window.decorView.findViewById<View>(id) as T

    /**
     * Advances the main looper's clock by ms and runs every task that falls due within that time.
     */
    private fun idle(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun homeShowsLivesAndChallengeAndStartOpensTheQuiz() {
        val home = openQuizTab("home-start")
        assertEquals("5", home.view<TextView>(R.id.tvLives).text)
        assertEquals("已满", home.view<TextView>(R.id.tvNextLiveTime).text)
        assertEquals("¥0.00", home.view<TextView>(R.id.tvWithdrawLimit).text)
        // With no level cleared, three levels remain before the 0.30 withdraw rule, which the
        // third level unlocks.
        assertEquals("再闯3关，即可提现0.30元", home.view<TextView>(R.id.tvNoticeInfo).text.toString())

        home.view<View>(R.id.btnStartUp).performClick()
        // Runs main-looper work due up to 1000 ms ahead, so a launch the tap posts with a delay is
        // recorded before it is read.
        idle(1000)
        // Takes the recorded intent off the queue; the next lines build the screen from it.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, started.component!!.className)
        val quiz = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, started).setup().get()
        assertTrue(quiz.supportFragmentManager.fragments.any { it is AnswerIdiomNewFragment })
        waitUntil { quiz.view<TextView>(R.id.idiomTv).text == "画蛇＿足" }
    }

    @Test
    fun withNoLivesStartOffersFreeEnergy() {
        SpHelper.put("user_id", "home-no-lives")
        var answered = 0
        // Five wrong answers to level 1 use up the five starting lives, one each as QuizPlayTest
        // shows, leaving 0.
        repeat(5) {
            ApiClient.getApi(this).answerSubmit("1", "加", object : QdRequestHelper.RequestCallback<AnswerResultBean?> {
                override fun onSuccess(data: AnswerResultBean?, status: Int, msg: String?) {
                    answered++
                }

                override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {}
            })
        }
        // All five replies must arrive before the home loads, so the count it reads already
        // reflects the last one.
        waitUntil { answered == 5 }
        val home = openQuizTab("home-no-lives")
        assertEquals("0", home.view<TextView>(R.id.tvLives).text)

        home.view<View>(R.id.btnStartUp).performClick()
        idle(1000)
        // With no lives the tap starts nothing, and the free-energy entry appears instead.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        val take = home.view<View>(R.id.energyTakeTv)
        assertTrue(take.isShown)
        take.performClick()
        // Taking the free energy gives back one life, so the count goes from 0 to 1.
        waitUntil { home.view<TextView>(R.id.tvLives).text == "1" }
    }

    @Test
    fun rankTabsShowEachRecordsOwnScore() {
        val home = openQuizTab("home-rank")
        home.view<View>(R.id.tvRank).performClick()
        waitUntil { home.view<TextView?>(R.id.countText)?.text == "我" }
        // This user has cleared no level, so its own score is level 0, while the second-place
        // record keeps its own 128.
        assertEquals("第0关", home.view<TextView>(R.id.scoreText).text.toString())
        assertEquals("第9名", home.view<TextView>(R.id.rankText).text.toString())
        assertEquals("第128关", home.view<View>(R.id.rankTwoView).findViewById<TextView>(R.id.firstThreePassTv).text.toString())

        // Switches the ranking to money earned, so each record shows its earnings instead of its
        // level.
        home.view<View>(R.id.subtitleText).performClick()
        waitUntil { home.view<TextView>(R.id.scoreText).text.toString() == "已获0.00元" }
        assertEquals("已获41.20元", home.view<View>(R.id.rankTwoView).findViewById<TextView>(R.id.firstThreePassTv).text.toString())
    }
}
