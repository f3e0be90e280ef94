/*
 * Shows a centered new-user red-packet popup with a watch-video button, a close button that may
 * appear late, a bottom ad and an optional countdown. The callback receives 0 when the user closes
 * and 1 when they pick the video or the countdown reaches zero; each of these paths dismisses the
 * popup. initPopupContent binds the views and reads the countdown length, and onShow reveals the
 * close button and starts the timer. onDismiss cancels the timer so no tick fires after the popup
 * is gone.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.App
import com.garrilix.walk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityUtils
import unnamed.AdConfig
import unnamed.AppConfigBean
import unnamed.AdStatus
import unnamed.Analytics
import unnamed.SpHelper

@SuppressLint("ViewConstructor")
class KNewUserRedPacketDialog(
    private val activity: Activity,
    private val userData: AppConfigBean.UserData,
    private val callback: (isNext: Int) -> Unit
) : BaseCenterPopupView(activity) {
    /**
     * Created by startCountDown and cleared in onDismiss; while it is non-null, no second timer is
     * started.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left before the reward is sent automatically; it stays 0 unless nuser_red_time from
     * the config is above 1.
     */
    private var countdownSeconds = 0
    private var autoSendEnabled = true  // 控制是否启用自动发送
    private var closeTv: TextView? = null  // 添加关闭按钮引用
    private var countDownTv: TextView? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_new_user_k
    private fun refreshRedTime() {
        // A missing userData or a config value of 1 or less leaves countdownSeconds unchanged.
        if (AdConfig.appConfig.userData != null && AdConfig.appConfig.userData.nuser_red_time > 1) {
            countdownSeconds = AdConfig.appConfig.userData.nuser_red_time
        }
    }

    private fun loadAd(container: FrameLayout) {
        if (App.instance.isVip()) {
            return
        }
        BottomAdPresenter(context as Activity).apply {
            setAdPosition(1, "新人红包弹窗")
            show(container, context as Activity)
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        refreshRedTime()
        closeTv = findViewById<TextView>(R.id.closeTv)
        val watchVideoBtn = findViewById<ImageView>(R.id.watch_video)
        val coinTv = findViewById<TextView>(R.id.coin_tv)
        countDownTv = findViewById<TextView>(R.id.countDownTv)
        val adContainer = findViewById<FrameLayout>(R.id.flAd)
        loadAd(adContainer)
        
        // 设置关闭按钮可点击
        closeTv?.setOnClickListener {
            Analytics.getInstance().onEvent(App.instance,"15_cdyb_mdsj")
            // 关闭
            callback(0)
            dismiss()
        }

        // 设置广告点击
        watchVideoBtn.setOnClickListener {
            Analytics.getInstance().onEvent(App.instance,"14_cdyb_mdsj")
            callback(1)
            dismiss()
        }
        if (userData.money.isNotEmpty()) {
            coinTv.text = Html.fromHtml(
                userData.money,Html.FROM_HTML_MODE_COMPACT
            )
        }
        watchVideoBtn.setAnimation(
            AnimationUtils.loadAnimation(
                activity,
                R.anim.dialog_double_btn_anim
            )
        )
        SpHelper.put("KEY_SHOW_GUIDE", false)
        
        // 预加载广告
        if (!AdStatus.isAdShown()) {
            RewardXrhlSinglePresenter.getInstance(activity)
        }
        Analytics.getInstance().onEvent(App.instance,"13_cdyb_mdsj")
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onShow() {
        super.onShow()
        if(App.instance.isRedPacketEnabled()){
            // With red packets enabled, the close button appears only after a 3 second wait and
            // only if the activity is still alive; otherwise it is shown at once.
            GlobalScope.launch {
                delay(3*1000L)
                withContext(Dispatchers.Main) {
                    if (ActivityUtils.isActivityAlive(activity)){
                        closeTv?.visible()
                    }
                }
            }
        }else{
            closeTv?.visible()
        }


        if (AdConfig.appConfig.userData != null && AdConfig.appConfig.userData.nuserRedSwitch == 1)
            startCountDown()
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        if (!ActivityUtils.isActivityAlive(activity)){
            return
        }
        // Returns when a timer already exists, so repeated onShow calls never stack timers.
        if (countDownTimer != null) {
            return
        }
        countDownTv?.visible()

        // Long.MAX_VALUE keeps the timer running until it is cancelled, ticking once a second;
        // onFinish is empty because only the tick logic ends the countdown.
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownSeconds--
                if (countdownSeconds == 0) {
                    countDownTv?.setText("奖励发放中...")
                    this@KNewUserRedPacketDialog.callback(1)
                    cancel()
                    dismiss()
                } else if (countdownSeconds < 0){
                    refreshRedTime()
                } else if (!autoSendEnabled) {
                    countDownTv?.setText("奖励发放中...")
                } else {
                    countDownTv?.setText("（${countdownSeconds}秒后自动发送奖励）")
                }
            }
            override fun onFinish() {

            }
        }.start()
    }
}
