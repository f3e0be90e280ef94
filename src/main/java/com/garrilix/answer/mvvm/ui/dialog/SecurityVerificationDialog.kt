/*
 * Runs a phone verification popup: the user requests an SMS code, waits through a 60-second resend
 * countdown, then submits phone and code through the shared view model. The click handlers check
 * the network and the phone number before they call requestSmsCode or verifyPhone. observeSendCode
 * responds to sendCodeResult by starting the countdown or bringing back the get-code button. The
 * countdown swaps the visibility of tvCountDownNum and stvGetCode, and the timer is cancelled
 * before each restart and on destroy.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.NetWorkUtils
import com.garrilix.common.utils.PhoneValidator
import com.lxj.xpopup.util.KeyboardUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 安全验证弹框
 */
@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    mActivity: Activity,
    mVm: AnswerHomeViewModel,
) : BaseCenterPopupView(mActivity) {
    private var binding: DialogSecurityVerificationBinding? = null
    private val viewModel = mVm
    private val hostActivity: Activity = mActivity
    /**
     * Holds the running timer so that a new countdown or onDestroy can cancel it; cancelling
     * leaves the reference in place.
     */
    private var countDownTimer: CountDownTimer? = null


    private fun observeSendCode() {
        // A non-null result counts as a sent code; null brings back the get-code button so the
        // user can try again.
        viewModel.sendCodeResult.observe(this) { result ->
            if (result != null) {
                ToastHelper.show("获取成功")
                startCountDown()
            } else {
                binding?.stvGetCode?.visible()
                binding?.tvCountDownNum?.gone()
            }
        }
    }

    private fun startCountDown() {
        // Cancelling first keeps repeated successes from running two timers against the same
        // label.
        cancelCountDown()
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, truncated: 59400 ms displays as 59S.
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                cancelCountDown()
                binding?.apply {
                    tvCountDownNum.gone()
                    stvGetCode.visible()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_security_verification

    override fun onDestroy() {
        // The popup is kept and shown again, so the countdown runs on while it is closed.
        cancelCountDown()
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        // This observer is registered before the binding exists; its callback reaches views only
        // through null-safe binding access.
        observeSendCode()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.clickHandler = SecurityClickActions()
        binding?.viewModel = viewModel
    }

    inner class SecurityClickActions {
        fun onCloseClick() = dismiss()
        fun onGetCodeClick(view: View) {
            // With no network, the tap is ignored and no toast is shown.
            if (!NetWorkUtils.isNetworkAvailable()) return
            if (!TextUtils.isEmpty(viewModel.phone.value) && PhoneValidator.isValid(viewModel.phone.value ?: "")) {
                binding?.apply {
                    // The label shows a pending text and the button stays hidden until
                    // sendCodeResult either starts the countdown or restores the button.
                    tvCountDownNum.text = "获取中"
                    tvCountDownNum.visible()
                    stvGetCode.gone()
                }

                viewModel.requestSmsCode(viewModel.phone.value ?: "")

            } else {
                ToastHelper.show("手机号不正确")
            }
        }

        fun onConfirmClick() {
            if (!NetWorkUtils.isNetworkAvailable()) return
            if (!TextUtils.isEmpty(viewModel.phone.value) && PhoneValidator.isValid(viewModel.phone.value ?: "")) {
                if (TextUtils.isEmpty(viewModel.code.value)) {
                    ToastHelper.show("短信验证码不能为空")
                    return
                }
                // The keyboard is hidden through the host activity's decor view before
                // verification is sent.
                KeyboardUtils.hideSoftInput(hostActivity.window.decorView)
                viewModel.verifyPhone(viewModel.phone.value ?: "", viewModel.code.value ?: "")
            } else {
                ToastHelper.show("手机号不正确")
            }
        }
    }
}
