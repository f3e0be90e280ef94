/*
 * Drives the wallpaper tab through Robolectric against the local backend. It covers the paged
 * list, the detail pager opening at the tapped item, downloading to the app's pictures folder with
 * the id kept in preferences, the web report screen, and keeping the pager's position after a
 * download. Each test builds HomeActivity, opens the tab by its label and polls with waitUntil.
 * Inside the poll, advance() runs the paused main looper so animations and layout can happen.
 * startNext builds whichever activity a screen asked for, so every screen change goes through the
 * intent it recorded.
 */
package com.garrilix.walk.home

import android.Manifest
import com.garrilix.walk.openTab
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.webview.WebAppBridge
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.WebReportActivity
import com.garrilix.walk.waitUntil
import com.garrilix.walk.plays.findText
import com.google.android.material.tabs.TabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SpHelper
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    @Before
    fun start() {
        BackendServer.start()
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        // Granted on the shadow application, so permission checks for reading storage pass without
        // any request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @Test
    fun tabListsFirstPageThenNext() {
        val home = openWallpaperTab()
        val list = home.findViewById<RecyclerView>(R.id.rvWallpaper)
        // The first page holds 10 items, and the backend's first id is h01.
        waitUntil { items(list).size == 10 }
        assertEquals("h01", items(list)[0].id)

        home.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        // The load-more footer animates on the paused looper, so each poll advances it. The second
        // page adds 6 items (10 + 6 = 16), and index 10 is that page's first item, h11.
        waitUntil { advance(); items(list).size == 16 }
        assertEquals("h11", items(list)[10].id)
    }

    @Test
    fun detailOpensAtTappedWallpaperDownloadsAndReports() {
        val detail = openDetail(3)
        val pager = detail.findViewById<FrameLayout>(R.id.flContainer).getChildAt(0) as RecyclerView
        // The detail opens with the list's data and scrolls to the tapped index (3) only as looper
        // time passes.
        waitUntil { advance(); (pager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 3 }
        assertEquals(10, items(pager).size)
        val page = pager.findViewHolderForAdapterPosition(3)!!.itemView

        page.findViewById<View>(R.id.llDownload).performClick()
        // The file name is built from the item's id: index 3 holds h04.
        val file = File(detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wallpaper_h04.png")
        // The item's flag, the file's bytes and the stored id are each checked once the download's
        // answer has arrived.
        waitUntil { items(pager)[3].isDownload }
        assertTrue(file.length() > 0)
        assertTrue("h04" in downloadedIds())
        // The holder is looked up afresh after the flag changes, because the rebind may replace
        // the view that page held.
        waitUntil { advance(); pager.findViewHolderForAdapterPosition(3) != null }
        assertEquals("已下载", pager.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.tvDownload).text)

        pager.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.ivReport).performClick()
        val report = startNext(detail) as WebReportActivity
        assertEquals("h04", report.intent.getStringExtra("id"))
        val url = "http://127.0.0.1:18089/wallpaper/report.html"
        assertEquals(url, report.intent.getStringExtra("url"))
        val webView = report.findViewById<FrameLayout>(R.id.webContainer).getChildAt(0)
        // The report screen loads the url it was given and exposes a bridge named "android" that
        // returns the reported id.
        assertEquals(url, shadowOf(webView as android.webkit.WebView).lastLoadedUrl)
        assertEquals("h04", (shadowOf(webView).getJavascriptInterface("android") as WebAppBridge).getId())
    }

    @Test
    fun reportTapDuringDownloadLeavesTheDownloadedWallpaperMarked() {
        val detail = openDetail(0)
        val pager = detail.findViewById<FrameLayout>(R.id.flContainer).getChildAt(0) as RecyclerView
        waitUntil { advance(); pager.findViewHolderForAdapterPosition(0) != null }
        val page = pager.findViewHolderForAdapterPosition(0)!!.itemView
        val adapter = pager.adapter as BaseQuickAdapter<*, *>

        // Taps as the adapter reports them: download on the first page, then report on the
        // second (off screen here) before the download's answer arrives.
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, page.findViewById(R.id.llDownload), 0)
        // The listener acts on the position it is given, not on the view's page, so position 1
        // reports h02 even though the view belongs to page 0.
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, page.findViewById(R.id.ivReport), 1)
        assertEquals("h02", shadowOf(detail).nextStartedActivity.getStringExtra("id"))
        waitUntil { items(pager)[0].isDownload }
        assertTrue("h01" in downloadedIds())
        // Only the downloaded item, h01, is marked. The report on h02 marks neither its stored id
        // nor its item.
        assertFalse("h02" in downloadedIds())
        assertFalse(items(pager)[1].isDownload)
    }

    @Test
    fun anEmptyNextPageEndsTheLoadingWithNoMoreData() {
        val home = openWallpaperTab()
        val list = home.findViewById<RecyclerView>(R.id.rvWallpaper)
        val layout = home.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitUntil { items(list).size == 10 }
        layout.autoLoadMore()
        // Waiting for the state to reach None ensures the second load-more starts only after the
        // first has fully finished.
        waitUntil { advance(); items(list).size == 16 && layout.state == RefreshState.None }
        // The category has 16: the next page comes back empty, and the footer says so.
        layout.autoLoadMore()
        // This is the classic footer's no-more-data string, taken from that library's resources so
        // the check does not depend on wording.
        val nothing = home.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing)
        waitUntil { advance(); findText(layout.refreshFooter!!.view, nothing) != null }
        // The empty page adds nothing: the count stays 16.
        assertEquals(16, items(list).size)
    }

    @Test
    fun aDownloadKeepsTheWallpaperTheUserSwipedTo() {
        val detail = openDetail(1)
        val pager = detail.findViewById<FrameLayout>(R.id.flContainer).getChildAt(0) as RecyclerView
        val shown = { (pager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() }
        waitUntil { advance(); shown() == 1 }
        // This jumps straight from item 1 to item 5 without a swipe animation.
        pager.scrollToPosition(5)
        waitUntil { advance(); shown() == 5 && pager.findViewHolderForAdapterPosition(5) != null }
        pager.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.llDownload).performClick()
        waitUntil { items(pager)[5].isDownload }
        // Five more 100 ms steps give any scroll caused by the download's rebind time to run
        // before the position is checked.
        repeat(5) { advance() }
        assertEquals(5, shown())
    }

    /** Opens the wallpaper tab and taps the wallpaper at index; returns the detail screen. */
    private fun openDetail(index: Int): Activity {
        val home = openWallpaperTab()
        val list = home.findViewById<RecyclerView>(R.id.rvWallpaper)
        // Waits until the list has laid out a holder for the index, since tapping needs its view.
        waitUntil { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        return startNext(home)
    }

    private fun openWallpaperTab(): HomeActivity {
        // setup() runs the activity through create, start, resume and its first layout.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.openTab("壁纸")
        return home
    }

    /** Starts the activity the given one asked for, as the system would. */
    private fun startNext(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        // Fails with a null error if the started intent names no component.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Lets animations and layout passes of the paused main looper run. */
    private fun advance() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The preferences outlive a test here (SpHelper holds them), so other tests' ids may be there. */
    private fun downloadedIds() = SpHelper.getString("wallpaper_downloaded_ids").split(",")

    @Suppress("UNCHECKED_CAST")
    private fun items(list: RecyclerView) =
        (list.adapter as BaseQuickAdapter<WallpaperListModel.Result.MyList, *>).data
}
