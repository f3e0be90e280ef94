/*
 * Runs the home-screen random withdrawal flow. showRandomTxDialog stores the activity, fragment,
 * task and caller callback, rebinds observers on the shared view model when the host changed, and
 * shows the dialog. Picking choice 1 leads to an account dialog and then an ad with code 1082. A
 * TaskContinueEvent with type 5000 and code 1082 resumes proceedWithdraw, which goes through
 * Alipay binding, phone verification and the captcha before submitting. Observer callbacks either
 * feed proceedWithdraw again or end the flow, reporting 2 to the callback after a successful
 * second submission and 1 on other endings. initPermission has to register its launchers before
 * requestPermissions can launch them.
 */
package com.garrilix.walk.home.presenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.cddn.ui.dialog.EnterAccountDialog
import com.garrilix.common.app.App
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.KWeakReference
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.walk.dialog.HomeRandomTxDialog
import com.garrilix.walk.home.model.HomeRandomTxViewModel
import com.garrilix.walk.utils.RewardAdHelper
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRequest
import unnamed.DialogEventListener
import unnamed.LogUtils
import unnamed.RewardAdListener
import unnamed.SingletonHolder
import unnamed.WithdrawHelper

/**
 * 首页随机提现业务辅助类
 *
 *   - 本类负责业务逻辑：数据请求、ViewModel 订阅、验证码/支付宝流程、事件总线
 *   - 随机提现弹窗 UI 通过 [showRandomTxDialog] 统一调起
 */
class HomeRandomTxHelper private constructor() : DialogEventListener {

    /**
     * Log tag used by the captcha listener's log lines.
     */
    private val tag = HomeRandomTxHelper::class.java.simpleName

    /**
     * activity and fragment are read and written through KWeakReference delegates, so every access
     * may yield null; the code uses !! at sites that assume it is still set.
     */
    private val activityRef = KWeakReference<FragmentActivity?>()
    private val fragmentRef = KWeakReference<Fragment?>()
    private var activity: FragmentActivity? by activityRef
    private var fragment: Fragment? by fragmentRef

    private var presenter: BestInterFullRewardAdPresenter? = null
    private var isDialogShown = false
    /**
     * Owner whose observers were last attached; bindObservers detaches from it before attaching to
     * the new owner.
     */
    private val lifecycleOwnerRef = KWeakReference<LifecycleOwner?>()
    private var lifecycleOwner: LifecycleOwner? by lifecycleOwnerRef

    /**
     * Built on the first showCaptcha call and reused by later ones; it reads taskBean when called,
     * so it uses whichever task is current.
     */
    private var captchaListener: CaptchaListener? = null

    /** 是否已获取到随机提现结果 */
    private var hasRandomResult = false

    /** 当前随机提现弹窗 */
    private var randomTxDialog: BasePopupView? = null

    /** 提现辅助类 */
    private var withdrawHelper: WithdrawHelper? = null

    /** 重新初始化期间为 true，此时忽略 ViewModel 回调 */
    private var isReleased = false

    /** 流程回调：2=提现成功，1=其他结束情况 */
    private var resultCallback: ((Int) -> Unit)? = null

    // ---------- 当前任务数据 ----------
    private var taskBean: MainHeaderTaskBean? = null

    /** 绑定支付宝弹窗 */
    private var bindPayDialog: BasePopupView? = null

    /**
     * Only one launcher is used at a time, chosen by whether fragment is null, matching the branch
     * taken in initPermission.
     */
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var activityPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * viewModel lives in the companion, so one lazily created instance is shared across all
     * rebinding of observers.
     */
    companion object : SingletonHolder<HomeRandomTxHelper>(::HomeRandomTxHelper) {
        private val viewModel by lazy { HomeRandomTxViewModel() }
    }

    // ====================== 初始化 ======================

