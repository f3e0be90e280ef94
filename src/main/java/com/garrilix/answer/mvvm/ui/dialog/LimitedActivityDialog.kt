/*
 * A centre popup that binds its layout with data binding in initView() and gives the binding a
 * ClickHandler whose methods the layout calls. Only the close action dismisses here; confirm and
 * rules are left to the listener, and any dismissal reaches Listener.onDismiss.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * The limited-time challenge: its action enrolls (Listener.onConfirm), the rules button opens its
 * rules; closing it tells Listener.onDismiss.
 */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(
    activity: Activity,
    private val listener: Listener,
) : BaseCenterPopupView(activity) {

    interface Listener {
        fun onConfirm()

        fun onRuleClick()

        fun onDismiss()
    }

    /** The layout's buttons. */
    inner class ClickHandler {
        fun onCloseClick() = dismiss()

        /**
         * The layout's share action is routed to the rules callback.
         */
        fun onShareClick() = listener.onRuleClick()

        fun onActionClick() = listener.onConfirm()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_limited_time_activity

    override fun initView() {
        super.initView()
        DataBindingUtil.bind<DialogLimitedTimeActivityBinding>(popupImplView)?.setClickHandler(ClickHandler())
    }

    override fun onDismiss() {
        super.onDismiss()
        listener.onDismiss()
    }
}
