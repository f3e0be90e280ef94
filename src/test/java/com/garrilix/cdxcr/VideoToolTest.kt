package com.garrilix.cdxcr

import android.Manifest
import com.garrilix.walk.openTab
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.garrilix.cdxcr.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.cdxcr.ui.dialog.VideoDownloadDialog
import com.garrilix.cdxcr.ui.dialog.VideoRingDialog
import com.garrilix.cdxcr.ui.fragment.ToolChargeVideoFragment
import com.garrilix.cdxcr.ui.fragment.ToolVideoDetailFragment
import com.garrilix.cdxcr.ui.fragment.ToolVideoListFragment
import com.garrilix.cdxcr.ui.fragment.ToolVideoTypeFragment
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.JLWebView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.waitUntil
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.CacheRepository
import unnamed.SpHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoToolTest {
    /** The media each MediaPlayer was given, in order; every video "plays" for a second. */
    private val played = mutableListOf<DataSource>()

    /**
     * Runs before each test, so every test sees a running backend and an empty played list.
     */
    @Before
    fun start() {
        BackendServer.start()
        // With this flag set, HomeActivity opens without the sign-in step, as the start command's
        // screen=home option also does.
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        // The provider is asked once for each source a shadow MediaPlayer is given, which is how
        // played fills. The 0 is the preparation delay in milliseconds.
        ShadowMediaPlayer.setMediaInfoProvider {
            played.add(it)
            ShadowMediaPlayer.MediaInfo(1000, 0)
        }
        // The tap throttle remembers taps of earlier tests, whose clock ran further.
        (ClickUtils::class.java.getDeclaredField("lastClickTimes").apply { isAccessible = true }.get(ClickUtils) as HashMap<*, *>).clear()
    }

    /**
     * Runs every main-looper task due within ms and moves the looper's clock on by that much.
     * Tests with posted or delayed work call this inside waitUntil.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun videoTab(): ToolVideoTypeFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.openTab("视频")
        // The tab's fragment is attached asynchronously, so the wait ends only once it has a view.
        // single() then fails if the home holds more than one.
        waitUntil { home.supportFragmentManager.fragments.any { it is ToolVideoTypeFragment && it.view != null } }
        return home.supportFragmentManager.fragments.filterIsInstance<ToolVideoTypeFragment>().single()
    }

    private fun page(host: Fragment, position: Int): Fragment {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, and by
        // default the item id is the position. So "f0" is the first page.
        waitUntil { host.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return host.childFragmentManager.findFragmentByTag("f$position")!!
    }

    private fun open(fragment: Fragment, from: Activity): BaseReplaceFragmentActivity {
        // start only records the intent on from. nextStartedActivity removes that intent, so each
        // intent can be built into a screen only once.
        BaseReplaceFragmentActivity.start(fragment, from)
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /**
     * Builds the screen that a tap on from has just started. With no pending intent, nothing is
     * left to build.
     */
    private fun started(from: Activity): BaseReplaceFragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /** The page on screen of a video list, once its video is loaded (the preview hidden). */
    private fun shownVideo(list: Fragment): ToolVideoDetailFragment {
        // Each check advances 300 ms, which lets the pager settle and the video prepare. A hidden
        // ivLogo marks a loaded video.
        waitUntil {
            advance(300)
            list.childFragmentManager.fragments.any { it is ToolVideoDetailFragment && it.isResumed && it.requireView().findViewById<View>(R.id.ivLogo).visibility == View.GONE }
        }
        // ViewPager2 keeps neighbouring pages below RESUMED, so the one resumed detail page is the
        // page on screen.
        return list.childFragmentManager.fragments.filterIsInstance<ToolVideoDetailFragment>().single { it.isResumed }
    }

    private fun title(page: Fragment) = page.requireView().findViewById<TextView>(R.id.scrollText).text.toString()

    /**
     * Depth-first, checking children in order. It returns the first match, which may be the root
     * view itself.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun hotTabPagesAndOpensTheTappedVideoInAPagerThatCarriesOnFromTheGrid() {
        // Page 0 of the tab's pager is the hot category.
        val hot = page(videoTab(), 0)
        val grid = hot.requireView().findViewById<RecyclerView>(R.id.rvVideo)
        val videos = grid.adapter as ToolVideoTypeListAdapter
        // The first page of the grid holds 20 videos.
        waitUntil { videos.data.size == 20 }
        assertEquals("星空充电", videos.data[0].nm)

        // The holder exists only once the grid has laid out that row.
        waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val screen = started(hot.requireActivity())
        val list = screen.supportFragmentManager.fragments.filterIsInstance<ToolVideoListFragment>().single()
        val pager = list.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // The pager opens at the tapped row, position 1, rather than at the first video.
        assertEquals(1, pager.currentItem)
        val second = shownVideo(list)
        assertEquals(videos.data[1].nm, title(second))
        // The tapped video must be the first source prepared, so no other video is loaded before
        // it.
        assertEquals(DataSource.toDataSource(videos.data[1].url), played.first())

        pager.currentItem = 2
        val third = shownVideo(list)
        assertEquals(videos.data[2].nm, title(third))
        assertTrue(played.contains(DataSource.toDataSource(videos.data[2].url)))

        // Near the end the pager asks for the grid's next page, of the same size: no gap, no repeat.
        pager.currentItem = 17
        // Moving to page 17 of 20 makes the pager fetch the next page, which gives 25 = 20 + 5.
        waitUntil { pager.adapter!!.itemCount == 25 }
        // Finishing the pager returns to the grid, which has not yet loaded that next page itself.
        screen.finish()

        hot.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitUntil { advance(100); videos.data.size == 25 }
        // The ids come out as h01 to h25 in order, so the grid's second page matches the pager's,
        // with no gaps or repeats.
        assertEquals((1..25).map { "h%02d".format(it) }, videos.data.map { it.id })
    }

    @Test
    fun pullToRefreshOnTheFirstVideoListsTheFirstPageAgain() {
        val hot = page(videoTab(), 0)
        val grid = hot.requireView().findViewById<RecyclerView>(R.id.rvVideo)
        val videos = grid.adapter as ToolVideoTypeListAdapter
        waitUntil { videos.data.size == 20 }
        waitUntil { grid.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is tapped, so the refresh starts from the first video.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val list = started(hot.requireActivity()).supportFragmentManager.fragments.filterIsInstance<ToolVideoListFragment>().single()
        val first = shownVideo(list)

        list.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // The wait ends once the old first page is gone, meaning the pager's pages were rebuilt
        // from the refreshed list.
        waitUntil { advance(100); list.childFragmentManager.fragments.none { it === first } }
        // After the refresh the pager holds just the first page of 20 videos.
        assertEquals(20, list.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertEquals(videos.data[0].nm, title(shownVideo(list)))
    }

    @Test
    fun favouriteTogglesThroughTheBackend() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The list fragment is opened directly, without a grid behind it.
        val screen = open(ToolVideoListFragment(), home)
        val video = shownVideo(screen.supportFragmentManager.fragments.filterIsInstance<ToolVideoListFragment>().single())
        val favourite = video.requireView().findViewById<View>(R.id.ivCover)
        assertFalse(favourite.isSelected)

        favourite.performClick()
        waitUntil { favourite.isSelected }
        // A second of clock passes between the two taps on the same view, so the throttle does not
        // take the second tap as a repeat.
        advance(1000)
        favourite.performClick()
        waitUntil { !favourite.isSelected }
    }

    @Test
    fun setAsChargingVideoCachesItForTheChargeVideoListWhoseRingtoneButtonNeedsALogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val screen = open(ToolVideoListFragment(), home)
        val page = shownVideo(screen.supportFragmentManager.fragments.filterIsInstance<ToolVideoListFragment>().single())
        val decor = screen.window.decorView

        findText(page.requireView(), "设为充电视频")!!.performClick()
        // The tap opens a VideoDownloadDialog inside this screen's window.
        waitUntil { find(decor, VideoDownloadDialog::class.java) != null }
        // resultLay turns visible once the dialog's download has completed.
        waitUntil { advance(500); decor.findViewById<View>(R.id.resultLay)?.visibility == View.VISIBLE }
        val name = title(page)
        var saved: VideoTypeListBean.Result.Data.Data_2? = null
        // The cache is read with runBlocking on the IO dispatcher. Each check reassigns saved, and
        // the wait ends once a cached video has the page's title.
        waitUntil { saved = runBlocking(Dispatchers.IO) { CacheRepository.findVideos().firstOrNull { it.nm == name } }; saved != null }
        val video = saved!!
        // The charging video setting stores the saved video's url.
        assertEquals(video.url, SpHelper.getString("KEY_BATTERY_CHARGE_ANIM_FILE"))

        val charge = open(ToolChargeVideoFragment(), home)
        val grid = charge.findViewById<RecyclerView>(R.id.rvVideo)
        // The charge list loads asynchronously, and the cached video must appear in it.
        waitUntil { (grid.adapter as ToolVideoTypeListAdapter).data.any { it.url == video.url } }
        val row = (grid.adapter as ToolVideoTypeListAdapter).data.indexOfFirst { it.url == video.url }
        waitUntil { grid.findViewHolderForAdapterPosition(row) != null }
        val setRing = grid.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tvSetRing)

        // An empty user_id counts as signed out, so the ringtone tap must open no dialog.
        SpHelper.put("user_id", "")
        setRing.performClick()
        advance(100)
        assertNull(find(charge.window.decorView, VideoRingDialog::class.java))

        // With a user id set, the same tap opens VideoRingDialog.
        SpHelper.put("user_id", "u-video")
        setRing.performClick()
        waitUntil { find(charge.window.decorView, VideoRingDialog::class.java) != null }
        val web = find(charge.window.decorView, JLWebView::class.java)!!
        // The dialog's web view loads the saved video's ring_url.
        assertEquals(video.ring_url, shadowOf(web).lastLoadedUrl)
    }
}
