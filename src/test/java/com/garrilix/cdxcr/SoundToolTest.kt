/*
 * Tests the 铃声 tab's sound list and paging, continuous playback through MusicManager, the
 * per-sound menu that sets a connect sound, the charging broadcast that plays it, and the flags
 * CacheRepository keeps with saved sounds. start launches BackendServer and installs a media info
 * provider that records each DataSource a MediaPlayer is given in played and reports every one as
 * one second long. Advancing the main looper just past a second therefore ends a track, and
 * played.last names the sound started most recently. advance, page, list and row are small helpers
 * for running the looper and waiting for pages and rows.
 */
package com.garrilix.cdxcr

import android.content.Intent
import com.garrilix.walk.openTab
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.cdxcr.ui.adapter.ToolNewMusicAdapter
import com.garrilix.cdxcr.ui.fragment.ToolBatteryVoiceSettingFragment
import com.garrilix.cdxcr.ui.fragment.ToolSoundTypeFragment
import com.garrilix.common.music.MusicManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.waitUntil
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.SpHelper
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import unnamed.CacheRepository
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2

@RunWith(RobolectricTestRunner::class)
class SoundToolTest {
    /** The media each MediaPlayer was given, in order; every sound "plays" for a second. */
    private val played = mutableListOf<DataSource>()

    @Before
    fun start() {
        BackendServer.start()
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        // Called once per data source given to a MediaPlayer, so played grows in play order.
        ShadowMediaPlayer.setMediaInfoProvider {
            played.add(it)
            ShadowMediaPlayer.MediaInfo(1000, 0)
        }
    }

