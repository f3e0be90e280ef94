/*
 * A centered popup telling the user a withdrawal cannot go ahead, either because the balance is
 * too low or because no withdrawals are left today. type chooses the title and body text. The
 * window behind is dimmed, and the content is made taller than the screen before it shows. Both
 * close and confirm dismiss the popup and report 0 to callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.App
import com.garrilix.common.utils.DensityUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(@NonNull activity: Activity, @NonNull private val type:Int,
                        private val callback: (Int) -> Unit)
    : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    /**
     * Capping at the screen width lets the popup span the full width.
     */
    override fun getMaxWidth(): Int {
        return DensityUtils.getScreenWidth(App.context);
    }

    /**
     * The content height is DensityUtils.getScreenHeight(App.context) + 100 px.
     */
    override fun beforeShow() {
        super.beforeShow()
        val lp = popupContentView.layoutParams
        lp.height = DensityUtils.getScreenHeight(App.context) + 100
        popupContentView.layoutParams = lp
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            val lp = it.window!!.attributes
            lp.dimAmount = 0.7f
            dialog?.window?.attributes = lp
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        val binding: DialogWithdrawTipBinding? =
            DataBindingUtil.bind(popupImplView)
        binding?.apply {
            // type 0 selects the balance message; every other value, not just 1, selects the
            // daily-limit message.
            tvTitle.text = if(type == 0) "账户红包余额不足" else "可提现次数不足"
            tvContent.text = if(type == 0) "赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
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

    /**
     * Confirm reports the same 0 as close, so the caller receives one code for both buttons.
     */
    private fun onConfirmClick(){
        dismiss()
        callback.invoke(0)
    }

}
