/*
 * Drives a quiz home screen from one cached home result: every view-model result arrives through
 * an observer set up in createObserver, and home data always comes back through renderHome, which
 * lays the page out by bmCgStatus (1 to 4). Most actions end in refreshHomeData, including timer
 * finishes, dialog callbacks and returns from the wallet or answer pages, so the screen updates by
 * re-rendering instead of editing views piecemeal. Three CountDownTimers, three fly-animation
 * managers and several cached popups are fields of this fragment; the timers are cancelled and the
 * managers cleared in onDestroyView. Per-view flags are reset in onCreateView, while
 * initialChecked, needsRefresh and needsReload live for the whole fragment instance.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.music.SoundEffectPlayer
import com.garrilix.common.network.RankData
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DensityUtils
import com.garrilix.common.utils.NetWorkUtils
import com.garrilix.common.utils.TimeFormatter
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.SpHelper
import unnamed.StatusBarPaddingHelper
import unnamed.StatusBarUtils
import unnamed.UiRunnable
import unnamed.UiThread
import unnamed.dpToPx
import unnamed.onSingleClickListener

/**
 * 答题首页
 */
class AnswerHomeFragment : BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(),
    RankData {
    /**
     * Bound into the layout through mDatabind.click in initData. With no network it does nothing
     * at all: no event is logged and no dialog opens.
     */
    inner class ClickProxy {
        fun onClick() {
            if (!NetWorkUtils.isNetworkAvailable()) {
                return
            }
            // 打点
            Analytics.getInstance().onEvent(App.instance, "45_cdyb_mdsj")
            // 打开排行榜
            showRankDialog()
        }
    }

    //答题首页结果
    private var homeResult: AnswerHomeBean.Result? = null

    /**
     * Built on the first showRankDialog call and reused for every later call.
     */
    private var rankDialog: BasePopupView? = null

    //动画资源图片管理器
    private var imgAnimManager: AnimManager? = null

    /**
     * Built lazily in startRedAnim and set back to null in onDestroyView. Its path ends at
     * ivRedTarget in the top bar.
     */
    private var redAnimManager: AnimManager? = null

    /**
     * Built lazily in startLightAnim and set back to null in onDestroyView. Its path ends at
     * ivLivesAnim in the top bar. Only onTakeLivesResult starts it.
     */
    private var lightAnimManager: AnimManager? = null

    private var signInDialog: BasePopupView? = null//签到

    /**
     * Runs for cgadopt seconds. Its onTick is empty, so its only effect is the refresh in
     * onFinish.
     */
    private var cgCountDownTimer: CountDownTimer? = null

    //闯关剩余时间倒计时
    private var sjjsbCountDownTimer: CountDownTimer? = null

    //下次领能量倒计时
    private var liveCountDownTimer: CountDownTimer? = null

    /** 下次领能量倒计时时长 */
    private var countDownTarget: Long = 0

    /**
     * Set from cgingInfo.sjjsb_time only when a render sees bmCgStatus 2. The live timer lowers it
     * by one per tick and stops at 0.
     */
    private var sjjsbTime: Int = 0

    //安全验证弹框
    private var securityDialog: BasePopupView? = null

    /**
     * Built again on every showChallengeResultDialog call. A copy that is still showing is
     * dismissed before the new one is built.
     */
    private var challengeResultDialog: BasePopupView? = null //闯关结果弹框

    /** 提现对话框 */
    private var withdrawDialog: BasePopupView? = null

    //标记每次页面进来只加载一次
    private var hasLoaded = false

    /** 限时活动弹框 */
    private var limitedActivityDialog: BasePopupView? = null

    /**
     * Loaded against tvThousandsYuanTip in initPulseAnimator. It is only ever started, resumed or
     * paused by toggleTipAnimation.
     */
    private var pulseAnimator: Animator? = null

    /** 游戏任务抽屉弹框 */
    private var gameTaskDialog: BasePopupView? = null

    /** 能量结束对话框 */
    private var energyOverDialog: BasePopupView? = null

    // 创建观察者
    override fun createObserver() {
        // 主页信息
        mViewModel.homeResult.observe(this) {
            // The spinner stops on every emission, success or failure. An early result therefore
            // ends a pull-to-refresh before the 4 s fallback in onRefreshSwipe.
            mDatabind.swipeRefresh.isRefreshing = false
            mDatabind.homeResource = it
            // A resource without data sets the cache to null. renderHome then returns early and
            // the previous views stay as they are.
            homeResult = it?.data
            renderHome(it)
        }
        mViewModel.bmStatus.observe(this) {
            // Runs only while the view exists and the value is exactly "1".
            if (!isPageGone() && "1" == it) {
                limitedActivityDialog?.dismiss()
                // The cached status is changed to 2 before the refresh returns. startImgAnim's end
                // listener reads homeResult, so it already opens AnswerQYActivity instead of
                // checking lives.
                homeResult?.bmCgStatus = 2
                refreshHomeData()
                startImgAnim(mDatabind.includeHomeTopBar.ivLivesAnim)
            }
        }
        // 签到信息
        mViewModel.signInResult.observe(this) {
            onSignInResult(it)
        }
        // 签到提交
        mViewModel.signInSubmitResult.observe(this) {
            onSignInSubmitted(it)
        }
        // 跑马灯
        mViewModel.rollingResult.observe(this) {
            onRollingResult(it)
        }
        // 闯关结果
        mViewModel.qyResult.observe(this) {
            onQyResult(it)
        }
        mViewModel.alipayAuthResult.observe(this) {
            onAlipayAuthResult(it)
        }
        // 领取免费体力
        mViewModel.takeLivesResult.observe(this) {
            onTakeLivesResult(it)
        }
        // 申请提现结果
        mViewModel.withdrawResult.observe(this) { result ->
            onWithdrawResult(result)
        }
        // 申请绑定手机结果
        mViewModel.bindPhoneResult.observe(this) { result ->
            onBindPhoneResult(result)
        }
        // Only a true login state does anything (see onLoginResult).
        appViewModel.loginState.observeInFragment(this) { result ->
            onLoginResult(result)
        }
    }

    /**
     * 显示游戏任务对话框
     *
     */
    private fun showGameTaskDialog() {
        // 如果没有在 activity 中显示，则忽略。避免在关闭 activity 回调触发显示，在 Activity 销毁后会崩溃
        activity ?: return

        // The dialog and its four callbacks are built once per fragment instance. Later calls only
        // show the cached dialog.
        if (gameTaskDialog == null) {
            val builder = XPopup.Builder(context)
            builder.popupAnimation(PopupAnimation.TranslateFromBottom)
            builder.dismissOnTouchOutside(false)
            builder.hasShadowBg(true)
            builder.maxWidth(DensityUtils.getScreenWidth(context))
            // The callbacks, in order: primary button, which starts the round; wallet; task-reward
            // result, which refreshes and flies the red animation on success; and a call that
            // re-requests the qy status.
            val dialog = GameTaskDialog(
                requireActivity(),
                mViewModel,
                {
                    Analytics.getInstance().onEvent(App.instance, "cgtasklist_cgbutton_click")
                    //保存点击标识
                    SpHelper.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    // The flag was set to true just before this call. On a status-3 home,
                    // hasShownChallengeResult therefore returns false and the click goes on to the
                    // fly animation instead of showing the result again.
                    onPrimaryButtonClick()
                },
                {
                    // Makes the next onResume refresh the home data once the wallet page is
                    // closed.
                    needsReload = true
                    // 打开钱包
                    BaseReplaceFragmentActivity.start(
                        UserWalletFragment(), activity
                    )
                },
                { success ->
                    refreshHomeData()
                    // Only a successful outcome plays the red fly animation; the refresh above
                    // runs either way.
                    if (success) {
                        startRedAnim(mDatabind.ivEnergyTarget)
                    }
                },
                {
                    mViewModel.refreshQyStatus()
                }
            )
            builder.asCustom(dialog)
            gameTaskDialog = dialog
        }
        gameTaskDialog?.show()
    }

    /**
     * 标记是否需要检查闯关结果
     */
    private var pendingTaskCheck = false


    /**
     * When hasShownChallengeResult has just opened a dialog or requested the qy result, the click
     * ends there. Otherwise startImgAnim runs, and its end listener chooses between the energy
     * dialog and the two answer pages.
     */
    fun onPrimaryButtonClick() {
        if (hasShownChallengeResult()) {
            return
        }
        startImgAnim(mDatabind.includeHomeTopBar.ivLivesAnim)
    }

    // activity 可能会异步回来
    private fun onLoginResult(result: Boolean?) {
        // A null or false state is ignored. A true state requests the qy result and new home data;
        // each answer comes back through its own observer.
        if (result == true) {
            mViewModel.showQyResult()

            refreshHomeData()
        }
    }

    // 刷新首页数据
    private fun refreshHomeData() {
        // The single way home data is requested. The answer always arrives through the homeResult
        // observer and from there goes to renderHome.
        mViewModel.refreshHome()
    }

    /**
     * Reset in onCreateView. The first onResume of a view goes to onPageVisible, and only later
     * resumes restart the music and the flipper.
     */
    private var isFirstResume = true

    /** 弹框关闭时需要刷新闯关状态 */
    private var needsRefresh = false


    // 打开钱包或答题页后，返回时需要刷新
    private var needsReload = false

    /**
     * Reset in onCreateView, so each new view starts the background music once, on the first
     * result that has data, whatever its status.
     */
    private var isFirstRender = true

    /**
     * 首页信息
     */
    @SuppressLint("SetTextI18n")
    private fun renderHome(resource: Resource<AnswerHomeBean.Result>?) {
        // Guards against results that arrive after the view is gone, since every later step writes
        // into mDatabind.
        if (isPageGone()) {
            return
        }
        homeResult ?: return

        // 只播放一次背景音乐
        if (isFirstRender) {
            SoundEffectPlayer.playBgm()
            isFirstRender = false
        }
        // 数据加载完成
        val stateType = resource?.status
        // Only a SUCCESS status touches the views. A resource with data but another status only
        // updates the cache and the music.
        if (stateType == Status.SUCCESS) {
            // Any status other than 3, including a missing one read as 0, clears the one-time
            // flag. The next time the status reaches 3, the result is offered again.
            val cgStatus = homeResult?.bmCgStatus ?: 0
            if (cgStatus != 3) {
                SpHelper.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            }
            //首次加载时检查闯关结果
            if (!initialChecked) {
                // Runs once per fragment instance, because initialChecked is never reset. If
                // nothing was shown, the qy status is requested at once. Otherwise the request
                // waits in needsRefresh until the limited-activity or result dialog calls
                // onDismiss.
                if (!hasShownChallengeResult()) {
                    mViewModel.refreshQyStatus()
                } else {
                    needsRefresh = true
                }
                initialChecked = true
            }
            // 游戏任务
            updateTaskLookup()

            //跑马灯轮播
            if (homeResult?.bmCgStatus != 3 && homeResult?.bmCgStatus != 4) {
                // Reloaded on every successful render whose status is not 3 or 4, including a
                // missing status. onRollingResult then rebuilds the pages.
                mViewModel.loadRolling()
                mDatabind.vfRollingInfo.visible()
            } else {
                mDatabind.vfRollingInfo.gone()
            }

            val time = homeResult?.cgingInfo?.remainingTime ?: 0
            // pendingTaskCheck is set only by the remaining-time timer's onFinish. If the server
            // still reports time left, the flag stays set and the check waits for a later
            // successful render.
            if (time <= 0 && pendingTaskCheck) {
                pendingTaskCheck = false
                //检测完后重置
                val bmCgStatus = homeResult?.bmCgStatus ?: 0
                // For status 3 the flag is set before the request. A later hasShownChallengeResult
                // therefore returns false and does not ask for the result a second time.
                if (bmCgStatus == 3) {
                    SpHelper.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    mViewModel.showQyResult()
                } else {
                    hasShownChallengeResult()
                }
            }

            val lives: Int? = homeResult?.live?.lives
            val nextLiveTime: Int? = homeResult?.live?.next_live_time
            val newSjjsbTime: Int? = homeResult?.cgingInfo?.sjjsb_time
            mDatabind.includeHomeTopBar.apply {
                tvLives.text = lives.toString()
                tvWithdrawLimit.text = "¥${homeResult?.withdrawalLimit}"
                // Only -1 shows the fixed full text. Both null and any other number go through
                // TimeFormatter.format. For example, 90 is shown formatted, and the branch below
                // starts a 90,000 ms timer.
                tvNextLiveTime.text =
                    if (nextLiveTime == null || nextLiveTime != -1) TimeFormatter.format(
                        nextLiveTime?.toLong()
                    ) else "已满"
            }
            // Only status 2 updates layoutSjjsb and sjjsbTime. Other statuses leave the values
            // from the last status-2 render in place.
            if (homeResult?.bmCgStatus == 2) {
                mDatabind.includeHomeTopBar.layoutSjjsb.visibility =
                    if ((newSjjsbTime ?: 0) > 0) View.VISIBLE else View.GONE
                sjjsbTime = newSjjsbTime ?: 0
            }
            // Trace for null: the outer test is true, (null ?: 0) > 0 is false, and the timer is
            // cancelled. Values of 0, negatives and -1 also cancel it; only a positive value of
            // seconds starts it in ms.
            if (nextLiveTime == null || nextLiveTime != -1) {
                if ((nextLiveTime ?: 0) > 0) {
                    startLiveCountDown(
                        nextLiveTime?.toLong()?.times(1000L) ?: 0,
                        (newSjjsbTime ?: 0) > 0
                    )
                } else {
                    cancelLiveTimer()
                }
            } else {
                cancelLiveTimer()
            }
            // For example, cgadopt 120 shows gpNoWithdraw and starts a 120,000 ms timer. A value
            // of 0 or null hides the group.
            val cgadopt: Int? = homeResult?.cgadopt
            mDatabind.gpNoWithdraw.visibility = if ((cgadopt ?: 0) > 0) View.VISIBLE else View.GONE
            if ((cgadopt ?: 0) > 0) {
                startCgCountDown((cgadopt?.times(1000L)) ?: 0)
            }

            // Statuses 1, 3 and 4 share the start-button layout, the start image, the hidden
            // progress bar and the visible notice. Status 2 sets the opposite in its own branch.
            if (homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4 || homeResult?.bmCgStatus == 1) {
                val rlp = mDatabind.btnStartUp.layoutParams as ConstraintLayout.LayoutParams
                // 直接修改LayoutParams的margin属性
                rlp.topMargin = 36f.dpToPx()
                // 最后将修改好的LayoutParams对象设置回控件中
                mDatabind.btnStartUp.layoutParams = rlp
                mDatabind.btnStartUp.setImageResource(R.mipmap.btn_start_up)

                mDatabind.includePassProgressBar.root.gone()
                mDatabind.tvNoticeInfo.visible()
            }
            // A null or unlisted status changes nothing more, so the views keep whatever the
            // previous render set.
            when (homeResult?.bmCgStatus) {
                1 -> {
                    // The tip and its pulse are shown for statuses 1 and 2 and hidden for 3 and 4.
                    toggleTipAnimation(true)
                    mDatabind.tvNoticeInfo
                        .text = Html.fromHtml("报名闯关，最高可得<font color='#F0393A'>1000元</font>", Html.FROM_HTML_MODE_LEGACY)
                }
                2 -> {
                    val layoutParams =
                        mDatabind.btnStartUp.layoutParams as ConstraintLayout.LayoutParams
                    // 直接修改LayoutParams的margin属性
                    layoutParams.bottomMargin = 25f.dpToPx()
                    // 最后将修改好的LayoutParams对象设置回控件中
                    mDatabind.btnStartUp.layoutParams = layoutParams
                    toggleTipAnimation(true)
                    mDatabind.btnStartUp.setImageResource(R.mipmap.btn_continue_pass)
                    mDatabind.includePassProgressBar.root.visible()
                    mDatabind.tvNoticeInfo.gone()

                    val cgingInfo = homeResult?.cgingInfo
                    val passProgress = mDatabind.includePassProgressBar
                    passProgress.progressBar.progress = (cgingInfo?.cgNum ?: 0)
                    // 显示倒计时
                    passProgress.tvCgTime.text =
                        Html.fromHtml(
                            "剩余时间:<font color='#F0393A'>${TimeFormatter.formatSeconds(cgingInfo?.remainingTime?.toLong())}</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    // The total is fixed at 1000 in the text. For example, cgNum 250 gives
                    // "250/1000" and a progress value of 250.
                    passProgress.tvCgNum.text = "${cgingInfo?.cgNum}/1000"
                    if ((cgingInfo?.remainingTime ?: 0) > 0) {
                        // Seconds are turned into ms. For example, 3600 gives 3,600,000 ms,
                        // ticking once a second. Each successful status-2 render restarts the
                        // timer from the server's value.
                        startSjjsbCountDown((cgingInfo?.remainingTime?.toLong()?.times(1000L))?:0)
                    }
                    passProgress.tvCgCount.text =
                        Html.fromHtml(
                            "已闯:<font color='#F0393A'>${cgingInfo?.cgNum}关</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )

                }
                3 -> {
                    toggleTipAnimation(false)
                    val drawRule = homeResult?.drawRule
                    // A positive money value shows the levels left and the amount. A zero or
                    // missing value falls back to the routine_money text, the same as status 4.
                    val money = drawRule?.money ?: "0"
                    mDatabind.tvNoticeInfo
                        .text = if (money.toFloat() > 0f) Html.fromHtml(
                        "再闯<font color='#F0393A'>${drawRule?.num}关，</font>即可提现<font color='#F0393A'>${drawRule?.money}元</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    ) else Html.fromHtml(
                        "再赚<font color='#F0393A'>${drawRule?.routine_money}</font>元，即可提现",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }
                4 -> {
                    toggleTipAnimation(false)
                    val drawRule = homeResult?.drawRule
                    mDatabind.tvNoticeInfo
                        .text = Html.fromHtml(
                        "再赚<font color='#F0393A'>${drawRule?.routine_money}</font>元，即可提现",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        }
    }

    /**
     * Every caller passes ivEnergyTarget. Only the first call's view is kept as the start point,
     * until onDestroyView clears the manager.
     */
    private fun startRedAnim(targetView: View?) {
        if (isPageGone() || targetView == null) {
            return
        }

        activity ?: return

        // The manager is built on the view's first call. Later calls reuse the first targetView as
        // the start position.
        if (redAnimManager == null) {
            redAnimManager = AnimManager.Builder().apply {
                setActivity(requireActivity())
                setModule(AnimManager.AnimModule.SMALL)
                setTarget(targetView) // 动画起始位置
                setAnchor(mDatabind.includeHomeTopBar.ivRedTarget) // 动画结束位置（锚点位置）
                setListener(object : AnimManager.Listener {
                    override fun onAnimEnd(manager: AnimManager) {
                        // Two seconds after a run ends, all three managers are stopped, not only
                        // this one.
                        UiThread.postDelayed(object : UiRunnable() {
                            override fun run() {
                                cancelAnimations()
                            }
                        }, 2000L)
                    }

                    override fun onAnimStart(manager: AnimManager) {
                    }
                })
                setTag("red")
                setDuration(1000L) // 动画持续时间
            }.build()
        }

        // The same animation is started at 0, 100, 200, 300 and 400 ms, five runs in all. Each
        // delayed run rechecks isPageGone, so posts that land after the view is gone do
        // nothing.
        playRedAnim()
        postRedAnimDelayed(100)
        postRedAnimDelayed(200)
        postRedAnimDelayed(300)
        postRedAnimDelayed(400)
    }
    /**
     * The delay is posted to UiThread and not to the view, so it can still fire after the view is
     * gone. The isPageGone check in playRedAnim handles that case.
     */
    private fun postRedAnimDelayed(time: Long) {
        UiThread.postDelayed(object : UiRunnable() {
            override fun run() {
                playRedAnim()
            }
        }, time)
    }

    /**
     * Silently skipped once the page is gone, or while the manager is still null.
     */
    private fun playRedAnim() {
        if (!isPageGone()) {
            redAnimManager?.start()
        }
    }


    /**
     * Uses the same build-once, five-runs pattern as startRedAnim, with the path ending at the top
     * bar's lives icon.
     */
    private fun startLightAnim(targetView: View?) {
        if (isPageGone() || targetView == null) {
            return
        }

        activity ?: return

        if (lightAnimManager == null) {
            lightAnimManager = AnimManager.Builder().apply {
                setActivity(requireActivity())
                setModule(AnimManager.AnimModule.SMALL)
                setTarget(targetView) // 动画起始位置
                setAnchor(mDatabind.includeHomeTopBar.ivLivesAnim) // 动画结束位置（锚点位置）
                setListener(object : AnimManager.Listener {
                    override fun onAnimEnd(manager: AnimManager) {
                        UiThread.postDelayed(object : UiRunnable() {
                            override fun run() {
                                cancelAnimations()
                            }
                        }, 2000L)
                    }

                    override fun onAnimStart(manager: AnimManager) {
                    }
                })
                setTag("")
                setDuration(1000L) // 动画持续时间
            }.build()
        }

        // Together these give five runs at 0, 100, 200, 300 and 400 ms. Each run checks isPageGone
        // again.
        playLightAnim()
        postLightAnimDelayed(100)
        postLightAnimDelayed(200)
        postLightAnimDelayed(300)
        postLightAnimDelayed(400)
    }

    private fun postLightAnimDelayed(time: Long) {
        UiThread.postDelayed(object : UiRunnable() {
            override fun run() {
                playLightAnim()
            }
        }, time)
    }

    private fun playLightAnim() {
        if (!isPageGone()) {
            lightAnimManager?.start()
        }
    }

    /** 闯关剩余时间倒计时 */
    private fun startSjjsbCountDown(countDownMs: Long) {
        // The old timer is cancelled first, so repeated status-2 renders never leave two timers
        // writing to tvCgTime.
        cancelSjjsbTimer()
        sjjsbCountDownTimer = object : CountDownTimer(countDownMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mDatabind.includePassProgressBar.tvCgTime.text = Html.fromHtml(
                    "剩余时间:<font color='#F0393A'>${TimeFormatter.formatSeconds(millisUntilFinished / 1000)}</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            }

            override fun onFinish() {
                cancelSjjsbTimer()
                // The flag has to be set before the refresh. The renderHome call that the refresh
                // causes is what reads it and runs the result check.
                pendingTaskCheck = true
                refreshHomeData()
            }
        }.also {
            it.start()
        }
    }

    /** 下次领取倒计时 */
    private fun startLiveCountDown(countDownMs: Long, hasSjjsb: Boolean) {
        cancelLiveTimer()
        // Always holds the time left in ms: it starts at the full duration and is updated on every
        // tick.
        countDownTarget = countDownMs
        liveCountDownTimer = object : CountDownTimer(countDownMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countDownTarget = millisUntilFinished
                mDatabind.includeHomeTopBar.tvNextLiveTime.text =
                    TimeFormatter.format(millisUntilFinished / 1000)
                // hasSjjsb is fixed when the timer starts. A later render only changes it by
                // starting a new timer.
                if (hasSjjsb && sjjsbTime > 0) {
                    sjjsbTime -= 1
                }
            }

            override fun onFinish() {
                cancelLiveTimer()
                // At zero the timer refreshes the home data, so the new lives count and the next
                // wait both come from the server.
                refreshHomeData()
            }
        }.also {
            it.start()
        }
    }

    /** 闯关倒计时 */
    private fun startCgCountDown(countDownMs: Long) {
        // The previous timer is cancelled so that only one refresh is scheduled for the latest
        // cgadopt.
        cancelCgTimer()
        cgCountDownTimer = object : CountDownTimer(countDownMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                cancelCgTimer()
                refreshHomeData()
            }
        }.also {
            it.start()
        }
    }

    /** 显示闯关结果 */
    private fun showChallengeResultDialog(showType: Int) {
        // 避免 activity 异步回调出来时，activity 已经销毁，弹框崩溃。
        activity ?: return

        // 避免弹出多个
        if (challengeResultDialog?.isShow() == true) {
            // Closing the dialog that is still showing keeps only one result dialog on screen,
            // because a new instance is built below on every call.
            challengeResultDialog?.dismiss()
        }

        val builder = buildPopup()
        // showType comes from onQyResult (status 2 gives 0, status 5 gives 1) or from the
        // lavUnWithdraw click, which passes 0. The dialog reads the latest qyResult value when it
        // is built.
        val dialog = AnswerResultDialog(
            requireActivity(),
            showType,
            mViewModel.qyResult.value,
            { type ->
                when (type) {
                    0 -> { // 重新报名
                        mViewModel.enrollChallenge()
                    }
                    1 -> {// 提现
                        Analytics.getInstance().onEvent(App.instance, "qytxpopup_click")
                        // 未绑定手机，弹出安全验证弹框。
                        if (homeResult?.bind_phone == false) {
                            // Only an explicit false asks for phone verification; a null
                            // bind_phone goes straight to the withdraw dialog.
                            showSecurityDialog()
                        } else {
                            showWithdrawDialog()
                        }
                    }
                }
            },
            {
                // Uses up the result request that renderHome deferred on the first load.
                if (needsRefresh) {
                    mViewModel.refreshQyStatus()
                    needsRefresh = false
                }
            }
        )
        builder.asCustom(dialog)
        challengeResultDialog = dialog

        dialog.show()
    }

    /** 验证手机号 */
    private fun showSecurityDialog() {
        // 避免 activity 异步回调出来时，activity 已经销毁，弹框崩溃。
        activity ?: return

        // Built once and reused. The keyboard opens automatically and the popup moves up above it.
        if (securityDialog == null) {
            val builder = buildPopup()
            builder.autoOpenSoftInput(true)
            builder.moveUpToKeyboard(true)
            val dialog = SecurityVerificationDialog(requireActivity(), mViewModel)
            builder.asCustom(dialog)
            securityDialog = dialog
        }
        securityDialog?.show()
    }

    /** 绑定手机结果 */
    private fun onBindPhoneResult(result: Boolean) {
        if (!result) {
            return
        }
        // Setting the cache lets later withdraw taps skip verification until the next refresh
        // replaces homeResult. This also runs after a successful Alipay auth.
        homeResult?.bind_phone = true
        securityDialog?.dismiss()
        showWithdrawDialog()
    }

    /** 展示排行榜对话框 */
    private fun showRankDialog() {
        // 避免 activity 异步回调出来时，activity 已经销毁，弹框崩溃。
        activity ?: return

        // Width is the screen width minus 40 dp, the same as the withdraw, sign-in and energy
        // dialogs.
        if (rankDialog == null) {
            val builder = buildPopup()
            builder.maxWidth(DensityUtils.getScreenWidth(context) - 40f.dpToPx())
            val dialog = RankDialog(
                requireActivity(),
                mViewModel
            )
            builder.asCustom(dialog)
            rankDialog = dialog
        }
        rankDialog?.show()
    }

    /** 展示现金提现对话框 */
    private fun showWithdrawDialog() {
        // 避免 activity 异步回调出来时，activity 已经销毁，弹框崩溃。
        activity ?: return

        if (withdrawDialog == null) {
            val builder = buildPopup()
            builder.maxWidth(DensityUtils.getScreenWidth(context) - 40f.dpToPx())
            val dialog = SelectWithdrawWayDialog(
                requireActivity(),
                mViewModel
            )
            builder.asCustom(dialog)
            withdrawDialog = dialog
        }
        withdrawDialog?.show()
    }

    /** 申请提现结果 */
    private fun onWithdrawResult(result: Boolean) {
        if (isPageGone()) {
            return
        }
        // The dialog closes on both success and failure.
        withdrawDialog?.dismiss()
        if (result) {
            ToastUtils.showToast(getString(R.string.apply_withdraw_success))
            // Hidden until the next successful render sets gpNoWithdraw again from cgadopt.
            mDatabind.gpNoWithdraw.gone()
        }
    }

    /**
     * 签到
     *
     */
    private fun onSignInResult(result: AnswerSignInBean.Result?) {
        // 已全部签到完毕，或今日签到完毕，则不再显示弹框
        if (isPageGone() || result == null) {
            return
        }
        // The dialog is skipped when all sign-ins are finished or today's first entry already has
        // is_signed 1. With no entry for today, or a null daily_gold list, it is shown.
        if (result.signed_finish == true) {
            return
        }
        result.daily_gold?.filter {
            it.is_today == true
        }?.also { signIn ->
            if (signIn.isNotEmpty()) {
                if (signIn[0].is_signed == 1) {
                    return
                }
            }
        }
        // Shows the daily sign-in dialog built from daily_gold.
        showSignInDialog(result.daily_gold)
    }

    /** 展示签到弹框 */
    private fun showSignInDialog(dailyGold: List<AnswerSignInBean.Result.Daily_gold>?) {
        // 避免 activity 异步回调出来时，activity 已经销毁，弹框崩溃。
        activity ?: return

        Analytics.getInstance().onEvent(App.instance, "cgpg_signmoneypopup_show")
        // The dialog is built only on the first call, so later calls show it with the first
        // dailyGold list. The show event is logged on every call.
        if (signInDialog == null) {
            val builder = buildPopup()
            builder.maxWidth(DensityUtils.getScreenWidth(context) - 40f.dpToPx())
            val dialog = AnswerHomeSignInDialog(
                requireActivity(),
                mViewModel,
                dailyGold
            )
            builder.asCustom(dialog)
            signInDialog = dialog
        }
        signInDialog?.show()
    }

    /** 签到回调结果 */
    private fun onSignInSubmitted(result: SignInResultBean.Result?) {
        // A gone page and a null result both show the failure toast; neither one refreshes.
        if (isPageGone() || result == null) {
            ToastUtils.showToast("签到失败！")
            return
        }
        signInDialog?.dismiss()
        refreshHomeData()

        // The page scrolls to the top before the red animation flies from ivEnergyTarget to
        // ivRedTarget in the top bar.
        mDatabind.scrollView.smoothScrollTo(0, 0)
        startRedAnim(mDatabind.ivEnergyTarget)
    }

    private fun onRollingResult(result: AnswerRollingBean.Result?) {
        if (isPageGone()) {
            return
        }
        if (result == null) {
            return
        }
        // 设置
        showRollingInfo(result)
    }

    /**
     * 显示滚动信息
     */
    private fun showRollingInfo(result: AnswerRollingBean.Result) {
        // The old pages are removed and flipping stops before rebuilding. An empty list leaves the
        // flipper empty and stopped. A null list goes on with zero pages and still calls
        // startFlipping.
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.stopFlipping()
        }
        if (result.broadcastList?.isEmpty() == true) {
            return
        }
        // 每页两条
        val total = result.broadcastList?.size ?: 0
        // The page count rounds up. For example, 5 entries give 3 pages: [0,1], [2,3] and [4].
        val pageTotal = if (total % 2 == 1) {
            total / 2 + 1
        } else {
            total / 2
        }
        for (i in 0 until pageTotal) {
            // 外层容器
            val container = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            // 内容视图布局参数
            val containerLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // One params object per page is shared by that page's two items, each with an 8 dp top
            // margin.
            containerLayoutParams.topMargin = 8f.dpToPx()
            val childFirst = i * 2
            if (childFirst < total) {
                val rollingInfo =
                    ItemRollingInfoBinding.inflate(layoutInflater).apply {
                        bind = result.broadcastList?.get(childFirst)
                    }
                container.addView(rollingInfo.root, containerLayoutParams)
            }
            val childSecond = childFirst + 1
            if (childSecond < total) {

                val rollingInfo =
                    ItemRollingInfoBinding.inflate(layoutInflater).apply {
                        bind = result.broadcastList?.get(childSecond)
                    }
                container.addView(rollingInfo.root, containerLayoutParams)

            }

            mDatabind.vfRollingInfo.addView(container)
        }
        // Started again after every rebuild. onResume and onPageVisible also restart it when it
        // has stopped.
        mDatabind.vfRollingInfo.startFlipping()
    }


    private fun onQyResult(result: AnswerQYResultBean.Result?) {

        if (isPageGone()) {
            return
        }

        if (result == null) {
            return
        }

        // Only statuses 2 and 5 open the result dialog. Every other value, including null, does
        // nothing.
        when (result.bm_cg_status) {
            2 -> {
                showChallengeResultDialog(0)
            }
            5 -> {
                showChallengeResultDialog(1)
            }
        }
    }

    private fun onAlipayAuthResult(result: AlipayAuthBean.Result?) {
        if (isPageGone()) {
            return
        }
        if (result == null) {
            return
        }
        if (activity == null) {
            return
        }
        // A null auth_str is passed as an empty string. Success is handled like a phone bind, and
        // the failure callback does nothing.
        AliAuthHelper.auth(requireActivity(), result.auth_str ?: "", {
            onBindPhoneResult(true)
        }, {

        })
    }

    private fun onTakeLivesResult(result: TakeLivesBean.Result?) {
        // The energy dialog closes even when the result is null.
        energyOverDialog?.dismiss()

        //领取能量结果
        if (result == null) {
            return
        }

        // The new count is shown right away. The refresh then replaces it with the server's full
        // home data.
        mDatabind.includeHomeTopBar.tvLives.text = result.lives.toString()
        refreshHomeData()

        //播放能量动画
        startLightAnim(mDatabind.ivEnergyTarget)
        ToastUtils.showToast("免费领能量成功")
    }

//region 初始化

    override fun initData() {
        // Makes ClickProxy and this fragment available to the layout's data-binding expressions.
        mDatabind.click = ClickProxy()
        mDatabind.fragment = this
    }

    override fun layoutId(): Int {
        return R.layout.frament_answer_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeTitleBar.root.setBackgroundColor(Color.WHITE)
        // 沉浸式处理
        initStatusBar()
        //播放图标
        mDatabind.includeHomeTopBar.ivMusic.setImageResource(
            if (SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
                R.mipmap.icon_open_vioce else R.mipmap.icon_close_vioce
        )
        initClickEvents()
        // Only loads the animator; toggleTipAnimation decides when it runs.
        initPulseAnimator()
    }

    private fun initStatusBar() {
        StatusBarUtils.setTransparent(requireActivity())
        StatusBarPaddingHelper.applyPadding(
            mDatabind.flStatusBar,
            StatusBarUtils.getStatusBarHeight(requireActivity())
        )
    }

    private fun initPulseAnimator() {
        // The animator is loaded and given its target, but it is not started here.
        pulseAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.repeat_infinite_rotate_y_10_dp)
        pulseAnimator?.setTarget(mDatabind.tvThousandsYuanTip)
    }

    private fun initClickEvents() {
        // 播放或暂停音乐
        mDatabind.includeHomeTopBar.ivSwitchBg.onSingleClickListener {
            // The stored value defaults to true, so a first tap switches the music off.
            val open = !SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            SpHelper.put("KEY_OPEN_ANSWER_MUSIC", open)
            updateMusicIcon(open)
        }
        // 显示规则
        mDatabind.includeHomeTopBar.stvRule.onSingleClickListener {
            val link = homeResult?.ctivity_rules_link
            // A null link and an empty link both end in the toast; onRuleClick uses the same
            // logic.
            if (!TextUtils.isEmpty(link)) {
                val intent = Intent(context, WebActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "web_url" to link,
                            "web_titlebar_bg_is_alpha" to true
                        )
                    )
                }
                startActivity(intent)
            } else {
                ToastUtils.showToast("暂无链接")
            }
        }

        // Debouncing is done inside onStartClick with ClickUtils.canClick, not with
        // onSingleClickListener.
        mDatabind.btnStartUp.setOnClickListener { view ->
            onStartClick(view)
        }

        // 刷新
        mDatabind.swipeRefresh.setOnRefreshListener {
            onRefreshSwipe()
        }
        // 数字钱包
        mDatabind.includeHomeTopBar.toTxIv.onSingleClickListener {
            // 标记返回时需要刷新
            needsReload = true
            Analytics.getInstance().onEvent(App.instance, "43_cdyb_mdsj")
            BaseReplaceFragmentActivity.start(
                UserWalletFragment(), activity
            )
        }
        // 待提现
        mDatabind.lavUnWithdraw.onSingleClickListener {
            Analytics.getInstance().onEvent(App.instance, "qytxpopup_show")
            showChallengeResultDialog(0)
        }
        // 点击游戏任务
        mDatabind.lavTask.onSingleClickListener {
            // The guide flag is saved on the first tap. After that, updateTaskLookup never shows
            // lavTaskLookup for the not-yet-seen case again.
            if (!SpHelper.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
                SpHelper.put("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }
            Analytics.getInstance().onEvent(App.instance, "44_cdyb_mdsj")
            showGameTaskDialog()
        }
    }

//endregion 初始化

//region 生命周期方法

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A recreated view loads, resumes and starts music as if new. initialChecked, needsRefresh
        // and needsReload keep their values.
        hasLoaded = false
        isFirstResume = true
        isFirstRender = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The timer callbacks write to mDatabind, so they are stopped together with the view.
        cancelSjjsbTimer()
        cancelLiveTimer()
        cancelCgTimer()
        // The fly animations' managers hold this view's target and anchor; the next view builds its own.
        imgAnimManager = null
        redAnimManager = null
        lightAnimManager = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Before any home data has arrived, pausing logs nothing and leaves the music alone.
        if (homeResult == null) {
            return
        }

        Analytics.getInstance().pageViewEnd(null, "cghomepage_view")
        SoundEffectPlayer.pauseBgm()
    }

    override fun onResume() {
        super.onResume()
        // On later resumes, when the page is visible and has data, the music and the rolling
        // flipper start again.
        if (!isFirstResume && userVisibleHint && homeResult != null) {
            SoundEffectPlayer.playBgm()

            // 恢复轮播
            if (!mDatabind.vfRollingInfo.isFlipping) {
                mDatabind.vfRollingInfo.startFlipping()
            }
        }

        // Only the first resume of a visible view goes through onPageVisible, which starts the
        // first load.
        if (userVisibleHint && isFirstResume) {
            onPageVisible()
        }

        if (isFirstResume) {
            isFirstResume = false
        }

        // Set by the wallet and answer navigations. It causes exactly one refresh on return.
        if (needsReload) {
            refreshHomeData()
            needsReload = false
        }
    }

    override fun retry() {
        // Without a network the retry is ignored.
        if (!NetWorkUtils.isNetworkAvailable()) {
            return
        }
        refreshHomeData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before the first resume, even a true value falls to the else branch: the music pauses
        // and the dialogs close. onResume then handles visibility.
        if (!isFirstResume && isVisibleToUser) {
            if (homeResult != null) {
                updateMusicIcon(
                    SpHelper.getBoolean(
                        "KEY_OPEN_ANSWER_MUSIC",
                        true
                    )
                )
            }
            onPageVisible()
        } else {
            // Also runs for any call where the page is hidden.
            SoundEffectPlayer.pauseBgm()

            limitedActivityDialog?.dismiss()
            signInDialog?.dismiss()
            Analytics.getInstance().pageViewEnd(null, "cghomepage_view")
        }
    }

    /** 页面可见时回调 */
    private fun onPageVisible() {
        Analytics.getInstance().pageView(null, "cghomepage_view")
        Analytics.getInstance().onEvent(App.instance, "cgpg_ready")
        // hasLoaded is reset in onCreateView, so each view makes one first request from here.
        if (!hasLoaded) {
            refreshHomeData()
            hasLoaded = true
        }

        // Until data arrives, only the page-view events are logged.
        if (homeResult == null) {
            return
        }

        if (!mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.startFlipping()
        }

        // Called for its side effect: each time the page becomes visible, the status-1 dialog may
        // open or the one-time status-3 result may be requested.
        hasShownChallengeResult()
        SoundEffectPlayer.playBgm()
    }
//endregion 生命周期方法

//region 滑动刷新处理

    /** 下拉刷新 */
    private fun onRefreshSwipe() {
        // A fallback in case no result arrives; the observer usually stops the spinner first.
        mDatabind.root.postDelayed({
            stopRefreshing()
        }, 4000)
        refreshHomeData()

    }

    /** 结束刷新 */
    private fun stopRefreshing() {
        if (isPageGone()) {
            return
        }
        mDatabind.swipeRefresh.isRefreshing = false
    }

//endregion 滑动刷新处理

    private fun startImgAnim(targetView: View?) {
        // Nothing happens at all unless NetWorkUtils.isVideoReady() is true.
        if (!NetWorkUtils.isVideoReady()) {
            return
        }
        if (targetView == null) {
            return
        }
        activity ?: return
        // The manager and its listener are built once per view. The listener reads homeResult when
        // the animation ends, so it acts on the latest data, but the first targetView passed in
        // stays the start point.
        if (imgAnimManager == null) {
            imgAnimManager = AnimManager.Builder().apply {
                setActivity(requireActivity())
                setDuration(600L) // 动画持续时间
                setModule(AnimManager.AnimModule.SMALL)
                setTarget(targetView) // 动画起始位置
                setAnchor(mDatabind.ivAnimAnchor) // 动画结束位置（锚点位置）
                setListener(object : AnimManager.Listener {
                    override fun onAnimEnd(manager: AnimManager) {
                        imgAnimManager?.stop()
                        // Example: status 3, 0 lives and video_day_num 2 opens the energy dialog;
                        // with video_day_num 0 only the toast shows. Status 2 skips the lives
                        // check entirely.
                        if (homeResult?.bmCgStatus != 2 && (homeResult?.live?.lives ?: 0) <= 0) {
                            if ((homeResult?.live?.video_day_num ?: 0) <= 0) {
                                ToastUtils.showToast("可领取的体力值已领取完毕！")
                                return
                            }
                            showEnergyOverDialog()
                            return
                        }

                        // Set before leaving so the next onResume refreshes the home data.
                        needsReload = true
                        if (homeResult?.bmCgStatus == 2) {
                            Analytics.getInstance().onEvent(App.instance, "cgpg_qycganswer_ready")
                        }

                        // Status 2 opens AnswerQYActivity; any other status, including null, opens
                        // AnswerIdiomNewFragment.
                        if (homeResult?.bmCgStatus != 2) {
                            BaseReplaceFragmentActivity.start(
                                AnswerIdiomNewFragment(), activity
                            )
                        } else {
                            startActivity(Intent(activity, AnswerQYActivity::class.java))
                        }
                    }

                    override fun onAnimStart(manager: AnimManager) {
                    }
                })
                setTag("animImgUrl")
            }.build()
        }
        imgAnimManager?.start()
    }

    /**
     * 点击开始闯关
     */
    private fun onStartClick(v: View) {
        // Does nothing while ClickUtils.canClick() is false.
        if (!ClickUtils.canClick()) {
            return
        }
        // Set to true so a status-3 home goes straight to the animation instead of the result, the
        // same as the task dialog's button.
        SpHelper.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
        Analytics.getInstance().onEvent(App.instance, "46_cdyb_mdsj")
        onPrimaryButtonClick()
    }

    /**
     * 显示或隐藏千元提示及其动画
     *
     */
    private fun toggleTipAnimation(visible: Boolean) {

        // 显示动画启动
        if (visible) {
            mDatabind.tvThousandsYuanTip.visible()
            // A paused animator is resumed rather than restarted, and a running one is not started
            // again.
            if (pulseAnimator?.isPaused == true) {
                pulseAnimator?.resume()
            } else if (pulseAnimator?.isRunning != true) {
                pulseAnimator?.start()
            }
            // 隐藏动画暂停
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            // Only a running animator is paused, so hiding twice is harmless.
            if (pulseAnimator?.isRunning == true) {
                pulseAnimator?.pause()
            }
        }
    }

    /**
     * 首次加载后是否已检查过闯关结果
     *
     */
    private var initialChecked = false

    /**
     * 需要时显示闯关结果或活动弹框，并返回是否已经处理
     *
     */
    private fun hasShownChallengeResult(): Boolean {
        // Returns true when it opened something or requested the qy result, and false when it did
        // nothing. For status 1, a positive bm_count requests the result; otherwise the
        // limited-activity dialog opens.
        val cgStatus = homeResult?.bmCgStatus ?: 0
        if (homeResult != null && cgStatus == 1) {
            val qyBeanCount = homeResult?.bm_count ?: 0
            if (qyBeanCount > 0) {
                mViewModel.showQyResult()
            } else {
                Analytics.getInstance().onEvent(App.instance, "cgpg_qycgpopup_show")
                showLimitedActivityDialog()
            }
            return true
        }
        // The status-3 result is requested once and then blocked by the saved flag. Renders with
        // another status clear the flag.
        if (cgStatus == 3) {
            //已经提示过，不再提示
            val hasShow =
                SpHelper.getBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            if (hasShow) {
                return false
            } else {
                mViewModel.showQyResult()
                SpHelper.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                return true
            }
        }
        return false
    }

    // 背景音乐
    private fun updateMusicIcon(open: Boolean) {
        // Starts or pauses the music and sets the icon to match, whichever way it is called.
        if (open) {
            SoundEffectPlayer.playBgm()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            SoundEffectPlayer.pauseBgm()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_close_vioce)
        }
    }

    /** 停止所有飞行动画 */
    private fun cancelAnimations() {
        // Stops all three managers at once. Any of the animation end listeners can trigger it.
        redAnimManager?.stop()
        imgAnimManager?.stop()
        lightAnimManager?.stop()
    }

    private fun cancelSjjsbTimer() {
        // These cancel helpers do nothing when no timer was started. The cancelled timer stays in
        // its field until the next start replaces it.
        sjjsbCountDownTimer?.cancel()
    }

    private fun cancelLiveTimer() {
        liveCountDownTimer?.cancel()
    }

    private fun cancelCgTimer() {
        cgCountDownTimer?.cancel()
    }

    // 活动弹框
    private fun showLimitedActivityDialog() {
        // 避免 activity 异步回调出来时，activity 已经销毁，弹框崩溃。
        activity ?: return

        // A new dialog is built on every call and replaces the stored one.
        val builder = buildPopup()
        builder.maxWidth(DensityUtils.getScreenWidth(context))
        val dialog = LimitedActivityDialog(
            requireActivity(),
            object : LimitedActivityDialog.Listener {
                // After enrolling, the bmStatus observer dismisses this dialog when the value "1"
                // arrives.
                override fun onConfirm() {
                    Analytics.getInstance().onEvent(App.instance, "cgpg_qycgpopup_click")
                    // 报名闯关
                    mViewModel.enrollChallenge()
                }

                override fun onRuleClick() {
                    val link = homeResult?.ctivity_rules_link
                    if (!TextUtils.isEmpty(link)) {
                        val intent = Intent(context, WebActivity::class.java).apply {
                            putExtras(
                                bundleOf(
                                    "web_url" to link,
                                    "web_titlebar_bg_is_alpha" to true
                                )
                            )
                        }
                        activity?.startActivity(intent)
                    } else {
                        ToastUtils.showToast("暂无链接")
                    }
                }

                // The dialog's dismissal uses up the result request that renderHome deferred, the
                // same as the result dialog does.
                override fun onDismiss() {
                    if (needsRefresh) {
                        mViewModel.refreshQyStatus()
                        needsRefresh = false
                    }
                }
            }
        )
        builder.asCustom(dialog)
        limitedActivityDialog = dialog

        limitedActivityDialog?.show()
    }

    /**
     * 体力不足提示弹框
     */
    private fun showEnergyOverDialog() {
        // 避免 activity 异步回调出来时，activity 已经销毁，弹框崩溃。
        activity ?: return

        if (energyOverDialog?.isShow() == true) {
            energyOverDialog?.dismiss()
        }

        val live = homeResult?.live
        // Only a positive free_power_num together with free_power_num_admin equal to "1" hides the
        // enter option. A null live keeps it shown.
        var showEnter = true
        if (live != null) {
            if ((live.free_power_num ?: 0) > 0 && TextUtils.equals(live.free_power_num_admin, "1")) {
                showEnter = false
            }
        }
        val builder = buildPopup()
        builder.maxWidth(DensityUtils.getScreenWidth(context) - 40f.dpToPx())
        // Its action requests lives. onTakeLivesResult closes this dialog when the answer arrives.
        val dialog = EnergyOverDialog(
            requireActivity(),
            showEnter
        ) {
            mViewModel.takeLives()
        }
        builder.asCustom(dialog)
        energyOverDialog = dialog

        dialog.show()
    }

    private fun updateTaskLookup() {
        if (isPageGone()) {
            return
        }
        val taskGuideShown = SpHelper.getBoolean("KEY_ANSWER_TASK_GUIDE", false)
        // Shows the guide until the task entry has been tapped once.
        if (!taskGuideShown) {
            mDatabind.lavTaskLookup.visible()
        }

        // A pending task reward takes priority: it shows lavTaskTakeAward and hides the guide,
        // even when the guide was just made visible above.
        if (homeResult?.is_task_tip == true) {
            mDatabind.lavTaskTakeAward.visible()
            mDatabind.lavTaskLookup.gone()
        } else {
            mDatabind.lavTaskTakeAward.gone()
        }
    }
}
