package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.presenter.InnerSplashPresenter
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.plays.fragment.NineLotteryFragment
import org.greenrobot.eventbus.EventBus

/**
 * The in-app splash: shows the splash ad through InnerSplashPresenter, then opens the page that
 * EXTRA_TYPE names.
 */
class InnerSplashActivityNew : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InnerSplashPresenter.getInstance(this)
            .setDestroyListener(object : InnerSplashPresenter.SplashDestroyListener {
                override fun onDestroy() = openPage()
            })
            .showSplash(this, false)
    }

    /**
     * Runs when the splash is over (closed, or released without showing).
     */
    private fun openPage() {
        if (isFinishing) return
        // Loads the next ad, so that the next splash finds one ready.
        InnerSplashPresenter.getInstance(this).loadSplashAd()
        // Types 0 and 3 have no page here: the splash just returns.
        when (intent.getIntExtra(EXTRA_TYPE, -1)) {
            0 -> {} // flop (翻牌)
            2 -> BaseReplaceFragmentActivity.start(NineLotteryFragment(), this) // lottery guide (抽奖引导)
            3 -> {} // red packet (抽红包 / 赚零花钱)
            4 -> BaseReplaceFragmentActivity.start(NineLotteryFragment(), this) // lottery (抽奖)
            10 -> { // WeChat withdraw (微信提现): the charge home's withdraw, kept until that home takes it
                appViewModel.tabIndex.value = 0
                EventBus.getDefault().postSticky(EventTaskClick("withdraw"))
            }
        }
        finish()
    }

    companion object {
        const val EXTRA_TYPE = "extra_type"
    }
}
