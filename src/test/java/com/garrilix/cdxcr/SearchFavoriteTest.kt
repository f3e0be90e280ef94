/*
 * Exercises sound and video search, search history, My favourites and playback from result and
 * favourite rows, all reached from HomeActivity's 铃声 tab under Robolectric against the local
 * BackendServer. start gives each test a fresh user_id and an empty SEARCH_HISTORY, because the
 * server and SpHelper keep state across tests. Screens opened through BaseReplaceFragmentActivity
 * are only recorded by Robolectric, so open builds the next started activity and returns its one
 * fragment of the wanted type. page waits for a ViewPager2 page's fragment and its view, and row
 * waits for a bound list row; both call settle inside their waits so layout can run.
 */
package com.garrilix.cdxcr

import android.app.Activity
import com.garrilix.walk.openTab
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.donkingliang.labels.LabelsView
import com.garrilix.cdxcr.ui.adapter.ToolNewMusicAdapter
import com.garrilix.cdxcr.ui.adapter.ToolSoundHotAdapter
import com.garrilix.cdxcr.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.cdxcr.ui.fragment.ToolMyFavoriteFragment
import com.garrilix.cdxcr.ui.fragment.ToolSearchSoundFragment
import com.garrilix.cdxcr.ui.fragment.ToolSoundTypeFragment
import com.garrilix.cdxcr.ui.fragment.ToolVideoDetailFragment
import com.garrilix.cdxcr.ui.fragment.ToolVideoListFragment
import com.garrilix.common.music.MusicManager
import com.garrilix.common.webview.JLWebView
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
import unnamed.SpHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchFavoriteTest {
    /**
     * Rebuilt in each start with the 铃声 tab already open; openSearch and the favourites tests
     * begin from it.
     */
    private lateinit var home: HomeActivity

    @Before
    fun start() {
        BackendServer.start()
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        // A user of its own, so that favourites other tests stored on the shared stand-in are not seen.
        SpHelper.put("user_id", "search-" + System.nanoTime())
        // SpHelper keeps the first test's preferences: start without an earlier test's history.
        SpHelper.putStringSet("SEARCH_HISTORY", setOf())
        // openTab runs after setup, so the ToolSoundTypeFragment exists when openSearch looks it
        // up.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get().apply { openTab("铃声") }
    }

    /** Runs the main looper a little, so that rebinding and layout passes happen. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * nextStartedActivity takes the next intent off Robolectric's list of started activities, so
     * each started screen is built once; single fails if the screen hosts none or more than one
     * fragment of the type.
     */
    private fun <T : Fragment> open(from: Activity, type: Class<T>): T {
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        return screen.supportFragmentManager.fragments.filterIsInstance(type).single()
    }

    /** Opens the search screen the way a user does: the search bar of the sound tab. */
    private fun openSearch(): ToolSearchSoundFragment {
        // single fails unless exactly one ToolSoundTypeFragment is attached to home.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<ToolSoundTypeFragment>().single()
        tab.requireView().findViewById<View>(R.id.shapeLayout).performClick()
        return open(home, ToolSearchSoundFragment::class.java)
    }

    private fun page(host: Fragment, position: Int): Fragment {
        // FragmentStateAdapter tags its pages "f" plus the item id, taken here to be the position;
        // the wait also needs the page's view, which callers read at once.
        waitUntil { settle(); host.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return host.childFragmentManager.findFragmentByTag("f$position")!!
    }

    /**
     * The cast is unchecked: a wrong A shows up only where the returned adapter is used as that
     * type.
     */
    private fun <A : BaseQuickAdapter<*, *>> adapter(page: Fragment, id: Int): A {
        @Suppress("UNCHECKED_CAST")
        return page.requireView().findViewById<RecyclerView>(id).adapter as A
    }

    private fun search(screen: ToolSearchSoundFragment, word: String) {
        val input = screen.requireView().findViewById<EditText>(R.id.etKeyword)
        input.setText(word)
        // Sends IME_ACTION_SEARCH through onEditorAction, as pressing the keyboard's search key
        // would, then lets the resulting work run.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
    }

    private fun labels(screen: ToolSearchSoundFragment): List<String> {
        val view = screen.requireView().findViewById<LabelsView>(R.id.labelsView)
        // LabelsView holds one TextView child per history word in display order, so its children
        // give the history as shown.
        return (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() }
    }

    private fun row(rv: RecyclerView, position: Int): View {
        waitUntil { settle(); rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun searchListsOnlyMatchingSoundsAndVideosAndASecondSearchUpdatesBothTabs() {
        val screen = openSearch()
        val hot = adapter<ToolSoundHotAdapter>(screen, R.id.rvSoundHot)
        // Ten hot words arrive from the server before any search.
        waitUntil { hot.data.size == 10 }
        assertEquals("叮咚", hot.data[0])

        search(screen, "充电")
        val sounds = adapter<ToolNewMusicAdapter>(page(screen, 0), R.id.rvSoundSearch)
        val videos = adapter<ToolVideoTypeListAdapter>(page(screen, 1), R.id.rvVideoSearch)
        // The sound page searches as soon as the word is submitted; of all sounds only 充电啦 matches
        // 充电.
        waitUntil { settle(); sounds.data.isNotEmpty() }
        assertEquals(listOf("充电啦"), sounds.data.map { it.title })
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.layoutHint).visibility)
        // The video tab searches once it is shown.
        val tabs = screen.requireView().findViewById<MagicIndicator>(R.id.magicIndicator).navigator as CommonNavigator
        // The navigator's second title switches to the video page, which searches only once shown,
        // so videos is empty until this click.
        tabs.titleContainer.getChildAt(1).performClick()
        waitUntil { settle(); videos.data.isNotEmpty() }
        assertEquals(listOf("星空充电", "充电能量环", "充电小火箭", "光速充电", "充电星球"), videos.data.map { it.nm })

        // A second search while the result tabs are on screen: both follow it; no sound matches.
        search(screen, "星空")
        // Both conditions share one wait because the two pages update at different times; the
        // second search must replace both lists.
        waitUntil { settle(); videos.data.map { it.nm } == listOf("星空充电") && sounds.data.isEmpty() }
        // With no sound matching 星空, the sound adapter shows its empty view.
        assertTrue(sounds.hasEmptyView())

        // A hot word searches too.
        screen.requireView().findViewById<RecyclerView>(R.id.rvSoundHot).let { row(it, 2).performClick() }
        // Tapping the third hot word searches it: the sound results then hold one sound titled
        // with that word.
        waitUntil { settle(); sounds.data.map { it.title } == listOf(hot.data[2]) }
    }

    @Test
    fun searchedWordsAreKeptAsHistoryUntilCleared() {
        var screen = openSearch()
        search(screen, "充电")
        search(screen, "星空")
        // The newest word is listed first.
        assertEquals(listOf("星空", "充电"), labels(screen))

        // A new search screen reads the saved history.
        screen.requireActivity().finish()
        // Finishing the activity and opening search again reads the history back from SpHelper;
        // only the set is checked, not the order.
        screen = openSearch()
        assertEquals(setOf("星空", "充电"), labels(screen).toSet())
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.layoutClear).visibility)

        // The bin icon asks first; confirming clears the history.
        val bin = (screen.requireView().findViewById<ViewGroup>(R.id.layoutClear)).getChildAt(1)
        // The bin is the second child of layoutClear; its tap opens a confirm dialog before
        // anything is cleared.
        bin.performClick()
        val decor = screen.requireActivity().window.decorView
        waitUntil { decor.findViewById<View>(R.id.tvConfirm) != null }
        decor.findViewById<View>(R.id.tvConfirm).performClick()
        // Lets the clearing and relabelling run before the labels are read.
        settle()
        assertEquals(emptyList<String>(), labels(screen))
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.layoutClear).visibility)

        screen.requireActivity().finish()
        // A fresh screen shows the clearing was saved, not just shown.
        assertEquals(emptyList<String>(), labels(openSearch()))
    }

    @Test
    fun aStoredSoundIsListedUnderMyFavouritesUntilRemoved() {
        val screen = openSearch()
        search(screen, "充电")
        val results = page(screen, 0).requireView().findViewById<RecyclerView>(R.id.rvSoundSearch)
        val decor = screen.requireActivity().window.decorView
        // ivMore opens a menu in the activity's decor; llSetFavorite in it stores the sound,
        // answered by the 收藏成功 toast.
        row(results, 0).findViewById<View>(R.id.ivMore).performClick()
        waitUntil { decor.findViewById<View>(R.id.llSetFavorite) != null }
        decor.findViewById<View>(R.id.llSetFavorite).performClick()
        waitUntil { settle(); ShadowToast.getTextOfLatestToast() == "收藏成功" }

        // start records the intent for the favourites screen, which open then builds from home.
        BaseReplaceFragmentActivity.start(ToolMyFavoriteFragment(), home)
        val favourites = open(home, ToolMyFavoriteFragment::class.java)
        val soundsPage = page(favourites, 0)
        val sounds = adapter<ToolNewMusicAdapter>(soundsPage, R.id.rvMusic)
        waitUntil { settle(); sounds.data.isNotEmpty() }
        assertEquals(listOf("充电啦"), sounds.data.map { it.title })

        val list = soundsPage.requireView().findViewById<RecyclerView>(R.id.rvMusic)
        val favDecor = favourites.requireActivity().window.decorView
        // Favourite taps less than 1.2 s apart are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        row(list, 0).findViewById<View>(R.id.ivMore).performClick()
        waitUntil { favDecor.findViewById<View>(R.id.llSetFavorite) != null }
        favDecor.findViewById<View>(R.id.llSetFavorite).performClick()
        // Removing the only favourite empties the list, shows the adapter's empty view and toasts
        // 取消收藏成功.
        waitUntil { settle(); sounds.data.isEmpty() }
        assertTrue(sounds.hasEmptyView())
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast())

        // No video was stored: the video tab, once shown, has the empty view.
        favourites.requireView().findViewById<ViewPager2>(R.id.vpNews).currentItem = 1
        // Setting currentItem is what creates the video page; page then waits for it.
        val videos = adapter<ToolVideoTypeListAdapter>(page(favourites, 1), R.id.rvVideo)
        waitUntil { settle(); videos.hasEmptyView() }
    }

    @Test
    fun aRowOfNewResultsPlaysItsOwnSound() {
        // Every MediaPlayer reports a 60-second track, so a started sound does not end during the
        // short settle steps.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val screen = openSearch()
        search(screen, "充电")
        val results = page(screen, 0).requireView().findViewById<RecyclerView>(R.id.rvSoundSearch)
        val sounds = results.adapter as ToolNewMusicAdapter
        waitUntil { settle(); sounds.data.map { it.title } == listOf("充电啦") }
        row(results, 0).performClick()
        waitUntil { settle(); MusicManager.isPlaying() }

        // The new search replaces the data in the same RecyclerView; tapping row 0 again must
        // start the new sound, checked as currentSound equal to the new data item.
        search(screen, "晴天")
        waitUntil { settle(); sounds.data.map { it.title } == listOf("晴天") }
        row(results, 0).performClick()
        waitUntil { settle(); MusicManager.isPlaying() && MusicManager.currentSound == sounds.data[0] }
    }

    @Test
    fun aFavouriteRowPlaysItsSoundAfterAnotherScreenPlayedAndAfterARowAboveIsRemoved() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // These favourites come from the sound tab's hot page rather than from search.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<ToolSoundTypeFragment>().single()
        val hotList = page(tab, 0).requireView().findViewById<RecyclerView>(R.id.rvSound)
        val hot = hotList.adapter as ToolNewMusicAdapter
        waitUntil { settle(); hot.data.size == 12 }
        for (i in 0..1) {
            // 1.3 s passes before each favourite tap, since taps less than 1.2 s apart are
            // dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
            row(hotList, i).findViewById<View>(R.id.ivMore).performClick()
            waitUntil { home.window.decorView.findViewById<View>(R.id.llSetFavorite) != null }
            home.window.decorView.findViewById<View>(R.id.llSetFavorite).performClick()
            // is_store turns "1" on the tapped sound once stored; the loop stores hot rows 0 and
            // 1.
            waitUntil { settle(); hot.data[i].is_store == "1" }
        }
        BaseReplaceFragmentActivity.start(ToolMyFavoriteFragment(), home)
        val soundsPage = page(open(home, ToolMyFavoriteFragment::class.java), 0)
        val list = soundsPage.requireView().findViewById<RecyclerView>(R.id.rvMusic)
        val sounds = list.adapter as ToolNewMusicAdapter
        // The two sounds stored from the hot page are both listed.
        waitUntil { settle(); sounds.data.size == 2 }

        // The sound tab plays in between: the favourite row last played starts its own sound again.
        row(list, 0).performClick()
        // Favourite row 0 plays, hot row 2 takes MusicManager over, and tapping favourite row 0
        // again must start its own sound rather than pause.
        waitUntil { settle(); MusicManager.isPlaying() && MusicManager.currentSound == sounds.data[0] }
        row(hotList, 2).performClick()
        waitUntil { settle(); MusicManager.isPlaying() && MusicManager.currentSound == hot.data[2] }
        row(list, 0).performClick()
        waitUntil { settle(); MusicManager.isPlaying() && MusicManager.currentSound == sounds.data[0] }

        // The row above the playing one is removed: the playing sound's row still pauses it.
        row(list, 1).performClick()
        // Row 1 now plays; the steps below remove row 0 above it.
        waitUntil { settle(); MusicManager.isPlaying() && MusicManager.currentSound == sounds.data[1] }
        val playing = sounds.data[1]
        // Waits out the 1.2 s tap guard before the menu tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        row(list, 0).findViewById<View>(R.id.ivMore).performClick()
        val decor = soundsPage.requireActivity().window.decorView
        waitUntil { decor.findViewById<View>(R.id.llSetFavorite) != null }
        decor.findViewById<View>(R.id.llSetFavorite).performClick()
        // After the removal the list holds only the playing sound, now at position 0.
        waitUntil { settle(); sounds.data == listOf(playing) }
        row(list, 0).performClick()
        settle()
        // Tapping that row pauses playback: the row still matches the playing sound after moving
        // from position 1 to 0.
        assertFalse(MusicManager.isPlaying())
    }

    /** Taps the video at this row: the vertical player opens at it; returns its page there. */
    private fun playRow(rv: RecyclerView, position: Int): ToolVideoDetailFragment {
        // The tap starts the vertical player from rv's activity; open builds it from that
        // activity's next started intent.
        row(rv, position).performClick()
        val list = open(rv.context as Activity, ToolVideoListFragment::class.java)
        // The player's ViewPager2 starts at the tapped position, e.g. 2 for the third result.
        assertEquals(position, list.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        waitUntil { settle(); list.childFragmentManager.fragments.any { it is ToolVideoDetailFragment && it.isResumed } }
        // Only the resumed detail page is taken, since neighbouring pages can be created without
        // being resumed.
        return list.childFragmentManager.fragments.filterIsInstance<ToolVideoDetailFragment>().single { it.isResumed }
    }

    /**
     * The page's scrollText shows the playing video's title.
     */
    private fun title(page: Fragment) = page.requireView().findViewById<TextView>(R.id.scrollText).text.toString()

    /** Taps the row's 设为彩铃: the ring page opens over the screen with the video's ring URL. */
    private fun setRing(rv: RecyclerView, position: Int, ringUrl: String) {
        row(rv, position).findViewById<View>(R.id.tvSetRing).performClick()
        val decor = (rv.context as Activity).window.decorView
        // The ring page is a JLWebView as the first child of dialogContentLay; once it is there,
        // its shadow gives the URL it last loaded.
        waitUntil { settle(); decor.findViewById<ViewGroup>(R.id.dialogContentLay)?.getChildAt(0) is JLWebView }
        assertEquals(ringUrl, shadowOf(decor.findViewById<ViewGroup>(R.id.dialogContentLay).getChildAt(0) as JLWebView).lastLoadedUrl)
    }

    @Test
    fun aVideoFoundOrStoredOpensInThePlayerAtItAndSetsItsRing() {
        // One-second tracks, as the video player only needs media to prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val screen = openSearch()
        search(screen, "充电")
        val tabs = screen.requireView().findViewById<MagicIndicator>(R.id.magicIndicator).navigator as CommonNavigator
        tabs.titleContainer.getChildAt(1).performClick()
        val results = page(screen, 1).requireView().findViewById<RecyclerView>(R.id.rvVideoSearch)
        val found = (results.adapter as ToolVideoTypeListAdapter).data
        // The search for 充电 finds five videos.
        waitUntil { settle(); found.size == 5 }
        // Playing row 2 opens the player at that video, so its title is found[2].nm.
        val video = playRow(results, 2)
        assertEquals(found[2].nm, title(video))
        // Row 1's ring, not the playing row's, shows the URL follows the row whose button was
        // tapped.
        setRing(results, 1, found[1].ring_url)

        // Stored from the player, the video is listed under My favourites and opens from there too.
        val favourite = video.requireView().findViewById<View>(R.id.ivCover)
        // ivCover in the player stores the video; isSelected turning true marks it as stored.
        favourite.performClick()
        waitUntil { settle(); favourite.isSelected }
        BaseReplaceFragmentActivity.start(ToolMyFavoriteFragment(), home)
        val favourites = open(home, ToolMyFavoriteFragment::class.java)
        // Selects the favourites' video page so that page can create it.
        favourites.requireView().findViewById<ViewPager2>(R.id.vpNews).currentItem = 1
        val stored = page(favourites, 1).requireView().findViewById<RecyclerView>(R.id.rvVideo)
        val storedData = (stored.adapter as ToolVideoTypeListAdapter).data
        waitUntil { settle(); storedData.isNotEmpty() }
        // Only the video stored from the player is listed, and it opens in the player and sets its
        // ring from there too.
        assertEquals(listOf(found[2].nm), storedData.map { it.nm })
        assertEquals(found[2].nm, title(playRow(stored, 0)))
        setRing(stored, 0, found[2].ring_url)
    }
}
