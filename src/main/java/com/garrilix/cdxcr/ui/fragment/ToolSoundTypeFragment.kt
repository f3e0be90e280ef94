/*
 * Shows sound categories as tabs, pairing a MagicIndicator with a ViewPager2, and plays stored
 * voice clips when battery events arrive. initView binds the pager and indicator to the titles and
 * fragments lists, and initData requests the categories. When the view model returns a result,
 * those same lists are refilled and both views are notified. The fragment registers with EventBus
 * when its view is set up and unregisters when the view is destroyed. Battery status events stop
 * the shared cache player and may play a saved voice path.
 */
package com.garrilix.cdxcr.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.garrilix.cdxcr.databinding.ToolFragmentSoundTypeBinding
import com.garrilix.cdxcr.viewmodel.SoundTypeViewModel
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.common.music.MusicManager
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.music.CacheProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.SpHelper
import unnamed.StatusBarUtils
import unnamed.ViewUtils

/**
 * Description声音分类
 */
@Suppress("DEPRECATION")
class ToolSoundTypeFragment : BaseDbFragment<SoundTypeViewModel, ToolFragmentSoundTypeBinding>() {

    /**
     * These are the same list instances bound in initView; each result replaces their contents.
     */
    private var fragments = arrayListOf<Fragment>()
    /**
     * Tab titles, kept index-aligned with fragments because entries are added to both together.
     */
    private var titles = arrayListOf<String>()
    /**
     * Updated by the indicator callback to the index of the selected tab.
     */
    private var pageIndex = 0

    inner class SearchClick {
        /**
         * Opens the search screen on top of this fragment.
         */
        fun openSearchFragment() {
            startFragment(ToolSearchSoundFragment())
        }
    }

    private fun onSoundTypesLoaded(result: SoundTypeBean.Result) {
        val columns = result.data.data.cols
        // An empty column list leaves the current tabs in place instead of clearing them.
        if (columns.size > 0) {
            titles.clear()
            fragments.clear()
            for (i in 0 until columns.size) {
                // Columns without a targetid are skipped, so tab count can be less than
                // columns.size; for example, 5 columns with one blank id give 4 tabs.
                if (!TextUtils.isEmpty(columns[i].targetid)) {
                    titles.add(columns[i].name)
                    fragments.add(ToolSoundTypeListFragment.newInstance(columns[i].targetid))
                }
            }
            // Both views hold references to the lists, not copies, so they must be notified after
            // the lists are mutated in place.
            mDatabind.magicIndicator.navigator.notifyDataSetChanged()
            mDatabind.vpNews.adapter?.notifyDataSetChanged()
            // Keeps up to 2 pages on each side of the current one alive while swiping.
            mDatabind.vpNews.offscreenPageLimit = 2
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.soundTypeResult.observe(viewLifecycleOwner, Observer {
            onSoundTypesLoaded(it)
        })
    }


    /**
     * Requests the category list once; the result arrives through soundTypeResult.
     */
    override fun initData() {
        mViewModel.requestSoundType("0", "12")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClick(SearchClick())
        // Prepares the cache provider and music player that the battery event handler uses.
        CacheProvider.init(mActivity)
        MusicManager.initPlayer()
        StatusBarUtils.setTransparent(mActivity)
        // The guard avoids registering twice when the view is recreated, because EventBus rejects
        // a duplicate registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //设置viewPager数据
        mDatabind.vpNews.init(this, fragments)
        //设置MagicIndicator数据
        mDatabind.magicIndicator.bindViewPager2(mDatabind.vpNews, titles, false, 3){
            //传递当前数据
            pageIndex = it
        }

        // Sizes the top spacer to the status bar height so content starts below the transparent
        // status bar.
        val flTranslucent = mDatabind.flTranslucent
        val statusHeight = StatusBarUtils.getStatusBarHeight(mActivity)
        ViewUtils.setHeight(flTranslucent, statusHeight)
    }

    //主线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
       // Status values 2, 4 and 5 are handled; any other value does nothing.
       if (event != null){
           when(event.status){
               // Each branch stops the current clip first, then plays the voice saved under its
               // own preference key. Music is paused only when a voice path is set.
               2->{
                   CacheProvider.getPlayer()?.stop()
                   val voice = SpHelper.getString("BATTERY_CHARGING_FULL_VOICE")
                   if (!TextUtils.isEmpty(voice)) {
                       CacheProvider.getPlayer()?.play(voice)
                       MusicManager.pause()
                   }
               }
               5->{ //放电
                   CacheProvider.getPlayer()?.stop()
                   val voice =SpHelper.getString("BATTERY_CHARGING_DISCONNECT_VOICE")
                   if (!TextUtils.isEmpty(voice)) {
                       CacheProvider.getPlayer()?.play(voice)
                       MusicManager.pause()
                   }
               }
               4->{
                   CacheProvider.getPlayer()?.stop()
                   val voice = SpHelper.getString("BATTERY_CHARGING_CONNECT_VOICE")
                   if (!TextUtils.isEmpty(voice)) {
                       CacheProvider.getPlayer()?.play(voice)
                       MusicManager.pause()
                   }
               }
           }
       }
    }

    /**
     * Unregisters with the view so battery events are not delivered to a fragment whose view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the status bar style on every resume, since another screen may have changed
        // it.
        StatusBarUtils.applyStatusBarStyle(mActivity)
    }
}
