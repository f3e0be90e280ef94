/*
 * A centered popup saying a payout failed because the account for the chosen method is not bound,
 * offering to bind or to cancel. payType picks the icon and method name: 2 gives the zfb icon and
 * "支付宝", any other value gives the wx icon and "微信". Both buttons close the popup, but only cancel
 * reports back through callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.App
import com.garrilix.common.utils.DensityUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class PayBindDialog(@NonNull activity: Activity,private val payType: Int,
                    private val callback: (Int) -> Unit,
                    private val onBind:(()->Unit)? = null) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_bind_pay
    }

    override fun getMaxWidth(): Int {
        // The width cap is the screen's width.
        return  DensityUtils.getScreenWidth(App.context)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val binding: DialogWithdrawBindPayBinding? =
            DataBindingUtil.bind(popupImplView)
        binding?.apply {
            ivIcon.setImageResource(if(payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            tvTitle.text = "${if(payType == 2) "支付宝" else "微信"}打款失败"
            // The test is inverted from the title's, yet it names the same method for every
            // payType.
            tvContent.text = "你的账号当前还未绑定${if(payType != 2) "微信" else "支付宝"} \n绑定成功后方可提现～"
            btnBind.setOnClickListener {
                onBindClick()
            }
            // Cancel goes through onConfirmClick, so it hands payType to callback.
            btnCancel.setOnClickListener {
                onConfirmClick()
            }
        }
    }

    private  fun onConfirmClick() {
        callback.invoke(payType)
        dismiss()
    }

    /**
     * Runs the optional onBind hook, if one was given, and closes without calling callback.
     */
    private fun onBindClick(){
        onBind?.invoke()
        dismiss()
    }

}
