/*
 * A center popup that runs one withdrawal. Both the button click and later callbacks go through
 * realWithdraw, which picks one of three paths. It starts Alipay binding through WithdrawHelper
 * while the sign-in flag is set. It shows ADTransitionDialog and then a reward video when
 * needConfirm is true. Otherwise it calls vm.withdraw() directly. The reward video reports back
 * through an EventBus TaskContinueEvent, and the withdraw result comes back through
 * vm.withdrawResult, which passes the money string to successListener and dismisses the popup. The
 * dialog registers with EventBus only when a video starts and unregisters in onDestroy.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.App
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DensityUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBinding
import com.garrilix.walk.home.model.LoginViewModel
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.Analytics
import unnamed.DialogEventListener
import unnamed.WithdrawHelper

/**
 * 首页 RTA 提现弹窗。
 */
@SuppressLint("ViewConstructor")
class HomeRtaWithdrawDialog(
    private val mActivity: Activity,
    private var needConfirm: Boolean,
    private val successListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity), DialogEventListener {

    /**
     * Stays null until initViews binds the inflated popupImplView.
     */
    private var binding: DialogHomeRtaWithdrawBinding? = null
    /**
     * Built in initViews with this dialog as its listener, so bind results return to
     * onBindAlipaySuccess and onBindAlipayFailed.
     */
    private var withdrawHelper: WithdrawHelper? = null

    /**
     * Shared by realWithdraw, which calls withdraw(), and observeViewModel, which watches
     * withdrawResult.
     */
    private val vm by lazy {
        LoginViewModel()
    }

    private val controller by lazy {
        Controller()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_rta_withdraw
    }

    override fun initViews() {
        super.initViews()
        binding = DataBindingUtil.bind(popupImplView)
        withdrawHelper = WithdrawHelper(mActivity, this)

        binding?.apply {
            // Gives the layout's binding variable the Controller instance that holds the click
            // handlers.
            binding?.controller = this@HomeRtaWithdrawDialog.controller
            btnWithdraw.let {
                val animation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
                it.animation = animation
            }
            // The label is chosen once, when the popup opens, and is not refreshed after
            // onBindAlipaySuccess clears the flag.
            if (AdConfig.appConfig?.isIs_show_zfb_sign_in() == true) {
                tvBtnText.text = "立即提现至支付宝"
            } else {
                tvBtnText.text = "开心收下"
            }
        }

        // The observer is tied to this popup as lifecycle owner, so results stop arriving after it
        // is destroyed.
        observeViewModel()
        Analytics.getInstance().onEvent(App.instance, "cashpopup-show")
    }

    /**
     * 支付宝绑定成功回调，绑定完毕后继续提现。
     */
    override fun onBindAlipaySuccess() {
        if (mActivity.isDestroyed) {
            return
        }
        Analytics.getInstance().onEvent(App.instance, "cashpopup-alipay-success")
        ToastHelper.show("绑定支付宝成功")
        // Clearing the flag sends the realWithdraw call below past the binding branch. With
        // afterVideo false, a dialog with needConfirm still goes through the ad transition first.
        AdConfig.appConfig?.setIs_show_zfb_sign_in(false)
        realWithdraw(false)
    }

    override fun onBindAlipayFailed(msg: String?) {
        if (mActivity.isDestroyed) {
            return
        }
        ToastHelper.show("支付宝绑定不成功，打款失败")
    }

    /**
     * 触发提现流程：
     *  - 若开启支付宝签到，先拉起支付宝绑定。
     *  - 需要确认且不是激励视频完成后的回调时，先展示广告过渡弹窗再拉起激励视频。
     *  - 否则直接调用 vm.withdraw()。
     */
    private fun realWithdraw(afterVideo: Boolean) {
        // While the Alipay sign-in flag is on, binding comes first. onBindAlipaySuccess clears the
        // flag and calls back in, so the second pass reaches the confirm or withdraw branch.
        if (AdConfig.appConfig?.isIs_show_zfb_sign_in() == true) {
            App.instance.zfbSignInPending = true
            withdrawHelper?.bindAlipay()
        } else {
            // Worked trace with needConfirm true: a click calls realWithdraw(false), which shows
            // the ad transition. The video event then calls realWithdraw(true), which reaches
            // vm.withdraw(). With needConfirm false, the first call withdraws at once.
            if (needConfirm && !afterVideo) {
                // The transition dialog's callback starts the reward video.
                ADTransitionDialog.show(mActivity) {
                    startWithdrawTask()
                }
            } else {
                vm.withdraw()
            }
        }
    }

    private fun observeViewModel() {
        vm.withdrawResult.observe(this) { bean ->
            if (mActivity.isDestroyed) {
                return@observe
            }
            Analytics.getInstance().onEvent(App.instance, "cashpopup-withdraw-success")
            // A null bean or null money becomes an empty string before it is handed to
            // successListener.
            val money = bean?.money ?: ""
            successListener.invoke(money)
            dismiss()
        }
    }

    /**
     * 拉起激励视频，完成后由 [onTaskContinueEvent] 继续提现。
     */
    private fun startWithdrawTask() {
        // startWithdrawTask can run once per click. EventBus throws if the same subscriber
        // registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val param = RewardVideoParam()
        param.taskId = ""
        param.did = ""
        // onTaskContinueEvent filters on this same position. Change both together.
        param.position = LimitSqhbEvent.SIGN_WITHDRAW
        param.type = 5000
        // The video's completion returns as a TaskContinueEvent handled by onTaskContinueEvent.
        showRewardVideo(param)
    }

    /**
     * 激励视频完成事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskContinueEvent(event: TaskContinueEvent?) {
        // Null events and events for other positions are dropped, so unrelated video completions
        // do not trigger a withdrawal.
        event ?: return
        if (event.code != LimitSqhbEvent.SIGN_WITHDRAW) {
            return
        }
        // Passing true skips the transition dialog, so a completed video leads straight to
        // vm.withdraw().
        realWithdraw(true)
    }

    inner class Controller {
        fun onWithdrawClick() {
            // The same flag that chose the button label also chooses which click event is logged.
            if (AdConfig.appConfig?.isIs_show_zfb_sign_in() == true) {
                Analytics.getInstance().onEvent(App.instance, "cashpopup-ljlq-click")
            } else {
                Analytics.getInstance().onEvent(App.instance, "cashpopup-kxsx-click")
            }
            realWithdraw(false)
        }

        fun onCloseClick() {
            Analytics.getInstance().onEvent(App.instance, "cashpopup-close-click")
            // The popup is dismissed before closeListener runs.
            dismiss()
            closeListener.invoke()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration only happens once a video has been started, so the check avoids
        // unregistering a subscriber that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        /**
         * 入口：展示 RTA 提现弹窗
         *
         * @param mActivity 宿主 Activity
         * @param needConfirm 是否先展示广告过渡弹窗再拉起激励视频
         * @param successListener 提现成功回调（金额字符串回传）
         * @param closeListener 关闭回调
         * @return 弹窗句柄
         */
        fun show(
            mActivity: Activity,
            needConfirm: Boolean,
            successListener: (String) -> Unit,
            closeListener: () -> Unit
        ): BasePopupView {
            // Limits the popup size to the screen margins from DensityUtils.
            val builder = DialogUtils.createBuilder(mActivity)
            builder.maxWidth(DensityUtils.marginX(mActivity))
            builder.maxHeight(DensityUtils.marginY(mActivity))
            val dialog = HomeRtaWithdrawDialog(
                mActivity,
                needConfirm,
                { successListener.invoke(it) },
                { closeListener.invoke() }
            )
            // Attaches the dialog to the configured builder before show() is called.
            builder.asCustom(dialog)
            dialog.show()
            return dialog
        }
    }
}