    fun initPermission(activity: FragmentActivity, fragment: Fragment?) {
        // Registers on the activity when there is no fragment, otherwise on the fragment. Both
        // callbacks ignore which permissions were granted and always ask YiDun for a phone token.
        // When both token and accessCode are non-empty they go to onVerifySuccess, otherwise to
        // onVerifyFailed.
        if (fragment == null) {
            activityPermissionLauncher =
                activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
                    YiDunAuthUtil.getInstance().getPhoneToken { token, accessCode ->
                        if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                            onVerifySuccess(token, accessCode)
                        } else {
                            onVerifyFailed(token, accessCode)
                        }
                    }
                }
        } else {
            fragmentPermissionLauncher =
                fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
                    YiDunAuthUtil.getInstance().getPhoneToken { token, accessCode ->
                        if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                            onVerifySuccess(token, accessCode)
                        } else {
                            onVerifyFailed(token, accessCode)
                        }
                    }
                }
        }
    }

    /**
     * isFull true (the default) creates a new WithdrawHelper with this instance as its listener
     * and re-initialises YiDun auth; false only rebinds observers. The isRegistered guard is
     * needed because greenrobot EventBus throws when the same subscriber registers twice.
     */
    private fun initFlow(isFull: Boolean?= true) {
        // 首次调用：初始化 WithdrawHelper 和易盾验证
        if (isFull == true) {
            withdrawHelper = WithdrawHelper(activity, this)
            initYiDunAuth()
        }
        // 切页场景：仅重新绑定 ViewModel 观察者
        bindObservers()
        // 事件总线：无论切页或首次，都确保已注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // ====================== Observer 绑定 ======================

    private fun bindObservers() {
        // Detaches from the previous owner first, so switching pages does not leave a second set
        // of observers driving the same flow.
        lifecycleOwner?.let { owner ->
            viewModel.randomTxResult.removeObservers(owner)
            viewModel.phoneVerifyResult.removeObservers(owner)
            viewModel.captchaVerifyResult.removeObservers(owner)
            viewModel.captchaErrorResult.removeObservers(owner)
        }
        // With no fragment the activity is the owner; otherwise it is the fragment's view
        // lifecycle owner. If that resolves to null, nothing is observed.
        val newOwner = if (fragment == null) activity else fragment?.viewLifecycleOwner
        this.lifecycleOwner = newOwner
        val owner = newOwner ?: return

        // ---- 随机提现结果 ----
        viewModel.randomTxResult.observe(owner) { bean ->
            if (isReleased || activity?.isDestroyed == true) return@observe
            // The first result decides whether a random amount exists; any later result is the
            // outcome of the second submission.
            if (!hasRandomResult) {
                // Becomes true only for a non-null bean. That switches the last submitWithdraw
                // argument from "1" to "2" and routes the next result to the else branch.
                hasRandomResult = bean != null
                if (bean != null) {
                    // 随机金额确定 → 继续正常提现流程
                    proceedWithdraw(true)
                } else {
                    // 无随机结果，结束流程
                    resultCallback?.invoke(1)
                }
            } else {
                if (bean != null) {
                    // 第二次请求成功
                    randomTxDialog?.dismiss()
                    resultCallback?.invoke(2)
                    // Shows the amount the server returned in the success dialog; the caller has
                    // already received 2.
                    showWithdrawSuccess(bean.money.toString(), 4)
                } else {
                    // 第二次请求失败
                    resultCallback?.invoke(1)
                }
            }
        }

        // ---- 手机号验证 ----
        viewModel.phoneVerifyResult.observe(owner) { result ->
            if (isReleased || activity?.isDestroyed == true) return@observe
            // On success the local phone flag is cleared, so the next proceedWithdraw skips
            // verifyPhone. On failure only YiDun auth is re-initialised and the flow waits.
            if (result) {
                taskBean?.setIs_verify_phone(false)
                ToastHelper.show("手机号认证成功")
                proceedWithdraw(false)
            } else {
                YiDunAuthUtil.getInstance().initAuth(activity!!) {}
            }
        }

        // ---- 验证码验证 ----
        viewModel.captchaVerifyResult.observe(owner) { result ->
            if (isReleased || activity?.isDestroyed == true) return@observe
            // A null result is ignored. Otherwise the captcha flag is cleared so the flow goes on
            // to the submission.
            if (result != null) {
                taskBean?.setIs_verify_captcha(false)
                proceedWithdraw(false)
            }
        }

        // ---- 验证码错误 ----
        viewModel.captchaErrorResult.observe(owner) { errorBean ->
            if (isReleased || activity?.isDestroyed == true) return@observe
            if (errorBean != null) {
                // When the server marks the captcha as out, the Captcha instance is destroyed;
                // exceptions from destroy are printed and swallowed.
                if (errorBean.captcha_verify_out == true) {
                    try {
                        Captcha.getInstance().destroy()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(errorBean.captcha_verify_out_text)) {
                    ToastHelper.show(errorBean.captcha_verify_out_text.toString())
                }
            }
        }
    }

    // ====================== 业务逻辑方法 ======================

    /** 提现流程分发：绑定支付宝 → 手机号验证 → 正常提现 */
    private fun proceedWithdraw(isRandomStep: Boolean = false) {
        // Order of checks: Alipay binding, then phone verification, then withdrawal. Each
        // verification callback clears its flag and re-enters here, so the steps run one at a
        // time. With no task, nothing happens.
        val task = taskBean ?: return
        if (!task.isBind_zfb) {
            if (activity == null) return
            // The first lambda ends the flow with 1. The second dismisses the dialog and starts
            // binding through WithdrawHelper, which got this instance as its listener in initFlow.
            bindPayDialog = DialogUtils.createBuilder(activity!!).asCustom(PayBindDialog(activity!!, 2, { resultCallback?.invoke(1) }) {
                bindPayDialog?.dismiss()
                withdrawHelper?.bindAlipay()
            }).show()
        } else {
            if (taskBean?.is_verify_phone == true) {
                verifyPhone()
            } else {
                withdraw(isRandomStep)
            }
        }
    }

    /** 正常提现 */
    private fun withdraw(isRandomStep: Boolean) {
        // The captcha is only required on the random step (after the first result). Otherwise the
        // withdrawal is submitted directly.
        if (isRandomStep && taskBean?.is_verify_captcha == true) {
            showCaptcha()
        } else {
            // Trace: before any result, hasRandomResult is false, so the last argument is "1";
            // once a bean has arrived it is "2". Missing money falls back to "0.0" and a missing
            // type to "".
            val money = taskBean?.money ?: "0.0"
            viewModel.submitWithdraw(
                taskBean?.type ?: "",
                money,
                taskBean?.withdraw_id.toString(),
                "2",
                if (!hasRandomResult) "1" else "2",
            )
        }
    }

    /** 绑定支付宝成功回调 */
    override fun onBindAlipaySuccess() {
        if (activity?.isDestroyed == true) return
        ToastHelper.show("绑定支付宝成功")
        // Marks the local task as bound so the re-dispatch moves on to the phone check instead of
        // showing the bind dialog again.
        taskBean?.isBind_zfb = true
        proceedWithdraw(false)
    }

    /** 易盾取号失败回调 */
    fun onVerifyFailed(token: String?, accessCode: String?) {
        if (activity?.isDestroyed == true) return
        // Falls back to the message-auth page; onUserVerityEvent resumes the flow from there.
        openMessageAuthActivity()
    }

    /** 易盾取号成功回调 */
    fun onVerifySuccess(token: String?, accessCode: String?) {
        if (activity?.isDestroyed == true) return
        // Null token or accessCode are sent as empty strings.
        viewModel.submitVerifyToken(token ?: "", accessCode ?: "")
    }

    /** 绑定支付宝失败回调 */
    override fun onBindAlipayFailed(message: String?) {
        if (activity?.isDestroyed == true) return
        // Shows the existing bind dialog again so the user can retry.
        bindPayDialog?.show()
        ToastHelper.show("绑定支付宝失败")
    }

    // ====================== 随机提现弹窗 ======================

    /**
     * 首页统一调起随机提现弹窗。
     */
    fun showRandomTxDialog(
        activity: FragmentActivity?,
        fragment: Fragment?,
        taskBean: MainHeaderTaskBean?,
        callback: ((Int) -> Unit)?,
    ) {
        // Without an activity or a task, the call changes no state and shows nothing.
        if (activity == null) return
        if (taskBean == null) return
        // While set, every observer drops incoming values. This covers the rebinding below, so a
        // value delivered on re-observing cannot drive the new flow.
        isReleased = true
        // 切页检测：activity 或 fragment 变化时重新注册 Observer
        if (this.activity != activity) {
            this.activity = activity
            this.fragment = fragment
            // 首次调用 或 Activity 切换：完整初始化（含易盾验证 + Observer）
            initFlow()
        } else if (this.fragment != fragment) {
            // 同 Activity 切 Fragment：跳过易盾验证（已初始化），仅重绑 Observer
            this.fragment = fragment
            initFlow(false)
        }
        // Each dialog reports to the caller that opened it.
        this.resultCallback = callback
        isReleased = false
        this.taskBean = taskBean
        // Reset so the first randomTxResult of this dialog is treated as the random step.
        hasRandomResult = false

        activity.let {
            // Choice 1 leads to the account dialog and, on its callback, an ad; any other choice
            // ends the flow with 1.
            randomTxDialog = HomeRandomTxDialog.show(it, taskBean.money) { choice ->
                if (choice == 1) {
                    EnterAccountDialog.show(this.activity!!, this.taskBean?.money.toString()) {
                        // 1082 is the code onContinueEvent waits for, and AdRequest below is built
                        // with 5000, the event type it checks.
                        showInterstitialAd(1082)
                    }
                } else {
                    resultCallback?.invoke(1)
                }
            }
        }
    }

    private fun showInterstitialAd(code: Int) {
        // The presenter is fetched once for the first activity and reused afterwards.
        if (presenter == null) {
            presenter = BestInterFullRewardAdPresenter.getInstance(activity!!)
        }
        App.setAdStatus(0)
        val reward = AdRequest(activity!!, 5000)
        reward.setParams(code, "", "")
        reward.setListener(null)
        presenter?.showAd(activity!!, reward.build(), RewardAdListener(reward))
    }

    // ====================== 对话框（内部调用） ======================

    private fun showWithdrawSuccess(money: String, style: Int, subStyle: Int = 0) {
        // money must parse as a float; toFloat throws NumberFormatException otherwise.
        DialogUtils.createBuilder(activity!!).asCustom(WithdrawSuccessNewDialog(
            activity!!,
            2,
            money.toFloat(),
            "明日签到可继续提现",
            "提醒我明日签到",
        ) { choice ->
            if (choice == 0) {
                resultCallback?.invoke(1)
            } else {
                // Choice 0 ends the flow with 1. Any other choice adds the calendar reminder, and
                // isDialogShown records whether that choice was 1.
                this.isDialogShown = choice == 1
                RewardAdHelper().addCalendarRemind(39321, this.activity!!, this.fragment, true)
            }
        }).show()
    }

    // ====================== 验证码 ======================

    private fun showCaptcha() {
        // The loading state is cleared in onClose, or in the else branch when no captcha can be
        // shown.
        App.setLoading(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    App.setLoading(false)
                    // Every close except a successful verification ends the flow with 1. After a
                    // successful close, the flow waits for captchaVerifyResult instead.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        resultCallback?.invoke(1)
                    }
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> LogUtils.i(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> LogUtils.i(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        Captcha.CloseType.TIP_CLOSE -> LogUtils.i(tag, "YiDunVerify onClose loading关闭")
                        else -> {}
                    }
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils.i(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate is sent to the server together with captcha_id; an
                    // empty one resets the captcha through the view model.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.i(tag, "YiDunVerify 验证成功 ")
                        if (taskBean != null) {
                            viewModel.verifyCaptcha(validate, taskBean?.captcha_id ?: "")
                        }
                    } else {
                        LogUtils.i(tag, "YiDunVerify 验证失败 ")
                        viewModel.resetCaptcha()
                    }
                }

                // Errors are only logged; ending the flow is left to onClose.
                override fun onError(code: Int, msg: String) {
                    LogUtils.i(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    LogUtils.i(tag, "YiDunVerify onReady")
                }
            }
        }
        // Without a captcha_id no challenge can be shown, and the flow ends with 1.
        if (taskBean != null && !TextUtils.isEmpty(taskBean!!.captcha_id)) {
            val captchaId = taskBean!!.captcha_id
            val isModeCaptcha =
                CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == taskBean!!.verify_mode
            LogUtils.i(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val configuration: CaptchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(
                    if (!isModeCaptcha) CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    else CaptchaConfiguration.ModeType.MODE_CAPTCHA
                )
                .listener(captchaListener)
                .timeout(10000)
                .debug(App.isDebug())
                .build(activity)

            Captcha.getInstance().init(configuration).validate()
        } else {
            App.setLoading(false)
            resultCallback?.invoke(1)
        }
    }

    // ====================== EventBus ======================

    fun unregisterEventBus() {
        // Calling this when not registered does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: TaskContinueEvent?) {
        val homeActivity = activity
        // Events are ignored once the stored activity is gone, finishing or destroyed.
        if (homeActivity == null || homeActivity.isFinishing || homeActivity.isDestroyed) return
        if (event == null) return
        // Only the pair type 5000 and code 1082 resumes this flow, matching the values
        // showInterstitialAd uses; other continue events are ignored.
        if (event.type == 5000 && event.code == 1082) {
            proceedWithdraw(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (activity?.isDestroyed == true) return
        if (event != null) {
            LogUtils.i("短信验证9999", "")
            // Clears the phone flag so proceedWithdraw goes straight on to the withdrawal.
            taskBean?.setIs_verify_phone(false)
            proceedWithdraw(false)
        }
    }

    // ====================== 私有工具方法 ======================

    @SuppressLint("UseRequireInsteadOfGet")
    private fun requestPermissions() {
        val permissions = ArrayList<String>()
        if (activity == null) return
        // From API 30 (R) the phone-number permission is requested, and READ_PHONE_STATE below it.
        val phonePermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Manifest.permission.READ_PHONE_NUMBERS
            } else {
                Manifest.permission.READ_PHONE_STATE
            }
        try {
            if (ContextCompat.checkSelfPermission(
                    activity!!, phonePermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(phonePermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the permission is already granted, the token is fetched directly. Otherwise the
        // launcher registered in initPermission is launched; if initPermission was never called,
        // that launcher is null and nothing happens.
        if (permissions.isEmpty()) {
            YiDunAuthUtil.getInstance().getPhoneToken { token, accessCode ->
                if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                    onVerifySuccess(token, accessCode)
                } else {
                    onVerifyFailed(token, accessCode)
                }
            }
        } else {
            if (fragment == null) activityPermissionLauncher?.launch(permissions
                .toTypedArray()) else fragmentPermissionLauncher?.launch(
                permissions.toTypedArray()
            )
        }
    }

    private fun openMessageAuthActivity() {
        RouterUtils.navigate("/b_walk_feed/MessageAuthActivity")
    }

    // 手机号验证：先检查电话权限，再走易盾取号
    private fun verifyPhone() {
        if (activity?.isDestroyed == true) return
        requestPermissions()
    }

    /**
     * Uses the stored activity, so it must run after showRandomTxDialog has set it, as initFlow
     * does.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        YiDunAuthUtil.getInstance().initAuth(activity!!) {}
    }
}
