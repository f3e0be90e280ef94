/*
 * A centered popup where the user picks one of two payout methods and then confirms or cancels.
 * The two rows act as a radio pair. selectZfb and selectWx each set payType, mark their own row
 * selected, clear the other row and swap which info view is visible. onConfirmClick reads payType
 * only when confirm is pressed, so the callback gets whichever row was tapped last. Each exit path
 * dismisses before it calls callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Lets the user pick a payout method. The callback gets 2 for llZfb (支付宝), 1 for llWx (微信) and 0
 * on cancel.
 */
@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(@NonNull activity: Activity,money:Double,
                                  private val callback: (Int) -> Unit) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("devlog","onDestroy---")
    }

    /**
     * Starts at 1, so 微信 is preselected, and the selection set up in onCreate has to agree with
     * it.
     */
    var payType = 1
    override fun onCreate() {
        super.onCreate()
        val binding: DialogWithdrawSelectPayTypeBinding? =
            DataBindingUtil.bind(popupImplView)
        binding?.apply {
            btnCancel.setOnClickListener {
                onCancelClick()
            }
            // After these three assignments only llWx stays selected, which matches payType 1.
            llZfb.isSelected = true
            llWx.isSelected = true
            llZfb.isSelected = false
            // Only wxInfo is shown here, and zfbInfo keeps its layout visibility until a row is
            // tapped.
            wxInfo.visibility = View.VISIBLE
            llZfb.setOnClickListener {
               // Inside apply, this is the binding, so it is passed in because the select methods
               // do not keep one.
               selectZfb(this)
            }
            llWx.setOnClickListener {
               selectWx(this)
            }
            btnConfirm.setOnClickListener {
                onConfirmClick()
            }
        }
    }

    private fun selectZfb(binding:DialogWithdrawSelectPayTypeBinding){
        payType = 2
        binding.llZfb.isSelected = true
        binding.llWx.isSelected = false
        binding.zfbInfo.visibility = View.VISIBLE
        binding.wxInfo.visibility = View.GONE
    }

    private fun selectWx(binding:DialogWithdrawSelectPayTypeBinding){
        payType = 1
        binding.llWx.isSelected = true
        binding.llZfb.isSelected = false
        binding.wxInfo.visibility = View.VISIBLE
        binding.zfbInfo.visibility = View.GONE
    }

    private  fun onCancelClick() {
        dismiss()
        callback.invoke(0)
    }

    private fun onConfirmClick(){
        // Any payType other than 2 reports 1, so both the initial value and selectWx end up in the
        // else branch.
        if(payType == 2){
            dismiss()
            callback.invoke(2)
        }else {
            dismiss()
            callback.invoke(1)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("devlog","onDismiss---")
    }

    fun setChecked(check:Boolean){

    }

}
