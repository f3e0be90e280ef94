/*
 * A centered popup announcing a new withdrawal task, stretched taller than the screen. It shows
 * the amount with a leading plus, a method icon chosen by payType, and a tip and button label
 * given by the caller. onCreate first dims what lies behind the dialog window, then binds the
 * layout and wires the two buttons. Close reports 0 and confirm reports 1, each after dismiss.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.App
import com.garrilix.common.utils.DensityUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * All fields are read in onCreate, when the popup is created.
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog(activity: Activity, private val payType: Int, private val money: Float,
                               private val tipText: String, private val buttonText: String,
                               private val callback: (Int) -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return  DensityUtils.getScreenWidth(App.context);
    }

    /**
     * Stretches the content view to DensityUtils.getScreenHeight(App.context) plus 100 px.
     */
    override fun beforeShow() {
        super.beforeShow()
        val lp = popupContentView.layoutParams
        lp.height = DensityUtils.getScreenHeight(App.context)+100
        popupContentView.layoutParams = lp
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // dimAmount 0.7 darkens the background only because FLAG_DIM_BEHIND is added too; when
        // dialog is null both steps are skipped.
        dialog?.let {
            val lp = it.window!!.attributes
            lp.dimAmount = 0.7f
            dialog?.window?.attributes = lp
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        val binding: DialogWithdrawSuccessNewBinding? =
            DataBindingUtil.bind(popupImplView)
        binding?.apply {
            Log.e("devlog","moneyTv:${binding?.moneyTv}")
            // Float formatting sets the digits, so money 5.0f shows as "+5.0" and 0.3f shows as
            // "+0.3".
            moneyTv.text = "+${money}"
            // The icon goes on the start side; payType 2 picks the zfb icon and anything else
            // picks the wx one.
            ivIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(if(payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,0,0,0)
            // tipText is put into the HTML as is, so any markup in it is rendered, and the <br>
            // places it on a line under the fixed first sentence.
            tvTip.text = Html.fromHtml("收到一个新的提现任务<br>${tipText}")
            tvButton.text = buttonText

            btnClose.setOnClickListener {
                onCloseClick()
            }

            btnConfirm.setOnClickListener {
                onConfirmClick()
            }
        }
    }

    private fun onCloseClick(){
        dismiss()
        callback.invoke(0)
    }

    private fun onConfirmClick(){
        dismiss()
        callback.invoke(1)
    }

}
