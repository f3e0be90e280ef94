/*
 * A centre popup whose buttons only start view-model calls; it neither observes their results nor
 * closes itself after a withdraw.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel

/**
 * Picks where the challenge money goes: WeChat, or Alipay once it is authorised (the first tap on
 * Alipay asks for the authorisation).
 */
@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_select_withdraw_way

    override fun initView() {
        super.initView()
        // "1" selects WeChat in withdraw().
        popupImplView.findViewById<View>(R.id.withdrawWechatTv).setOnClickListener { viewModel.withdraw("1") }
        popupImplView.findViewById<View>(R.id.withdrawAlipayTv).setOnClickListener {
            // The authorisation counts as done whenever alipayAuthResult holds a value. A failed
            // request posts null, so the next tap asks again.
            if (viewModel.alipayAuthResult.value != null) {
                viewModel.withdraw("2")
            } else {
                viewModel.requestAlipayAuth()
            }
        }
        popupImplView.findViewById<View>(R.id.withdrawCloseIv).setOnClickListener { dismiss() }
    }
}