    /**
     * Runs the main looper for the given time, so delayed work such as a track ending can fire.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun page(host: Fragment, position: Int): Fragment {
        // Pages are found by the tag "f" plus the position; the wait also needs the page's view.
        waitUntil { host.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return host.childFragmentManager.findFragmentByTag("f$position")!!
    }

    private fun list(page: Fragment, id: Int): RecyclerView = page.requireView().findViewById(id)

    private fun row(rv: RecyclerView, position: Int): View {
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun soundTabListsCategoriesPagesAndPlaysOnToTheNextSound() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get().apply { openTab("铃声") }
        val tab = home.supportFragmentManager.fragments.filterIsInstance<ToolSoundTypeFragment>().single()
        val hot = list(page(tab, 0), R.id.rvSound)
        val sounds = hot.adapter as ToolNewMusicAdapter
        // The hot category loads twelve sounds.
        waitUntil { sounds.data.size == 12 }

        // The category without a targetid gets no tab.
        val navigator = tab.requireView().findViewById<MagicIndicator>(R.id.magicIndicator).navigator as CommonNavigator
        // The titles are read from the navigator's tab views; only three categories get a tab.
        val titles = (0 until navigator.titleContainer.childCount).map { (navigator.titleContainer.getChildAt(it) as android.widget.TextView).text }
        assertEquals(listOf("热门", "搞笑", "经典"), titles)

        val refresh = page(tab, 0).requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
        // Pulling to refresh after a page was loaded lists the first page again.
        val firstPage = sounds.data.map { it.title }
        // shown keeps the first item object: a refresh replaces the data with new objects, so
        // identity tells a reload even when the titles are unchanged.
        val shown = sounds.data[0]
        refresh.autoRefresh()
        // advance inside the wait lets the refresh run its request and apply the result.
        waitUntil { advance(100); sounds.data.firstOrNull() !== shown }
        assertEquals(firstPage, sounds.data.map { it.title })
        refresh.autoLoadMore()
        // Loading more appends three sounds to the twelve, 15 in all, the last one titled 演员.
        waitUntil { advance(100); sounds.data.size == 15 }
        assertEquals("演员", sounds.data.last().title)

        row(hot, 0).performClick()
        waitUntil { MusicManager.isPlaying() }
        assertTrue(sounds.data[0].isPlay)
        // The last media given to a player is the tapped sound's audiourl, so the row started its
        // own sound.
        assertEquals(DataSource.toDataSource(sounds.data[0].audiourl), played.last())

        // A second init must not add a second track-end observer, which would skip a sound.
        MusicManager.initPlayer()
        // After 1100 ms the one-second track has ended and playback has moved on to row 1; moving
        // twice would land on row 2 and fail the next asserts.
        advance(1100)
        waitUntil { MusicManager.isPlaying() }
        assertEquals(sounds.data[1], MusicManager.currentSound)
        assertTrue(sounds.data[1].isPlay && !sounds.data[0].isPlay)

        row(hot, 1).performClick()
        // Tapping the playing row pauses it.
        assertFalse(MusicManager.isPlaying())

        // Resumed, then another row tapped: only that row shows as playing.
        row(hot, 1).performClick()
        waitUntil { MusicManager.isPlaying() }
        row(hot, 2).performClick()
        waitUntil { MusicManager.isPlaying() && MusicManager.currentSound == sounds.data[2] }
        // Exactly one row, the one tapped last, is marked as playing.
        assertEquals(listOf(2), sounds.data.indices.filter { sounds.data[it].isPlay })
    }

    @Test
    fun soundTabRecreatedListsEachCategoryOnce() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controller.get().openTab("铃声")
        var tab = controller.get().supportFragmentManager.fragments.filterIsInstance<ToolSoundTypeFragment>().single()
        // The loaded value is kept so the wait after recreate can tell a new result by identity.
        waitUntil { tab.mViewModel.soundTypeResult.value != null }
        val loaded = tab.mViewModel.soundTypeResult.value

        // A rotation: the screen is made anew and asks for the categories again.
        controller.recreate()
        tab = controller.get().supportFragmentManager.fragments.filterIsInstance<ToolSoundTypeFragment>().single()
        // The recreated tab loads the categories again, seen as a new result object.
        waitUntil { tab.mViewModel.soundTypeResult.value !== loaded }
        advance(100)
        val navigator = tab.requireView().findViewById<MagicIndicator>(R.id.magicIndicator).navigator as CommonNavigator
        val titles = (0 until navigator.titleContainer.childCount).map { (navigator.titleContainer.getChildAt(it) as android.widget.TextView).text }
        // Each category still appears once after the second load.
        assertEquals(listOf("热门", "搞笑", "经典"), titles)
        // Only this test tears its controller down.
        controller.pause().stop().destroy()
    }

    @Test
    fun soundMenuSetsConnectSoundWhichIsListedInUsePlaysOnChargingAndResets() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get().apply { openTab("铃声") }
        val hot = list(page(home.supportFragmentManager.fragments.filterIsInstance<ToolSoundTypeFragment>().single(), 0), R.id.rvSound)
        val sounds = hot.adapter as ToolNewMusicAdapter
        waitUntil { sounds.data.size == 12 }
        val sound = sounds.data[2]
        val decor = home.window.decorView

        row(hot, 2).findViewById<View>(R.id.ivMore).performClick()
        waitUntil { decor.findViewById<View>(R.id.llSetPhoneRing) != null }
        decor.findViewById<View>(R.id.llSetPhoneRing).performClick()
        // llSetPhoneRing starts an activity whose "Url" extra is the sound's ringUl.
        assertEquals(sound.ringUl, shadowOf(home).nextStartedActivity.getStringExtra("Url"))

        row(hot, 2).findViewById<View>(R.id.ivMore).performClick()
        waitUntil { decor.findViewById<View>(R.id.llSetFavorite) != null }
        decor.findViewById<View>(R.id.llSetFavorite).performClick()
        // Storing the sound sets its is_store to "1" and toasts 收藏成功.
        waitUntil { sound.is_store == "1" }
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())

        row(hot, 2).findViewById<View>(R.id.ivMore).performClick()
        waitUntil { decor.findViewById<View>(R.id.llSetSound) != null }
        decor.findViewById<View>(R.id.llSetSound).performClick()
        waitUntil { decor.findViewById<View>(R.id.connectTv) != null }
        // connectTv chooses the connect slot and tvConfirm saves; the audiourl is stored under
        // BATTERY_CHARGING_CONNECT_VOICE by the time the next line reads it.
        decor.findViewById<View>(R.id.connectTv).performClick()
        decor.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(sound.audiourl, SpHelper.getString("BATTERY_CHARGING_CONNECT_VOICE"))
        // The dialog saves in the background; the list below is read once it is saved.
        waitUntil { runBlocking(Dispatchers.IO) { CacheRepository.findSounds().isNotEmpty() } }

        // The broadcast makes the app play the stored connect sound, seen as the last DataSource
        // given to a player.
        home.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        waitUntil { played.lastOrNull() == DataSource.toDataSource(sound.audiourl) }

        BaseReplaceFragmentActivity.start(ToolBatteryVoiceSettingFragment(), home)
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The settings screen's first page lists the sounds saved for the connect slot.
        val connect = page(screen.supportFragmentManager.fragments.filterIsInstance<ToolBatteryVoiceSettingFragment>().single(), 0)
        val saved = list(connect, R.id.rvBatteryVoice)
        val savedSounds = saved.adapter as ToolNewMusicAdapter
        waitUntil { savedSounds.data.any { it.isUse } }
        // Only the chosen sound is saved, and its row shows ivUseNow.
        assertEquals(listOf(sound.audiourl), savedSounds.data.map { it.audiourl })
        assertEquals(View.VISIBLE, row(saved, 0).findViewById<View>(R.id.ivUseNow).visibility)

        // The "no sound" row resets the connect sound.
        (saved.parent as android.view.ViewGroup).getChildAt(0).performClick()
        // The first child of the list's parent is the row that clears the choice: it unmarks the
        // saved sound and empties the stored key.
        waitUntil { !savedSounds.data[0].isUse }
        assertEquals("", SpHelper.getString("BATTERY_CHARGING_CONNECT_VOICE"))
    }

    @Test
    fun savedSoundsAreFoundByEachOfTheirFlags() = runBlocking(Dispatchers.IO) {
        val both = Data_2(id = "1", audiourl = "connect-and-full")
        // The same sound is saved with flags 1 and 256 and another with 16; lookups by 256 and by
        // 16 each return only the sound saved with that flag, while flag 1 is not looked up.
        CacheRepository.saveSound(both, 1)
        CacheRepository.saveSound(both, 256)
        CacheRepository.saveSound(Data_2(id = "2", audiourl = "disconnect"), 16)
        assertEquals(listOf("connect-and-full"), CacheRepository.findSoundsByFlag(256).map { it.audiourl })
        assertEquals(listOf("disconnect"), CacheRepository.findSoundsByFlag(16).map { it.audiourl })
    }
}
