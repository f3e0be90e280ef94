package com.garrilix.cddn.signin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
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
import com.garrilix.cddn.ui.dialog.ConfirmSignInDialog
import com.garrilix.cddn.ui.dialog.EnterAccountDialog
import com.garrilix.common.app.App
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.event.SignCalendarRemindEvent
import com.garrilix.common.event.WatchVideoEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.KWeakReference
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.utils.RewardAdHelper
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.DialogEventListener
import unnamed.LogUtils
import unnamed.SingletonHolder
import unnamed.WithdrawHelper
import unnamed.AdHelper

class SignInHelper private constructor() : DialogEventListener { // 签到的帮助类

    private val tag = SignInHelper::class.java.simpleName

    /**
     * Held weakly because the singleton outlives screens. The delegated properties read null once
     * the host is collected.
     */
    private val activityRef = KWeakReference<FragmentActivity>()
    private val fragmentRef = KWeakReference<Fragment>()

    private var activity: FragmentActivity? by activityRef
    private var fragment: Fragment? by fragmentRef

    private var dailyGold: SignInDataHomeBean.DailyGold? = null
    private var resultCallback: ((Int) -> Unit)? = null  // 1：关闭签到弹窗 2：领取金币
    private var signupPopup: BasePopupView? = null
    private var bindPayPopup: BasePopupView? = null
    /**
     * Splits signInResult into two phases. The first non-null result of a flow only runs
     * verifyAndWithdraw(true), which may show the captcha, and flips this to true. The next result
     * is the withdraw outcome. It is also sent to withdraw as "1" before that first result and "2"
     * after it.
     */
    private var signupChecked = false
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Set while showSignInDialog re-binds observers. Observing the shared LiveData from an owner
     * that is already started replays its last value at once. So every observer callback returns
     * early while this is true, and a stale result from an earlier flow is not acted on.
     */
    private var updating = false
    private var signInData: SignInDataHomeBean? = null
    private var calendarReminderPending = false

    private var activityPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private var authHelper: WithdrawHelper? = null
    private var captchaListener: CaptchaListener? = null


    /**
     * One helper and one SignInViewModel for the whole process, created lazily on first use and
     * not scoped to any activity.
     */
    companion object : SingletonHolder<SignInHelper>(::SignInHelper) {
        private val viewModelLazy: Lazy<SignInViewModel> = lazy {
            SignInViewModel()
        }
        private val viewModel: SignInViewModel
            get() = viewModelLazy.value
    }

