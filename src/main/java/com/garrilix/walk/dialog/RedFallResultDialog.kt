/*
 * Shows a full-screen centered popup with the amount from a red-packet rain result and a confirm
 * button. beforeShow stretches the content view taller than the screen. onCreate dims the window
 * behind, binds the layout and fills in the amount. Confirming cancels the timer if one is set,
 * dismisses, then reports 0 to closeListener.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.App
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.utils.DensityUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallResultBinding

/**
 * 红包雨红包打开弹窗
 */
@SuppressLint("ViewConstructor")
class RedFallResultDialog(
    activity: Activity,
    private val resultBean: RedFallPackageBean?,
    private val closeListener: (second: Int) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Cancelled in onConfirmClick; when it is still null, that cancel is a no-op.
     */
    var timer: CountDownTimer? = null

    var binding: DialogRedFallResultBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.getScreenWidth(App.context)
    }

    override fun beforeShow() {
        super.beforeShow()
        //设置popupView高
        val params: ViewGroup.LayoutParams= popupContentView.getLayoutParams()
        // LayoutParams.height is in pixels, so a screen height of 1920 gives a content height of
        // 2020.
        params.height= DensityUtils.getScreenHeight(App.context)+100
        popupContentView.setLayoutParams(params)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate();
        dialog?.let { dlg ->
            val params: WindowManager.LayoutParams? = dlg.window?.attributes
            // The 0.7 dim strength only shows once FLAG_DIM_BEHIND is added, which happens after
            // the attributes are written back.
            params!!.dimAmount = 0.7f
            dlg.window?.attributes = params
            dlg.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(contentView)
        binding?.run {
            // With a null bean the safe call yields null, and Kotlin's toString() on null gives
            // the text "null".
            tvRedPacketResult.text = resultBean?.red.toString()
            tvConfirm.setOnClickListener { onConfirmClick(it) }
        }
    }

    //确认关闭
    private fun onConfirmClick(view: View) {
        // The timer is cancelled before dismissing so it cannot fire on a closed dialog.
        timer?.cancel()
        dismiss()
        // The listener runs after dismiss, and this path always passes 0 as its argument.
        closeListener.invoke(0)
    }

}
