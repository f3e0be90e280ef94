/*
 * A centre popup filled through data binding. initView() writes the title and money, passes
 * payType to the layout and sets a presenter that the layout's buttons call. Confirm dismisses
 * before running onDone; close only dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * A task's withdraw succeeded: the title, the money and where it went (payType 1 WeChat, else
 * Alipay). Confirming also runs onDone when one is given.
 */
@SuppressLint("ViewConstructor")
class TaskWithdrawSuccessDialog(
    activity: Activity,
    private val title: String,
    private val money: String,
    private val onDone: (() -> Unit)?,
    private val payType: Int,
) : BaseCenterPopupView(activity) {

    /**
     * The contract that the layout's presenter variable is bound to.
     */
    interface TaskActionListener {
        fun onClose()

        fun onConfirm()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_task_withdraw_success

    override fun initView() {
        super.initView()
        // Without a binding for the view, nothing is filled and no button is wired.
        val binding = DataBindingUtil.bind<DialogTaskWithdrawSuccessBinding>(popupImplView) ?: return
        binding.tvTip.text = title
        binding.tvMoney.text = money
        binding.setPayType(payType)
        binding.setPresenter(object : TaskActionListener {
            override fun onClose() = dismiss()

            override fun onConfirm() {
                dismiss()
                onDone?.invoke()
            }
        })
    }
}
