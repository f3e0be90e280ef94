/*
 * Shows a withdraw popup for the configured rta_money amount and carries the payout through Alipay
 * binding and a view-model request. show() builds the popup with screen-sized limits. onCreate
 * binds the layout, gives it a ClickHandler, formats the amount, animates the button and observes
 * vm.withdrawResult. A withdraw tap either starts WithdrawHelper.bindAlipay, whose success
 * callback then calls vm.withdraw, or calls vm.withdraw directly when no sign-in is flagged.
 * onWithdrawResult handles the outcome. On success it updates the config, reports the money to
 * withdrawResultListener and dismisses. Closing reports to closeListener instead. Callbacks return
 * early once the activity is destroyed.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.App
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DensityUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding
import com.garrilix.walk.home.model.LoginViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.Analytics
import unnamed.AppConfigModel
import unnamed.DialogEventListener
import unnamed.WithdrawHelper

@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: Activity,
    private val withdrawResultListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : CenterPopupView(mActivity), DialogEventListener {

    private var binding: DialogTargetWithdrawBinding? = null
    /**
     * Created in onCreate with this dialog as its DialogEventListener, so bind outcomes come back
     * through onBindAlipaySuccess and onBindAlipayFailed. It is null before onCreate, so an
     * earlier bindAlipay call is skipped.
     */
    private var alipayHelper: WithdrawHelper? = null

    /** Each dialog has its own view model, so a new one does not get the last one's result. */
    private val vm: LoginViewModel by lazy { LoginViewModel() }

    companion object {
        private fun attachView(dialogView: BasePopupView) {
        }

        /**
         * Builds the popup through DialogUtils, caps its size at the screen dimensions and
         * registers it with asCustom before calling show().
         */
        fun show(
            mActivity: Activity,
            withdrawResultListener: (String) -> Unit,
            closeListener: () -> Unit
        ) {
            val builder = DialogUtils.createBuilder(mActivity)
            builder.maxHeight(DensityUtils.getScreenHeight(mActivity))
            builder.maxWidth(DensityUtils.getScreenWidth(mActivity))
            val dialogView =
                TargetWithdrawDialog(mActivity, { withdrawResultListener(it) }, { closeListener() }).apply {
                    builder.asCustom(this)
                }
            dialogView.show()
            attachView(dialogView)
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_target_withdraw
    }

    override fun onCreate() {
        super.onCreate()
        // Binds popupImplView, the view inflated from getImplLayoutId.
        binding = DataBindingUtil.bind(popupImplView)

        // 初始化支付宝助手
        alipayHelper = WithdrawHelper(mActivity, this)

        binding?.run {
            // The layout receives this handler as its click variable, so its withdraw and close
            // actions reach the inner class methods.
            click = ClickHandler()
            // Falls back to "0.00" when either the config bean or rta_money is null.
            var rtaMoney = AppConfigModel.mAppConfigBean?.rta_money ?: "0.00"
            val moneyText = "${rtaMoney}元"

            val spannableString = SpannableString(moneyText)
            val endIndex = spannableString.length
            // The span covers only the appended last character. For "1.00元" the length is 5, so
            // indices 4 to 5 are sized at 27, and true makes that unit dp.
            val startIndex = endIndex - 1

            spannableString.setSpan(
                AbsoluteSizeSpan(27, true),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvMoney.text = spannableString
            val anim = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            ivConfirm.animation = anim
        }

        // Observation starts only after the binding and helper exist, so a delivered result always
        // has them in place.
        observeViewModel()
    }

    override fun onShow() {
        super.onShow()
        Analytics.getInstance().onEvent(App.context, "1yuanpopup-show")
    }

    override fun onBindAlipaySuccess() {
        // Returns early so that no analytics, toast or withdraw request runs after the activity is
        // destroyed.
        if (mActivity.isDestroyed){
            return
        }
        // 支付宝授权成功回调
        Analytics.getInstance().onEvent(App.context, "1yuanpopup-alipay-success")
        // Clearing the flag sends later withdraw taps straight to vm.withdraw instead of binding
        // again.
        AppConfigModel.mAppConfigBean.isIs_show_zfb_sign_in = false
        ToastHelper.show("绑定支付宝成功")
        vm.withdraw()
    }

    override fun onBindAlipayFailed(message: String?) {
        if (mActivity.isDestroyed){
            return
        }
        // 支付宝授权失败回调
        ToastHelper.show("未授权成功，提现失败")
    }

    private fun observeViewModel() {
        // The dialog is the lifecycle owner here, so results arrive only while the popup's
        // lifecycle is active.
        vm.withdrawResult.observe(this@TargetWithdrawDialog) {
            onWithdrawResult(it)
        }
    }

    private fun onWithdrawResult(withdrawResultBean: TargetWithdrawResultBean?) {
        if (mActivity.isDestroyed){
            return
        }
        // A null result counts as failure. It only shows a toast and leaves the dialog open, so
        // the user can tap withdraw again.
        if (withdrawResultBean != null) {
            Analytics.getInstance().onEvent(App.context, "1yuanpopup-withdraw-success")
            AppConfigModel.mAppConfigBean.setRta_is_tx(true)
            // Receives the returned money, or "0.00" when it is null. closeListener is not called
            // on this success path.
            withdrawResultListener(withdrawResultBean.money ?: "0.00")
            ToastHelper.show("支付宝成功打款${withdrawResultBean.money ?: "0.00"}元", true)
            dismiss()
        } else {
            ToastHelper.show("支付宝打款失败，请重试")
        }
    }

    inner class ClickHandler {
        fun onWithdrawClick() {
            // Taps rejected by canClick are dropped before any analytics or request.
            if (!ClickUtils.canClick()){return}
            Analytics.getInstance().onEvent(App.context, "1yuanpopup-withdraw")
            //check绑定支付宝
            val needSignIn = AppConfigModel.mAppConfigBean?.isIs_show_zfb_sign_in ?: false
            if (needSignIn) {      //未绑定支付宝
                alipayHelper?.bindAlipay()
            } else {
                vm.withdraw()
            }
        }

        fun onCloseClick() {
            Analytics.getInstance().onEvent(App.context, "1yuanpopup-close")
            dismiss()
            // Runs only from this close action, after the dismiss.
            closeListener()
        }
    }
}
