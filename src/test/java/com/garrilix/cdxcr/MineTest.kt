/*
 * Drives HomeActivity's 我的 tab under Robolectric against the local BackendServer, checking the
 * menu and grid it lists, the update check, account deletion and the empty charge-video list.
 * setUp starts the server and sets IS_SPLASH_WECHAT_SIGN_IN before any screen is built. Each test
 * that needs a user sets user_id before calling openMine, which opens the tab and waits until rows
 * are listed. tapMenu then finds a menu row by its title in the adapter data and clicks it once
 * its view is bound.
 */
package com.garrilix.cdxcr

import android.app.Activity
import com.garrilix.walk.openTab
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.cdxcr.ui.adapter.ToolUserAdapter
import com.garrilix.cdxcr.ui.adapter.ToolUserMoreAdapter
import com.garrilix.cdxcr.ui.fragment.ToolVideoTypeFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.WeChatSignInActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper

/** The mine tab (J8) as HomeActivity opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @Before
    fun setUp() {
        BackendServer.start()
        // Stored before HomeActivity is built in openMine; a test that needs a user puts user_id
        // between this and openMine, so the tab reads both.
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
    }

    private fun openMine(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.openTab("我的")
        // The menu is filled asynchronously; the count falls back to 0 while rvUser or its adapter
        // is still null, so the wait ends only once the menu holds at least one row.
        waitUntil { (home.findViewById<RecyclerView>(R.id.rvUser)?.adapter?.itemCount ?: 0) > 0 }
        return home
    }

    private fun tapMenu(home: Activity, title: String) {
        val rv = home.findViewById<RecyclerView>(R.id.rvUser)
        // indexOfFirst gives -1 when no row has the title; the wait below can then never find a
        // holder.
        val position = (rv.adapter as ToolUserAdapter).data.indexOfFirst { it.title == title }
        // A row can be in the adapter yet not laid out; waiting for its view holder makes sure
        // there is a bound itemView to click.
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Looks the id up from the window's decor view and returns null when it is absent; despite the
     * name, callers also use it to click views and to wait for a title to appear.
     */
    private fun Activity.text(id: Int): TextView? = window.decorView.findViewById(id)

    @Test
    fun menuAndGridFromTheStandIn() {
        SpHelper.put("user_id", "u-mine")
        val home = openMine()
        val menu = (home.findViewById<RecyclerView>(R.id.rvUser).adapter as ToolUserAdapter).data
        assertEquals(listOf("用户协议", "隐私政策", "检查更新", "关于我们", "注销账号"), menu.map { it.title })
        val grid = (home.findViewById<RecyclerView>(R.id.rvMore).adapter as ToolUserMoreAdapter).data
        assertEquals(listOf(1, 2, 3, 4), grid.map { it.type })
        // Opening the tab also stores these page addresses in SpHelper under the keys 注销, 应用权限说明
        // and 第三方SDK列表.
        assertEquals("http://127.0.0.1:18089/page/logout", SpHelper.getString("注销"))
        assertEquals("http://127.0.0.1:18089/page/permission", SpHelper.getString("应用权限说明"))
        assertEquals("http://127.0.0.1:18089/page/sdk", SpHelper.getString("第三方SDK列表"))
        // The subtitle is "ID:" followed by the user_id set above.
        assertEquals("ID:u-mine", home.findViewById<TextView>(R.id.tvSubtitle).text.toString())
    }

    @Test
    fun versionCheckOffersOnlyAnotherVersion() {
        val home = openMine()
        // Robolectric's mutable PackageInfo changes the versionCode the app reads for itself, so
        // the same server reply is checked against two installed versions.
        val info = shadowOf(home.packageManager).getInternalMutablePackageInfo(home.packageName)
        info.versionCode = 2
        tapMenu(home, "检查更新")
        // With versionCode 2 the check ends in this toast and, as asserted next, shows no update
        // dialog.
        waitUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        // The update dialog is the one with a message (the charge home's 百元 popup may show too).
        fun updateMessage() = ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<TextView>(android.R.id.message) }
        assertEquals(null, updateMessage())
        // Lowered to 1, the same check shows the update dialog, whose message is the release
        // notes.
        info.versionCode = 1
        tapMenu(home, "检查更新")
        waitUntil { updateMessage() != null }
        assertEquals("1. 新增充电视频\n2. 修复已知问题", updateMessage()!!.text.toString())
    }

    @Test
    fun accountDeletionGoesThroughTipsAndSuccess() {
        SpHelper.put("user_id", "u-logout")
        val home = openMine()
        tapMenu(home, "注销账号")
        // Robolectric only records the start; the test builds BaseReplaceFragmentActivity from
        // that intent itself.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, next).setup().get()
        // tvLogOut opens the tips step, whose title is 注销账号; its tv_confirm sends the deletion.
        screen.text(com.garrilix.walk.R.id.tvLogOut)!!.performClick()
        assertEquals("注销账号", screen.text(com.garrilix.walk.R.id.tv_title)!!.text.toString())
        screen.text(com.garrilix.walk.R.id.tv_confirm)!!.performClick()
        // The title changes only after the server answers, hence the wait; the second tv_confirm
        // click then empties user_id and starts WeChatSignInActivity.
        waitUntil { screen.text(com.garrilix.walk.R.id.tv_title)?.text?.toString() == "注销成功" }
        screen.text(com.garrilix.walk.R.id.tv_confirm)!!.performClick()
        assertEquals("", SpHelper.getString("user_id"))
        assertEquals(WeChatSignInActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyChargeVideoListSendsToTheVideoTab() {
        val home = openMine()
        val grid = home.findViewById<RecyclerView>(R.id.rvMore)
        // The grid entry of type 3 is the one tapped; the screen it opens shows tvEmptyAction when
        // its list is empty.
        val position = (grid.adapter as ToolUserMoreAdapter).data.indexOfFirst { it.type == 3 }
        waitUntil { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil { screen.findViewById<View>(R.id.tvEmptyAction) != null }
        screen.findViewById<View>(R.id.tvEmptyAction).performClick()
        // A wait that is met at once only lets queued main-looper work run, so finishing and the
        // tab switch have happened before the asserts.
        waitUntil { true }
        assertTrue(screen.isFinishing)
        // The empty action finishes its own screen and switches HomeActivity to the 视频 tab, with
        // ToolVideoTypeFragment in homeContainer.
        val tabs = home.findViewById<TabLayout>(R.id.homeTabs)
        assertEquals("视频", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.homeContainer) is ToolVideoTypeFragment)
    }
}