    /**
     * EventBus throws when the same subscriber registers twice, hence the check.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    private fun showCaptcha() {
        App.setLoading(true)
        // Built once and reused for every later captcha, so it reads dailyGold at callback time.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    // Any close other than a successful verification ends the flow with 1.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE)
                        resultCallback?.invoke(1)
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE ->
                            LogUtils.d(tag, "YiDunVerify onClose 用户关闭验证码 ")

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE ->
                            LogUtils.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")

                        Captcha.CloseType.TIP_CLOSE ->
                            LogUtils.d(tag, "YiDunVerify onClose loading关闭")

                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils.d(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    LogUtils.d(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils.d(
                        tag,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // A non-empty validate token is checked server-side together with the captcha
                    // id. An empty one reports failure.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.d(tag, "YiDunVerify 验证成功 ")
                        if (dailyGold != null)
                            viewModel.verifyCaptcha(validate, dailyGold?.captcha_id ?: "")
                    } else {
                        LogUtils.d(tag, "YiDunVerify 验证失败 ")
                        viewModel.onCaptchaFailed()
                    }
                }
            }
        }

        // Without a captcha id nothing is shown and no callback runs, so the flow stops here.
        if (dailyGold == null || TextUtils.isEmpty(dailyGold!!.captcha_id))
            return
        val captchaId = dailyGold!!.captcha_id
        val modeType = CaptchaConfiguration.ModeType.MODE_CAPTCHA
        // verify_mode is compared with the enum's string form. Any other value, null included,
        // selects the no-sense mode.
        val isModeCaptcha = modeType.toString() == dailyGold!!.verify_mode
        LogUtils.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
        val config = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
            .listener(captchaListener)
            .timeout(10000)
            .debug(App.isDebug())
            .build(activity)
        Captcha.getInstance().init(config).validate()

    }

    private fun showWithdrawSuccessDialog(money: String, isShowAdButton: Int, isEc: Int = 0) {
        DialogUtils.createBuilder(activity!!).asCustom(WithdrawSuccessNewDialog(
            activity!!, 2, money.toFloat(),
            "明日签到可继续提现", "提醒我明日签到"
        ) { isSign ->
            if (isSign == 0)
                resultCallback?.invoke(1)
            else {
                // 日历
                calendarReminderPending = isSign == 1
                RewardAdHelper().addCalendarRemind(39321, activity!!, fragment,
                    true)
            }

        }).show()
    }

    private fun checkAndRequestPermissions() {
        if (activity != null && activity!!.isDestroyed)
            return

        requestPhonePermissions()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        YiDunAuthUtil.getInstance().initAuth(activity!!, {})
    }

    /**
     * Skips while observers are being re-bound and when the host activity is destroyed; a null
     * activity still passes. The other observer and event handlers use the same guard.
     */
    private fun onSignInResult(result: NewSignInResultBean?) {
        if (updating)
            return
        if (activity != null && activity!!.isDestroyed)
            return

        if (!signupChecked) {
            signupChecked = result != null
            if (result != null) {
                verifyAndWithdraw(true)
            } else {
                resultCallback?.invoke(1)
            }

        } else {
            if (result != null) {
                signupPopup?.dismiss()
                resultCallback?.invoke(2)
                // 4 on day 7 or when a calendar reminder is already set, else 0.
                val isEc =  if (dailyGold?.day == 7) 4 else if (RewardAdHelper.isCalendarRemindSet(activity!!)) 4 else 0
                dailyGold?.is_signed = 1
                val money = result.money
                // A payout of exactly 1.0 while RTA status is true marks the RTA payout as used.
                // Later submitWithdraw and onWithdrawEligibility calls then fall back to the daily
                // amount.
                if (money?.toFloat() == 1.0f && viewModel.rtaStatus.value == true) {
                    AdConfig.appConfig.isRta_is_tx = true
                }
                showWithdrawSuccessDialog(result.money.toString(), 0, isEc)
            } else {
                resultCallback?.invoke(1)
                if (!TextUtils.isEmpty(null))
                    ToastHelper.show("")
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun requestPhonePermissions() {
        val result = ArrayList<String>()
        if (activity == null)
            return
        // From API 30 reading the number needs READ_PHONE_NUMBERS; earlier versions use
        // READ_PHONE_STATE.
        val permissionsNeeded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            arrayOf(
                Manifest.permission.READ_PHONE_NUMBERS,
            )
        else
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
            )

        // A permission whose check throws is not added, so it counts as granted.
        try {
            for (permission in permissionsNeeded) {
                val p = ContextCompat.checkSelfPermission(activity!!, permission)
                if (p != PackageManager.PERMISSION_GRANTED)
                    result.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With both token and access code non-empty, the number is verified through the view
        // model. Otherwise the SMS verification screen opens.
        if (result.isEmpty()) {
            // 权限已授予，可以直接获取手机号
            YiDunAuthUtil.getInstance()
                .getPhoneToken { token, accessCode ->
                    if (token.isNotEmpty() && accessCode.isNotEmpty())
                        onAuthSuccess(token, accessCode)
                    else
                        onAuthFailed(token, accessCode)
                }
        } else {
            // 请求权限
            if (fragment == null)
                activityPermissionLauncher?.launch(result.toTypedArray())
            else
                fragmentPermissionLauncher?.launch(result.toTypedArray())
        }
    }

    private fun showEnterAccount(money: String) {
        if (activity == null)
            return
        EnterAccountDialog.show(activity!!, money) {
            // The ad before withdraw is chosen by cddn_ad_qdlxjtc, default 1. Mode 1 is a reward
            // video whose end arrives as WatchVideoEvent, 2 an interaction ad, 3 a full-screen
            // video; anything else skips the ad. jlsp_num is cleared before continuing.
            when (AdConfig.appConfig?.ad_cddn_list?.cddn_ad_qdlxjtc ?: 1) {
                1 -> {
                    AdHelper.showRewardVideo(activity,
                        RewardVideoParam().apply {
                            position = LimitSqhbEvent.SIGN_WITHDRAW
                            type = 20010
                        })
                }
                2 -> {
                    AdHelper.showInteractionAd(activity, 24002, onSuccess = { code ->
                        dailyGold?.jlsp_num = 0
                        verifyAndWithdraw(false)
                    })
                }
                3 -> {
                    AdHelper.showFullVideoAd(activity, 24002, onSuccess = { code ->
                        dailyGold?.jlsp_num = 0
                        verifyAndWithdraw(false)
                    })
                }
                else -> {
                    dailyGold?.jlsp_num = 0
                    verifyAndWithdraw(false)
                }
            }
        }
    }

    /**
     * The Alipay helper and one-tap login are set up only when the activity changes. Observers are
     * re-bound every time.
     */
    private fun initAuthObservers(isActivity: Boolean) {
        if (isActivity) {
            authHelper = WithdrawHelper(activity, this)
            initYiDunAuth()
        }
        observeViewModel()
    }

    /**
     * The view model lives in the companion and outlives every screen. Observers tied to the
     * previous owner are removed before binding to the new one, otherwise each result would reach
     * both. With a fragment this reads viewLifecycleOwner, which throws if the fragment has no
     * view yet.
     */
    private fun observeViewModel() {
        lifecycleOwner?.also {
            viewModel.signInResult.apply {
                removeObservers(it)
            }
            viewModel.phoneVerifyResult.apply {
                removeObservers(it)
            }
            viewModel.yiDunVerifyResult.apply {
                removeObservers(it)
            }
            viewModel.yiDunVerifyError.apply {
                removeObservers(it)
            }
            viewModel.rtaStatus.apply {
                removeObservers(it)
            }
        }

        lifecycleOwner = if (fragment == null)
            activity
        else
            fragment?.viewLifecycleOwner
        if (lifecycleOwner == null) {
            return
        }

        viewModel.signInResult.observe(lifecycleOwner!!) {
            onSignInResult(it)
        }

        viewModel.phoneVerifyResult.observe(lifecycleOwner!!) {
            onPhoneVerifyResult(it)
        }

        viewModel.yiDunVerifyResult.observe(lifecycleOwner!!) {
            onYiDunVerifyResult(it)
        }

        viewModel.yiDunVerifyError.observe(lifecycleOwner!!) {
            onYiDunVerifyError(it)
        }

        viewModel.rtaStatus.observe(lifecycleOwner!!) {
            onWithdrawEligibility(it)
        }
    }

    private fun onYiDunVerifyResult(result: YiDunVerifyBean.Result?) {
        if (updating)
            return
        if (activity != null && activity!!.isDestroyed)
            return

        result?.also {
            // Clearing the flag keeps the captcha from showing again when the flow re-enters.
            dailyGold?.is_verify_captcha = false
            verifyAndWithdraw(false)
        }
    }

    private fun onPhoneVerifyResult(isVerify: Boolean) {
        if (updating)
            return
        if (activity != null && activity!!.isDestroyed)
            return
        // On failure only the one-tap login is initialised again. The flow does not continue until
        // a later result or event arrives.
        if (isVerify) {
            dailyGold?.is_verify_phone = false
            ToastHelper.show("手机号认证成功")
            verifyAndWithdraw(false)
        } else {
            YiDunAuthUtil.getInstance().initAuth(activity!!, {})
        }
    }

    @SuppressLint("CheckResult")
    fun registerLaunchers(activity: FragmentActivity, fragment: Fragment?) {
        if (fragment == null) {
            activityPermissionLauncher =
                activity.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result -> onPhonePermissionResult(result) }
        } else {
            fragmentPermissionLauncher =
                fragment.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result -> onFragmentPermissionResult(result) }
        }
    }

    /**
     * The grant map is ignored: a token is requested whether or not the permission was allowed. An
     * empty token or access code leads to SMS verification.
     */
    private fun onFragmentPermissionResult(permissions: Map<String, Boolean>) {
        YiDunAuthUtil.getInstance().getPhoneToken { token, accessCode ->
            if (token.isNotEmpty() && accessCode.isNotEmpty())
                onAuthSuccess(token, accessCode)
            else
                onAuthFailed(token, accessCode)
        }
    }

    private fun onPhonePermissionResult(permissions: Map<String, Boolean>) {
        YiDunAuthUtil.getInstance().getPhoneToken { token, accessCode ->
            if (token.isNotEmpty() && accessCode.isNotEmpty())
                onAuthSuccess(token, accessCode)
            else
                onAuthFailed(token, accessCode)
        }
    }

    private fun submitWithdraw(needCaptcha: Boolean) {
        if (needCaptcha && dailyGold != null && dailyGold!!.is_verify_captcha) {
            showCaptcha()
            return
        }
        // The fixed amount 1 applies only while the RTA payout is unused, RTA status is true and
        // the Alipay RTA switch is on. Otherwise the daily money is sent, or 0 when no day is
        // picked. Example: daily money 0.3 with an eligible first RTA payout sends "1.0".
        val num = if (!AdConfig.appConfig.isRta_is_tx && viewModel.rtaStatus.value == true && AdConfig.appConfig.isZfb_rta_switch) {
            1f
        } else  {
            dailyGold?.money ?: 0f
        }
        viewModel.withdraw(
            dailyGold?.type ?: "",
            num.toString(),
            dailyGold?.withdraw_id.toString(),
            "2",
            if (signupChecked) "2" else "1"
        )
    }

    /**
     * When captcha_verify_out is true the captcha instance is torn down. Any provided text is
     * shown as a toast.
     */
    private fun onYiDunVerifyError(result: YiDunVerifyErrorBean.Result?) {

        if (updating)
            return
        if (activity != null && activity!!.isDestroyed)
            return

        result?.also {
            if (result.captcha_verify_out == true) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(it.captcha_verify_out_text)) {
                ToastHelper.show(it.captcha_verify_out_text!!)
            }
        }
    }

    /**
     * Reached after requestRtaStatus. An eligible, unused RTA payout shows rta_money, or 1 when
     * that is unset; otherwise the daily amount is shown. A null config counts as not eligible.
     */
    private fun onWithdrawEligibility(eligible: Boolean) {
        if (updating)
            return
        if (activity != null && activity!!.isDestroyed)
            return

        val canTx = eligible && AdConfig.appConfig?.isRta_is_tx == false
        val money = if (canTx) AdConfig.appConfig?.rta_money ?: 1f  else dailyGold?.money
        showEnterAccount(money.toString())
    }

    /**
     * Gates run in a fixed order: Alipay binding, then phone verification, then captcha and
     * withdraw. Once a gate is satisfied, onBindAliSuccess, onPhoneVerifyResult or
     * onUserVerityEvent re-enters here with needCaptcha false. A null signInData skips the binding
     * gate.
     */
    fun verifyAndWithdraw(needCaptcha: Boolean) {
        if (dailyGold == null)
            return
        if (signInData != null && !signInData!!.bind_ali) {
            if (activity == null)
                return
            val onBindChoice: (Boolean) -> Unit = {
                    bindPayPopup?.dismiss()
                    if (it) {
                        authHelper?.bindAlipay()
                    } else {
                        // Confirming abandons sign-in with 1.
                        ConfirmSignInDialog.show(activity!!) {
                            if (it) {
                                bindPayPopup?.dismiss()
                                resultCallback?.invoke(1)
                            } else
                                bindPayPopup?.show()
                        }
                    }
                }
            bindPayPopup = DialogUtils.createBuilder(activity!!)
                .asCustom(PayBindDialog(activity!!, 2, { onBindChoice(false) }) { onBindChoice(true) }).show()
            return
        }
        if (dailyGold != null && dailyGold!!.is_verify_phone) {
            checkAndRequestPermissions()
            return
        }
        submitWithdraw(needCaptcha)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: SignCalendarRemindEvent?) {
        if (activity != null && activity!!.isDestroyed)
            return
        // Acts only on a reminder requested from this flow. Clearing the flag means a repeated
        // event neither toasts nor closes twice.
        if (event != null && event.isOn && calendarReminderPending) {
            calendarReminderPending = false
            ToastHelper.show("已成功添加至日历")
            resultCallback?.invoke(1)
        }
    }

    private fun startMessageAuthActivity() {
        val intent1 = Intent(activity, MessageAuthActivity::class.java)
        // The position is sent as a string. onUserVerityEvent matches the same string, so only
        // this flow's SMS result continues it.
        intent1.putExtra("position", LimitSqhbEvent.signInAuthPosition.toString())
        activity?.startActivity(intent1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // 短信验证的回调
        if (activity != null && activity!!.isDestroyed)
            return
        if (event != null) {
            if (TextUtils.equals(event.position, LimitSqhbEvent.signInAuthPosition.toString())) {
                LogUtils.d("短信验证444", "")
                dailyGold?.is_verify_phone = false
                verifyAndWithdraw(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoEvent(event: WatchVideoEvent?) { // 激励视频
        if (activity != null && activity!!.isDestroyed)
            return
        val position = event?.position
        // Only reward videos started for the sign-in position continue the flow.
        if (position == LimitSqhbEvent.SIGN_WITHDRAW) {
            signupPopup?.dismiss()
            dailyGold?.jlsp_num = 0
            verifyAndWithdraw(false)
        }
    }

    fun onAuthFailed(token: String?, accessCode: String?) {
        if (activity != null && activity!!.isDestroyed)
            return
        startMessageAuthActivity()
    }

    override fun onBindAlipaySuccess() {
        if (activity != null && activity!!.isDestroyed)
            return
        ToastHelper.show("绑定支付宝成功")
        signInData?.bind_ali = true
        verifyAndWithdraw(false)
    }

    fun onAuthSuccess(token: String?, accessCode: String?) {
        if (activity != null && activity!!.isDestroyed)
            return
        viewModel.verifyPhone(token ?: "", accessCode ?: "")
    }

    override fun onBindAlipayFailed(msg: String?) {
        if (activity != null && activity!!.isDestroyed)
            return
        bindPayPopup?.show()
        ToastHelper.show("绑定支付宝失败")
    }

    /**
     * Entry point. A null activity returns without invoking the callback. Host and callback are
     * replaced only when the activity or fragment changes, so a call with the same pair keeps the
     * earlier callback.
     */
    fun showSignInDialog(
        activity: FragmentActivity?,
        fragment: Fragment?,
        signInData: SignInDataHomeBean?,
        callback: ((Int) -> Unit)?
    )  {
        if (activity == null)
            return
        updating = true
        val isActivityChanged = this.activity != activity
        if (isActivityChanged) {
            this.activity = activity
            this.fragment = fragment
            this.resultCallback  = callback
            initAuthObservers(true)
        } else {
            if (this.fragment != fragment) {
                this.fragment = fragment
                this.resultCallback  = callback
                initAuthObservers(false)
            }
        }
        updating = false

        this.signInData = signInData
        // A finished sign-in cycle closes at once with 1.
        if (signInData?.signed_finish == true) {
            resultCallback?.invoke(1)
            return
        }

        // Only the first entry marked today is checked.
        val signInList = signInData?.daily_gold?.filter {
            it.is_today
        }

        // 已经签到
        if (signInList?.isNotEmpty() == true && signInList[0].is_signed == 1) {
            resultCallback?.invoke(1)
            return
        }

        signupPopup = DialogUtils.createBuilder(this.activity!!).asCustom(KNewSignInTaskDialog(
            this.activity!!, signInData ?: SignInDataHomeBean(),
            onGoldSelected = {
                // Picking a day starts a new flow, so the next signInResult is treated as the
                // first phase again.
                signupChecked = false
                dailyGold = it
                // An ad is needed only when jlsp_num is 1, with its mode taken from
                // cddn_ad_qdlxjtc (default 1). A mode of 0 or below goes straight to withdraw.
                val isRtaIsTx = if (dailyGold?.jlsp_num == 1) AdConfig.appConfig?.ad_cddn_list?.cddn_ad_qdlxjtc ?: 1 else 0
                if (isRtaIsTx <= 0)
                    verifyAndWithdraw(false)
                else {
                    // On the Alipay RTA path the amount screen waits for rtaStatus, which opens it
                    // through onWithdrawEligibility. Otherwise it opens now with the daily money.
                    val isZfb = if (!AdConfig.appConfig.isRta_is_tx && AdConfig.appConfig.isZfb_rta_switch) {
                        viewModel.requestRtaStatus()
                        true
                    } else {
                        false
                    }
                    if (!isZfb)
                        showEnterAccount(dailyGold?.money.toString())
                }

            },
            onCloseCallback = {
                // With cddn_ad_gbqdtc 1 (the default) a full-screen ad plays first, and the flow
                // closes whether it succeeds or fails. Other values close at once.
                val adType =
                    AdConfig.appConfig?.ad_cddn_list?.cddn_ad_gbqdtc
                        ?: 1
                if (adType == 1) {
                    AdHelper.showFullVideoAd(
                        this.activity, 24002,
                        onSuccess = { code -> resultCallback?.invoke(1) },
                        onFail = { code -> resultCallback?.invoke(1) })
                } else {
                    resultCallback?.invoke(1)
                }
            })).show()
    }

}
