/*
 * Plays the quiz page in AnswerIdiomNewFragment under Robolectric against a local BackendServer,
 * checking what a right and a wrong answer do to level, balance and lives. Each test builds
 * HomeActivity only as a host. BaseReplaceFragmentActivity.start records the quiz intent on it,
 * and the test builds the quiz from that intent. Answers are given by tapping the option view
 * whose text is the wanted character. The result overlay is judged by isShown on the parent of
 * dialogLay, which is false while that view or any ancestor is hidden.
 */
package com.garrilix.answer

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.waitUntil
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

/** J18: the quiz page as the quiz home's start button opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuizPlayTest {
    @Before
    fun setUp() {
        BackendServer.start()
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        // The tap throttle's last tap outlives a test, while the clock starts again at each one.
        (ClickUtils::class.java.getDeclaredField("lastClickTimes").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun rightAnswerAdvancesAndPaysWrongOneCostsALife() {
        // Set before the host is built, so the quiz's requests go out as this user, whose level
        // and lives start fresh.
        SpHelper.put("user_id", "play")
        val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Records the quiz's intent on the host without starting it; the next statement builds the
        // screen from that intent.
        BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), host)
        val quiz = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        fun text(id: Int) = quiz.findViewById<TextView>(id).text.toString()
        // first() throws, failing the test, if none of the four options shows the character.
        fun option(char: String) = listOf(R.id.option0Tv, R.id.option1Tv, R.id.option2Tv, R.id.option3Tv)
            .map { quiz.findViewById<TextView>(it) }.first { it.text == char }
        val overlay = quiz.findViewById<View>(R.id.dialogLay).parent as View
        waitUntil { text(R.id.idiomTv) == "画蛇＿足" }
        assertEquals("第1关", text(R.id.answerLevelTv))

        option("添").performClick()
        waitUntil { overlay.isShown }
        // The overlay still reports the level just cleared before moving on.
        assertEquals("第1关", text(R.id.levelTv))
        // 600 ms of looper time puts the next tap past the window in which the tap throttle drops
        // a tap that follows the answer's.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        quiz.findViewById<View>(R.id.toNextIv).performClick()
        waitUntil { text(R.id.idiomTv) == "＿株待兔" }
        assertEquals("第2关", text(R.id.answerLevelTv))
        // One cleared level pays 0.05, so the balance goes from 0.00 to 0.05.
        assertEquals("余额 0.05元", text(R.id.answerMoneyTv))
        assertTrue(!overlay.isShown)

        option("收").performClick()
        // A wrong answer on level 2 costs one life, taking 5 to 4, and the question stays instead
        // of advancing.
        waitUntil { text(R.id.answerLivesTv) == "体力 4" }
        assertTrue(overlay.isShown)
        assertEquals("4", text(R.id.lifeSumTv))
        assertEquals("＿株待兔", text(R.id.idiomTv))
    }

    @Test
    fun aRightAnswerAfterAWrongOneShowsItsExplanationAndFullLives() {
        SpHelper.put("user_id", "play-again")
        val hostController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), hostController.get())
        val quizController = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(hostController.get()).nextStartedActivity).setup()
        val quiz = quizController.get()
        fun text(id: Int) = quiz.findViewById<TextView>(id).text.toString()
        fun option(char: String) = listOf(R.id.option0Tv, R.id.option1Tv, R.id.option2Tv, R.id.option3Tv)
            .map { quiz.findViewById<TextView>(it) }.first { it.text == char }
        val overlay = quiz.findViewById<View>(R.id.dialogLay).parent as View
        // Its visibility tells a right answer's result from a wrong one's.
        val explain = quiz.findViewById<View>(R.id.toExplainIv)
        waitUntil { text(R.id.idiomTv) == "画蛇＿足" }

        // A wrong answer costs a life, whose return is counted down, and hides the explanation.
        option("加").performClick()
        waitUntil { overlay.isShown }
        assertEquals(View.GONE, explain.visibility)
        // The life just lost starts a five-minute countdown toward its return.
        assertEquals("05:00", text(R.id.lifeTimeTv))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        quiz.findViewById<View>(R.id.toNextIv).performClick()
        // A wrong answer does not advance, so the same level-1 question is back and 添 still
        // answers it below.
        waitUntil { !overlay.isShown }

        // The life is taken back (as the quiz home's free energy gives it), then the answer is right.
        var taken = false
        // Makes the same request as the home's free energy, so the lost life is back and lives
        // read 5 before the right answer.
        ApiClient.getApi(this).answerTakeLives(object : QdRequestHelper.RequestCallback<TakeLivesBean.Result?> {
            override fun onSuccess(data: TakeLivesBean.Result?, status: Int, msg: String?) {
                taken = true
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {}
        })
        waitUntil { taken }
        option("添").performClick()
        waitUntil { overlay.isShown }
        assertEquals(View.VISIBLE, explain.visibility)
        assertEquals("5", text(R.id.lifeSumTv))
        // 2500 ms of looper time lets the countdown label refresh to its full state now that no
        // life is missing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals("已满", text(R.id.lifeTimeTv))
        // Closes the quiz and then its host, so neither stays open after the test.
        quizController.pause().stop().destroy()
        hostController.pause().stop().destroy()
    }
}
