/*
 * Shows a centered popup for the home red-packet button with a close icon and a confirm icon. The
 * max width, the max height and the content height all come from the screen size. onCreate dims
 * the window behind and wires both icons. Confirm is throttled by ClickUtils, then dismisses and
 * runs callback. Close only dismisses and never runs callback.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.App
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DensityUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedHomeBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 首页红包按钮弹窗
 */
@SuppressLint("ViewConstructor")
class RedHomeDialog(activity: Activity, private val callback: () -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_home
    }

    // 设置弹窗的最大高度
    override fun getMaxHeight(): Int {
        // Matches the content height that beforeShow sets, so the two limits agree.
        return DensityUtils.getScreenHeight(App.context);
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.getScreenWidth(App.context)
    }

    override fun beforeShow() {
        super.beforeShow()
        //设置popupView高
        val params: ViewGroup.LayoutParams= popupContentView.getLayoutParams()
        params.height= DensityUtils.getScreenHeight(App.context)
        // Logs the chosen height at error level under the "tester" tag on every show.
        Log.e("tester","展示红包雨弹窗高度:${params.height}")
        popupContentView.setLayoutParams(params)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let { dlg ->
            val params: WindowManager.LayoutParams? = dlg.window?.attributes
            // The 0.7 dim strength applies only because FLAG_DIM_BEHIND is added after the
            // attributes are written back.
            params!!.dimAmount = 0.7f
            dlg.window?.attributes = params
            dlg.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The binding is kept only as a local, since nothing reads it after the listeners are
        // attached.
        val binding: DialogRedHomeBinding? = DataBindingUtil.bind(contentView)
        binding?.run {
            ivClose.setOnClickListener { onCloseClick(it) }
            ivConfirm.setOnClickListener { onConfirmClick(it) }
        }
    }

    //确认
    private fun onConfirmClick(view: View) {
        // A tap that canClick rejects does nothing at all: no dismiss and no callback.
        if (!ClickUtils.canClick()) return
        dismiss()
        callback.invoke()
    }

    //关闭
    private fun onCloseClick(view: View) {
        // Unlike confirm, this path has no click throttle and never invokes callback.
        dismiss()
    }
}
