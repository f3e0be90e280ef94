package com.garrilix.walk.plays

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.SpHelper
import java.time.Duration

/** J14: the red-envelope rain, opened from the home's task list, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the home list lays out down to its last task rows.
@Config(qualifiers = "w360dp-h2400dp")
class RedRainTest {
    @Before
    fun setUp() {
        BackendServer.start()
        resetAdsAndState()
    }

    @After
    fun tearDown() = resetAdsAndState()

    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The task row (a child of the home list) that shows this title. */
    private fun Activity.taskRow(title: String): View? {
        var view = findText(window.decorView, title) ?: return null
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    @Test
    fun homeRainTaskStartsARoundWhoseTappedPacketsGiveTheReward() {
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        SpHelper.put("user_id", "u-rain")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.taskRow("红包雨") != null }
        home.taskRow("红包雨")!!.findViewById<View>(R.id.shape_rl).performClick()
        val landing = next(home)!!

        // The rain's popup starts a round, which the backend hands out.
        pass(1000)
        landing.view(R.id.ivConfirm)!!.performClick()
        var rain: Activity? = null
        passUntil { rain = next(landing); rain != null }
        val screen = rain!!
        assertEquals("3", screen.text(R.id.red_ready_desc_iv))

        // After the count the packets fall and the time shows (not the result).
        passUntil { screen.view(R.id.left_time_tv)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.view(R.id.result_num_tv)!!.visibility)
        val sky = screen.view(R.id.red_falling_view) as ViewGroup
        var tapped = 0
        repeat(3) {
            passUntil { sky.childCount > 0 }
            (sky.childCount - 1 downTo 0).forEach { sky.getChildAt(it).performClick(); tapped++ }
            pass(1500)
        }

        // The round ends: the count goes to the backend and its gold (10 a packet) shows.
        passUntil { screen.text(R.id.tvRedPacketResult) != null }
        assertEquals("${tapped * 10}", screen.text(R.id.tvRedPacketResult))
        assertEquals("抢到${tapped}个红包", screen.text(R.id.result_num_tv))
        assertTrue(tapped > 0)
        screen.view(R.id.tvConfirm)!!.performClick()
        assertTrue(screen.isFinishing)
        // The rain's gold is added to the user's gold the home shows (start gold and subsidy, 1330).
        home.showsGold(1330 + tapped * 10)
    }
}
