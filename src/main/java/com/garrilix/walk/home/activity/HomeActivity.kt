package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.cddn.ui.fragment.TaskFragment
import com.garrilix.cdxcr.ui.fragment.ToolSoundTypeFragment
import com.garrilix.cdxcr.ui.fragment.ToolVideoTypeFragment
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.event.TaskRedEvent
import com.garrilix.cdxcr.ui.fragment.ToolUserFragment
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog
import com.garrilix.walk.home.presenter.HomeRandomTxHelper
import com.garrilix.walk.home.fragment.WallpaperListFragment
import com.garrilix.walk.home.fragment.HomeStepFragment
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AdHelper
import unnamed.SpHelper

/**
 * The launcher: hosts the app's top-level screens as tabs, and opens the WeChat sign-in on top
 * until a login has been saved. The homes' red packets and random withdraw open their
 * popups here.
 */
class HomeActivity : AppCompatActivity() {
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "充电赚" to { NewHomeStepFragment() },
        "视频" to { ToolVideoTypeFragment() },
        "铃声" to { ToolSoundTypeFragment() },
        "壁纸" to { WallpaperListFragment() },
        "我的" to { ToolUserFragment() },
        "走路" to { HomeStepFragment() },
        "成语" to { AnswerHomeFragment() },
        "任务" to { TaskFragment().apply { userVisibleHint = true } },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val tabLayout = findViewById<TabLayout>(R.id.homeTabs)
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.first)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (savedInstanceState == null && tabs.isNotEmpty()) showTab(0)
        // Another screen asks for a tab (appViewModel.tabIndex).
        appViewModel.tabIndex.observeInActivity(this) { tabLayout.getTabAt(it)?.select() }
        // The new user's WeChat sign-in: the new-user gift, whose 看视频 plays its reward video.
        appViewModel.loginState.observeInActivity(this) {
            KNewUserRedPacketDialog(this, AdConfig.appConfig.userData) { watch ->
                if (watch == 1) AdHelper.showRewardVideo(this, RewardVideoParam().apply { position = LimitSqhbEvent.NEW_USER })
            }.show()
        }
        if (!SpHelper.getBoolean("IS_SPLASH_WECHAT_SIGN_IN", false)) {
            startActivity(Intent(this, WeChatSignInActivity::class.java))
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDong(event: YunDongEvent) {
        NewYunDongRedDialogFragment.newInstance().showWithTask(supportFragmentManager, "yun_dong", event.taskId, event.position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskRed(event: TaskRedEvent) {
        HomeRandomTxHelper.getInstance().showRandomTxDialog(this, null, event.bean, null)
    }

    /** The idiom quiz and the answer quiz are the quiz tab; the red-packet group has no page here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPage(event: HomeViewPageEvent) {
        if (event.page == HomeViewPageEvent.HOME_CCY_PAGE || event.page == HomeViewPageEvent.HOME_DT_PAGE) {
            findViewById<TabLayout>(R.id.homeTabs).getTabAt(tabs.indexOfFirst { it.first == "成语" })?.select()
        }
    }

    /** The 百元 red envelope's list that the charge home loaded: its popup. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaiYuan(event: BaiYuanTKEvent) {
        NewBYHongBaoDialogFragment.newInstance().apply { setData("bai_yuan", 0, event.bean) }.show(supportFragmentManager, "bai_yuan")
    }

    private fun showTab(position: Int) {
        currentTab = position
        supportFragmentManager.beginTransaction().replace(R.id.homeContainer, tabs[position].second()).commit()
    }

    companion object {
        /** The tab shown now. */
        @JvmField
        var currentTab = 0

        /** The step home's state: 0 while idle, when a sign-in may reload it. */
        @JvmField
        var homeState = 0
    }
}
