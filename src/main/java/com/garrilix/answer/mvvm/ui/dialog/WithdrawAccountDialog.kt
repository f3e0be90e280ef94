/*
 * A centre popup filled through data binding in initView(). It writes the money, title and tips,
 * passes withdrawType to the layout and sets a presenter for the layout's buttons. Confirm
 * dismisses and then calls onGoAnswer; close only dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawAccountBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * A withdraw has arrived: the money, where it went (withdrawType 1 WeChat, else Alipay) and the
 * backend's title and tips. Confirming goes back to answering (onGoAnswer).
 */
@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    activity: Activity,
    private val money: String,
    private val title: String,
    private val tips: String,
    private val withdrawType: Int,
    private val onGoAnswer: () -> Unit,
) : BaseCenterPopupView(activity) {

    /**
     * The contract that the layout's presenter variable is bound to; the dialog supplies one
     * anonymous implementation.
     */
    interface WithdrawActionListener {
        fun onClose()

        fun onConfirm()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_account

    override fun initView() {
        super.initView()
        // Without a binding, the texts keep the layout's defaults and no button is wired.
        val binding = DataBindingUtil.bind<DialogWithdrawAccountBinding>(popupImplView) ?: return
        binding.tvMoney.text = money
        binding.tvTitleTwo.text = title
        binding.tvDescription.text = tips
        binding.setPayType(withdrawType)
        binding.setPresenter(object : WithdrawActionListener {
            override fun onClose() = dismiss()

            override fun onConfirm() {
                dismiss()
                onGoAnswer()
            }
        })
    }
}
