/*
 * Runs a wallet screen that lists withdrawal tiers and takes a tapped tier through several steps:
 * binding a payout account, optional phone or SMS verification, an optional reward ad, an optional
 * captcha, and a withdraw request sent in two rounds. UserWalletViewModel does the network work,
 * and its LiveData results come back through the handlers wired in createObserver, each of which
 * moves the flow to its next step. The tapped tier, its adapter position, the payout type and the
 * round flag live in fields shared by those handlers, so a tier must be selected before any later
 * step runs. Results from other screens arrive as EventBus events, which are registered in
 * initView, unregistered in onDestroyView, and filtered by the wallet position value.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.App
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RankData
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.common.utils.DensityUtils
import com.garrilix.common.utils.CheckUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdRequest
import unnamed.DialogEventListener
import unnamed.LogUtils
import unnamed.RewardAdListener
import unnamed.StatusBarUtils
import unnamed.ViewUtils
import unnamed.WithdrawHelper
import unnamed.dpToPx
import unnamed.onSingleClickListener

/**
 * 钱包
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(),
    RankData,
    DialogEventListener {
    companion object {
        /**
         * Log tag used by the captcha listener's debug lines.
         */
        val TAG: String = javaClass.simpleName
    }

    /**
     * Latest wallet data from loadWithdrawInfo. Its bind_zfb, bind_wx and bmCgStatus are also
     * patched locally after a bind or a join succeeds, so later steps see the new state before the
     * next reload.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null
    /**
     * Set before leaving for the answer screen or after a completed withdrawal; onResume reloads
     * once and then clears it.
     */
    private var needRefresh: Boolean = false
    /**
     * Created on the first captcha and reused for every later one.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * Round flag for the withdraw request: false sends status "1" and true sends status "2". It is
     * reset on each tap of a tier button and set once the first round returns a non-null result.
     */
    private var isWithdrawConfirm: Boolean = false
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    private var limitedActivityPopup: BasePopupView? = null
    private var energyOverPopup: BasePopupView? = null
    /**
     * Binds Alipay and reports back through onBindAlipaySuccess or onBindAlipayFailed on this
     * fragment.
     */
    private var authHelper: WithdrawHelper? = null
    /**
     * Tier being withdrawn. Its verification flags are cleared as each check passes, so resends
     * skip the finished steps.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null
    private val withdrawTaskAdapter: WithdrawTaskAdapter by lazy {
        WithdrawTaskAdapter()
    }
    /**
     * Adapter position of selectedRule, -1 until a tier is tapped. Several handlers call getItem
     * with it, so they rely on a tier having been selected first.
     */
    private var selectedPosition = -1
    /**
     * Payout channel sent with the request: 2 on the Alipay branches, 1 on the WeChat branches,
     * and -1 before any choice.
     */
    private var withdrawType: Int = -1

    /**
     * Routes each LiveData result from the view model to its handler, with the observers bound to
     * this fragment's lifecycle.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun createObserver() {
        mViewModel.withdrawInfoLiveData.observe(this) { resource ->
            onWithdrawInfoResult(resource)
        }
        mViewModel.withdrawResultLiveData.observe(this) { result ->
            onWithdrawResult(result)
        }
        mViewModel.joinActivityLiveData.observe(this) { bmStatus ->
            onJoinActivityResult(bmStatus)
        }
        mViewModel.takeLivesLiveData.observe(this) { result ->
            onFreeEnergyResult(result)
        }
        mViewModel.bindWxLiveData.observe(this) { success ->
            onBindWxResult(success)
        }
        mViewModel.phoneVerifyLiveData.observe(this) { success ->
            onPhoneVerifyResult(success)
        }
        mViewModel.captchaVerifyLiveData.observe(this) { verifyResult ->
            onCaptchaVerified(verifyResult)
        }
        mViewModel.captchaErrorLiveData.observe(this) { failResult ->
            handleCaptchaError(failResult)
        }
    }

    override fun initData() {
        // The fragment itself serves as the retry listener, and its retry reloads the wallet data.
        mDatabind.setRetryListener(this)
        loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        mDatabind.titleBar.root.setBackgroundColor(Color.WHITE)
        authHelper = WithdrawHelper(activity, this)
        initStatusBar()
        initYiDunAuth()
        setupRecyclerView()
        initEvent()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        if (activity == null) return
        // The callback handed to initAuth opens the SMS verification screen, but only while the
        // page is still present.
        YiDunAuthUtil.getInstance().initAuth(activity!!) {
            if (!this.isPageGone()) {
                startMessageAuth()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isPageGone()) return
        // Takes a WeChat authorization code only when the event's position string equals the
        // wallet position, so codes meant for other screens are ignored; an empty code does
        // nothing.
        event?.let {
            if (!TextUtils.isEmpty(it.code) && TextUtils.equals(
                    it.position,
                    "" + LimitSqhbEvent.WALLET_POSITION
                )
            ) {
                mViewModel.bindWx(it.code)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_user_wallet

    private fun initEvent() {
        with(mDatabind) {
            ivBack.onSingleClickListener { activity?.finish() }
            tvWithdrawDetail.onSingleClickListener { RouterUtils.navigate("/b_walk_feed/NewWithDrawDataActivity") }
            tvBtnWithdraw.onSingleClickListener { RouterUtils.navigate("/b_walk_feed/AtmWithDrawActivity") }
            // Pull-to-refresh reloads the data and also schedules a fallback stop of the
            // indicator.
            srLayout.setOnRefreshListener { refreshData() }
        }
    }

    /**
     * Runs after the server answers a captcha check; a false or null result leaves the flow where
     * it is.
     */
    private fun onCaptchaVerified(result: YiDunVerifyBean.Result) {
        if (isPageGone()) return
        if (result.result == true) {
            // Clears the captcha flag on both the adapter item and the selected rule, so a later
            // confirm does not ask again.
            withdrawTaskAdapter.getItem(selectedPosition).is_verify_captcha = false
            selectedRule?.is_verify_captcha = false
            // Pending phone verification goes first. Otherwise the withdraw is resent, and because
            // the captcha is only reached in the confirm round, isWithdrawConfirm is already true
            // and the request goes out as status "2".
            if (selectedRule?.is_verify_phone == 1) {
                verifyPhoneIfNeeded()
            } else {
                requestWithdraw()
            }
        }
    }

    private fun setupRecyclerView() {
        with(mDatabind.rvWithdraw) {
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    13f.dpToPx(),
                    0,
                    false
                )
            )
            adapter = withdrawTaskAdapter
            // Only the status button reports child clicks.
            withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
            withdrawTaskAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val item = withdrawTaskAdapter.getItem(position)
                    if (view.id == R.id.stv_status_btn) {
                        // A null withdraw_status ends the click. Status 1 sends the user to answer
                        // questions, status 2 starts a withdrawal, and any other value does
                        // nothing.
                        when (item.withdraw_status ?: return) {
                            1 -> {
                                // Marks a reload so the wallet is fetched again when the user
                                // comes back.
                                needRefresh = true
                                handleAnswerEntry()
                            }

                            2 -> {
                                // Each new tap starts again from the first round.
                                isWithdrawConfirm = false
                                selectedRule = item
                                selectedPosition = position
                                submitWithdraw()
                            }
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun submitWithdraw() {
        // Amounts are parsed to Float, and a missing amount counts as 0. Example: a tier of 0.5
        // against a balance of 0.3 shows the insufficient-balance toast and stops.
        val ruleMoney = selectedRule?.money?.toFloat() ?: 0f
        val balance = withdrawResult?.money?.toFloat() ?: 0f
        if (ruleMoney > balance) {
            ToastHelper.show("账户余额不足\n无法提现")
            return
        }
        val bindWx = withdrawResult?.bind_wx
        val bindZfb = withdrawResult?.bind_zfb
        val money = selectedRule?.money?.toFloat() ?: 0f
        if (activity == null) return
        // With neither account bound, the tier amount picks the channel: 0.1 is below 0.3 and
        // binds Alipay as type 2, while 0.5 requests WeChat authorization as type 1. The flow then
        // resumes in onBindAlipaySuccess or onBindWxResult.
        if (bindZfb == false && bindWx == false) {
            App.setLoading(true)
            // 小额提现走支付宝，其余走微信
            if (money < 0.3) {
                withdrawType = 2
                authHelper?.bindAlipay()
            } else {
                withdrawType = 1
                mViewModel.requestWxAuth(activity!!)
            }
            return
        }
        // When Alipay is unbound, an amount below 0.3 still forces an Alipay bind. An amount of
        // 0.3 or more uses type 1 and asks for WeChat authorization only when bind_wx is false.
        if (bindZfb == false) {
            if (money < 0.3) {
                withdrawType = 2
                App.setLoading(true)
                authHelper?.bindAlipay()
                return
            }
            withdrawType = 1
            if (bindWx == false) {
                App.setLoading(true)
                mViewModel.requestWxAuth(activity!!)
                return
            }
        } else {
            // When bind_zfb is true or null, type 2 is used whatever the amount.
            withdrawType = 2
        }
        // When is_verify_phone is 1, phone verification must come first, and the withdraw follows
        // from onPhoneVerifyResult or the SMS event.
        if (selectedRule?.is_verify_phone == 1) {
            verifyPhoneIfNeeded()
        } else {
            requestWithdraw()
        }
    }

    /**
     * Continues the withdrawal that triggered the Alipay bind. Setting bind_zfb lets a later tap
     * skip binding, and with no selected tier only the toast is shown.
     */
    override fun onBindAlipaySuccess() {
        if (isPageGone()) return
        ToastHelper.show("绑定支付宝成功")
        selectedRule ?: return
        withdrawResult?.bind_zfb = true
        if (selectedRule?.is_verify_phone == 1) {
            verifyPhoneIfNeeded()
        } else {
            requestWithdraw()
        }
    }

    /**
     * A failed bind only shows a toast; the selected tier stays, and a new tap retries the bind.
     */
    override fun onBindAlipayFailed(error: String?) {
        if (isPageGone()) return
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }

    /**
     * isConfirm true marks the confirm step: a tier that still needs a captcha shows it instead of
     * sending, and the request is sent later from onCaptchaVerified. Otherwise the round is read
     * from isWithdrawConfirm, not from isConfirm.
     */
    private fun requestWithdraw(isConfirm: Boolean = false) {
        if (isConfirm && selectedRule?.is_verify_captcha == true) {
            showCaptcha()
        } else {
            val status = if (!isWithdrawConfirm) "1" else "2"
            mViewModel.withdraw(
                status,
                selectedRule?.withdraw_id.toString(),
                withdrawType.toString()
            )
        }
    }

    /**
     * Returns without further action when the page is gone or phone verification is turned off.
     */
    private fun verifyPhoneIfNeeded() {
        if (isPageGone()) return
        if (!CheckUtils.isPhoneVerifyEnabled()) return
        requestPhonePermission()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun requestPhonePermission() {
        val permissions = ArrayList<String>()
        if (context == null) return
        // The permission for phone number access differs by API level: READ_PHONE_NUMBERS from API
        // 30 (Android 11), and READ_PHONE_STATE below it.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        // If the permission check throws, the error is only logged and nothing is added to the
        // list, so the code goes on as if the permission were granted.
        try {
            val checkSelfPermission = ContextCompat.checkSelfPermission(
                context!!,
                permission
            )
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With the permission held, a phone token pair is fetched. Both tokens must be non-empty
        // to go to server verification; otherwise the SMS screen is the fallback.
        if (permissions.isEmpty()) {
            YiDunAuthUtil.getInstance().getPhoneToken { token, accessToken ->
                if (token.isNotEmpty() && accessToken.isNotEmpty()) {
                    if (!this.isPageGone()) {
                        mViewModel.verifyPhone(
                            token,
                            accessToken
                        )
                    }
                } else {
                    if (!this.isPageGone()) {
                        startMessageAuth()
                    }
                }
            }
        } else {
            try {
                // Request code 1000 is matched in onRequestPermissionsResult. If the request
                // itself throws, SMS verification starts right away.
                requestPermissions(permissions.toTypedArray(), 1000)
            } catch (e: Exception) {
                e.printStackTrace()
                startMessageAuth()
            }
        }
    }

    private fun startMessageAuth() {
        try {
            // The SMS screen is looked up by class name at run time; if the lookup fails, the
            // exception is only logged and nothing opens. The position extra carries the same
            // wallet position that onBindWxEvent and onUserVerityEvent filter on.
            val cls = Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity")
            val messageAuth = Intent(activity, cls)
            messageAuth.putExtra("position", "" + LimitSqhbEvent.WALLET_POSITION)
            activity?.startActivity(messageAuth)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Success clears the phone flag on the adapter item and the tier, then resends. Failure
     * re-initializes the auth SDK, whose callback opens the SMS screen.
     */
    private fun onPhoneVerifyResult(success: Boolean) {
        if (isPageGone()) return
        if (success) {
            withdrawTaskAdapter.getItem(selectedPosition).is_verify_phone = 0
            selectedRule?.is_verify_phone = 0
            ToastHelper.show("手机号认证成功")
            requestWithdraw()
        } else {
            YiDunAuthUtil.getInstance().initAuth(activity!!) {
                if (!this.isPageGone()) {
                    startMessageAuth()
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request code 1000 the token request runs without reading grantResults, and an empty
        // token pair then falls back to SMS.
        if (requestCode == 1000) {
            YiDunAuthUtil.getInstance().getPhoneToken { token, accessToken ->
                if (token.isNotEmpty() && accessToken.isNotEmpty()) {
                    if (!this.isPageGone()) {
                        mViewModel.verifyPhone(
                            token,
                            accessToken
                        )
                    }
                } else {
                    if (!this.isPageGone()) {
                        startMessageAuth()
                    }
                }
            }
        }
    }

    /**
     * Shows the loading state first; the captcha itself appears only when the tier has a non-empty
     * captcha_id.
     */
    private fun showCaptcha() {
        App.setLoading(true)
        // The listener is built once and kept in captchaListener for all later captchas.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(type: Captcha.CloseType) {
                    if (type === Captcha.CloseType.USER_CLOSE) {
                        //参考： 用户手动关闭验证码
                        LogUtils.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (type === Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        //参考： 验证通过，流程自动关闭
                        LogUtils.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (type === Captcha.CloseType.TIP_CLOSE) {
                        LogUtils.d(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onValidate(result: String, validate: String, message: String) {
                    LogUtils.d(
                        TAG,
                        "YiDunVerify result = $result validate = $validate msg = $message"
                    )
                    // A non-empty validate string is sent to the server with the tier's captcha_id
                    // (empty if null), while an empty one is reported as a failed attempt. Server
                    // replies arrive in onCaptchaVerified or handleCaptchaError.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.d(TAG, "YiDunVerify 验证成功 ")
                        selectedRule?.let { rule ->
                            val captchaId = rule.captcha_id ?: ""
                            mViewModel.verifyCaptcha(
                                validate,
                                captchaId
                            )
                        }
                    } else {
                        LogUtils.d(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.reportCaptchaFailed()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils.d(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    LogUtils.d(TAG, "YiDunVerify onReady")
                }

            }
        }
        selectedRule?.let { rule ->
            if (!TextUtils.isEmpty(rule.captcha_id)) {
                val captchaId = rule.captcha_id
                val modeType = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString()
                // verify_mode is compared with the enum's string form. Only an exact match selects
                // the visible captcha; any other value, null included, picks the no-sense mode.
                val isModeCaptcha = modeType == rule.verify_mode
                LogUtils.d(
                    TAG,
                    "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha"
                )
                val builder = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    //样式
                    .size("small")
                    //模式
                    .mode(
                        if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    )
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(App.isDebug())
                val configuration = builder.build(activity)
                // A new configuration is built and applied on every call, using the shared
                // listener.
                Captcha.getInstance().init(configuration).validate()
            }
        }
    }

    /**
     * On success, bind_wx is set locally and the withdrawal continues the same way it does after
     * an Alipay bind.
     */
    private fun onBindWxResult(success: Boolean) {
        if (success) {
            ToastHelper.show("绑定微信成功")
            withdrawResult?.bind_wx = true
            if (selectedRule?.is_verify_phone == 1) {
                verifyPhoneIfNeeded()
            } else {
                requestWithdraw()
            }
        } else {
            ToastHelper.show("绑定微信失败")
        }
    }

    /**
     * When captcha_verify_out is true, the captcha instance is destroyed; any server text is shown
     * in a toast either way.
     */
    private fun handleCaptchaError(failResult: YiDunVerifyErrorBean.Result?) {
        if (isPageGone()) return
        failResult?.let { error ->
            if (error.captcha_verify_out == true) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(error.captcha_verify_out_text)) {
                ToastHelper.show(error.captcha_verify_out_text.toString())
            }
        }
    }

    /**
     * In the first round (status "1"), a non-null result moves to the confirm round, through a
     * reward ad if jlsp_num is 1 and directly otherwise; a null result leaves the flag false so
     * the next tap starts over. In the confirm round, an empty error_msg means success and a
     * non-empty one is shown.
     */
    private fun onWithdrawResult(result: WithdrawResultBean.Result?) {
        if (isPageGone()) return
        if (!isWithdrawConfirm) {
            isWithdrawConfirm = result != null
            result?.let {
                if (selectedRule?.jlsp_num == 1) {
                    showRewardAd()
                } else {
                    requestWithdraw(true)
                }
            }
        } else {
            if (result != null && TextUtils.isEmpty(result.error_msg)) {
                // On success the payout dialog is shown and the data reloads at once, and
                // needRefresh reloads it again when the user returns from another screen.
                needRefresh = true
                showWithdrawAccountDialog(
                    result.money ?: "",
                    result.withdraw_tips_title ?: "",
                    result.withdraw_tips ?: ""
                )
                loadData()
            } else if (!TextUtils.isEmpty(result?.error_msg)) {
                ToastHelper.show((result?.error_msg ?: ""))
            }
        }
    }

    /**
     * Checks run in order. A bmCgStatus of 1 shows the join dialog and stops. Otherwise, unless
     * bmCgStatus is 2, zero lives shows the energy dialog while video_day_num is above 0, or a
     * toast when it is 0 too. Example: bmCgStatus null, lives 0 and video_day_num 3 opens the
     * energy dialog, while bmCgStatus 2 with lives 0 goes straight to AnswerQYActivity.
     */
    private fun handleAnswerEntry() {
        if (shouldShowLimitDialog()) return
        if (withdrawResult?.bmCgStatus != 2) {
            if ((withdrawResult?.lives ?: 0) <= 0) {
                if ((withdrawResult?.video_day_num ?: 0) <= 0) {
                    ToastHelper.show("可领取的体力值已领取完毕！")
                    return
                }
                showEnergyOverDialog()
                return
            }
        }
        // bmCgStatus 2 opens AnswerQYActivity; any other status opens AnswerIdiomNewFragment
        // inside BaseReplaceFragmentActivity.
        if (withdrawResult?.bmCgStatus == 2) {
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        } else {
            BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
        }
    }

    private fun showRewardAd() {
        if (adPresenter == null) {
            // The presenter is fetched once and kept.
            adPresenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        }
        val adRequest = AdRequest(requireActivity(), 1014)
        // WALLET_AD_POSITION is also the code that onUserWalletWithdrawEvent checks before
        // resuming the withdrawal.
        adRequest.setParams(LimitSqhbEvent.WALLET_AD_POSITION, "", "")
        adRequest.setListener(null)
        adPresenter?.showAd(requireActivity(), adRequest.build(), RewardAdListener(adRequest))
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(money: String, title: String, tips: String) {
        if (activity == null) return
        val builder = buildPopup()
        builder.maxWidth(DensityUtils.getScreenWidth(context))
        val dialog = WithdrawAccountDialog(
            activity!!, money, title, tips, withdrawType
        ) {
            needRefresh = true
            handleAnswerEntry()
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * Only bmStatus "1" is acted on. bmCgStatus is set to 2 locally, so handleAnswerEntry opens
     * AnswerQYActivity without waiting for a reload.
     */
    private fun onJoinActivityResult(bmStatus: String?) {
        if (isPageGone()) return
        if (TextUtils.equals(bmStatus, "1")) {
            limitedActivityPopup?.dismiss()
            withdrawResult?.bmCgStatus = 2
            handleAnswerEntry()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        // Built once and cached, so later taps reuse the same popup.
        if (limitedActivityPopup == null && activity != null) {
            val builder = buildPopup()
            builder.maxWidth(DensityUtils.getScreenWidth(context))
            val dialog = LimitedActivityDialog(
                activity!!,
                object : LimitedActivityDialog.Listener {
                    override fun onConfirm() {
                        mViewModel.joinActivity()
                    }

                    override fun onRuleClick() {
                        // An empty or null rules link shows a toast instead of opening the web
                        // page.
                        val ctivityRulesLink = withdrawResult?.ctivity_rules_link
                        if (!TextUtils.isEmpty(ctivityRulesLink)) {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    "web_url" to ctivityRulesLink,
                                    "web_titlebar_bg_is_alpha" to true
                                )
                            )
                            activity?.startActivity(intent)
                        } else {
                            ToastHelper.show("暂无链接")
                        }
                    }

                    override fun onDismiss() {

                    }
                }
            )
            builder.asCustom(dialog)
            limitedActivityPopup = dialog
        }
        limitedActivityPopup?.show()
    }

    /**
     * Returns true only for bmCgStatus 1, after showing the join dialog; a null status counts as
     * 0.
     */
    private fun shouldShowLimitDialog(): Boolean {
        withdrawResult?.let {
            if ((it.bmCgStatus ?: 0) == 1) {
                showLimitedActivityDialog()
                return true
            }
        }
        return false
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverPopup == null) {
            val builder = buildPopup()
            // The width is the screen width minus 40dp.
            builder.maxWidth(DensityUtils.getScreenWidth(context) - 40f.dpToPx())
            //体力值可领取完毕
            val dialog = EnergyOverDialog(activity!!) {
                // The dialog's action asks the server for free lives, and onFreeEnergyResult
                // closes the dialog.
                mViewModel.takeLives()
            }
            builder.asCustom(dialog)
            energyOverPopup = dialog
        }
        energyOverPopup?.show()
    }

    override fun retry() {
        loadData()
    }

    /**
     * The popup is dismissed for any result; the toast shows only for a non-null one.
     */
    private fun onFreeEnergyResult(result: TakeLivesBean.Result?) {
        energyOverPopup?.dismiss()
        result?.let {
            ToastHelper.show("免费领能量成功")
        }
    }

    /**
     * The binding state and the refresh indicator are updated before the page check, so a pending
     * spinner stops whenever a resource arrives.
     */
    private fun onWithdrawInfoResult(resource: Resource<AnswerWithdrawBean.Result>?) {
        mDatabind.setResource(resource)
        mDatabind.srLayout.isRefreshing = false
        if (isPageGone() || resource == null) return
        // withdrawResult is replaced on every status with whatever data the resource carries, not
        // only on success.
        withdrawResult = resource.data
        mDatabind.tvMoney.text = withdrawResult?.money
        when (resource.status) {
            Status.SUCCESS -> {
                val bean = withdrawResult?.level_withdraw
                mDatabind.apply {
                    this.tvLevelTitle.text = bean?.title
                    this.tvLevelTip.text = bean?.desc
                    // The level block shows only when the rule list is non-empty, and tvNoData
                    // shows exactly when it is empty.
                    this.flLevelContent.visibility = if (bean?.rule_list.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                withdrawTaskAdapter.setList(bean?.rule_list)
                mDatabind.tvNoData.visibility = if (bean?.rule_list.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            else -> {
                mDatabind.tvNoData.gone()
            }
        }
    }

    /**
     * Makes the status bar transparent and sizes flStatusBar to its height, so the content starts
     * below it.
     */
    private fun initStatusBar() {
        StatusBarUtils.setTransparent(requireActivity())
        StatusBarUtils.applyStatusBarStyle(requireActivity())
        ViewUtils.setHeight(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(requireActivity()))
    }

    /**
     * Single entry point for fetching wallet data; the result comes back in onWithdrawInfoResult.
     */
    private fun loadData() {
        mViewModel.loadWithdrawInfo()
    }

    /**
     * The stop delayed by 4000 ms ends the spinner even if no result arrives; a result stops it
     * sooner.
     */
    private fun refreshData() {
        loadData()
        with(mDatabind) {
            this.root.postDelayed({ stopRefreshing() }, 4000)
        }
    }

    private fun stopRefreshing() {
        if (isPageGone()) return
        mDatabind.srLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads once after a flagged exit, then clears the flag.
        if (needRefresh) {
            loadData()
            needRefresh = false
        }
    }

    /**
     *短信验证成功后回调,再次重试
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isPageGone()) return
        event?.let {
            // Only a successful SMS verification whose position matches this wallet triggers the
            // reload and resend.
            if (it.isSuccess && TextUtils.equals(it.position, "" + LimitSqhbEvent.WALLET_POSITION)) {
                LogUtils.d("短信验证333", "")
                loadData()
                // The SMS verification this wallet started succeeded, so the pending withdrawal is
                // retried with the current round state.
                requestWithdraw()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: TaskContinueEvent?) {
        event?.let {
            // Resumes the confirm round after the wallet's reward ad. jlsp_num is cleared on both
            // the tier and its adapter item, so the ad is not asked for again.
            if (it.code == LimitSqhbEvent.WALLET_AD_POSITION) {
                selectedRule?.jlsp_num = 0
                withdrawTaskAdapter.getItem(selectedPosition).jlsp_num = 0
                requestWithdraw(true)
            }
        }
    }

    override fun onDestroyView() {
        // Unregistering here means events posted after the view is gone no longer reach this
        // fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
